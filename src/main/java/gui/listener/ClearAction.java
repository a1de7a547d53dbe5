/*
 * Swing action that empties the text component given at construction each time it fires.
 */
package gui.listener;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

public class ClearAction extends AbstractAction {
	static Category log = Logger.getLogger(ClearAction.class);
    static {log.info(ClearAction.class);}
	private static final long serialVersionUID = 5837631092034084335L;
	JTextComponent toClear;
	
	public ClearAction(JTextComponent toClear) {
		super();

		this.toClear = toClear;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Replaces the whole content at once; toClear must not be null, since it is never checked.
		toClear.setText("");
	}
}
