/*
 * Shows where the caret of one text area stands as "line:column", both counted from 1. The
 * constructor registers the label as caret listener and shows the start position at once; each
 * later caret event hands its dot offset to showPosition, which derives the line and column from
 * the text area's line offsets.
 */
package gui.listener;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/**
 * Zeigt an, wo der Cursor im Eingabefeld steht, als Zeile:Spalte, jeweils ab 1 gezählt.
 */
public class CarretPositionLable extends JLabel implements CaretListener {
	static Category log = Logger.getLogger(CarretPositionLable.class);
    static {log.info(CarretPositionLable.class);}

	private static final long serialVersionUID = 2914571286531187643L;

	private JTextArea textArea;

	/**
	 * @param textArea das Eingabefeld, dessen Cursor verfolgt wird.
	 */
	public CarretPositionLable(JTextArea textArea) {
		super();
		this.textArea = textArea;
		textArea.addCaretListener(this);
		showPosition(textArea.getCaretPosition());
	}

	private void showPosition(int dot) {
		try {
			int line = textArea.getLineOfOffset(dot);
			int column = dot - textArea.getLineStartOffset(line);
			setText((line + 1) + ":" + (column + 1));
		} catch (BadLocationException e) {
			log.error("Cursorposition nicht im Text", e);
		}
	}

	@Override
	public void caretUpdate(CaretEvent e) {
		showPosition(e.getDot());
	}
}
