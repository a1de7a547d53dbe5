package gui;

import java.util.ArrayList;

import javax.swing.JTextPane;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/**
 * Ein TextPane, das die Eigenschaft hat, sich selbst verkürzen zu können,
 * wenn zu viel Text angehängt wird. Anzahl der Zeilen ist begrenzt.
 * 
 * 
 */
public class AppendingTextPane extends JTextPane {

	static Category log = Logger.getLogger(AppendingTextPane.class);
	static {
		log.info(AppendingTextPane.class);
	}
	
	private static final long serialVersionUID = 3547957576621736427L;
	/** Bisherige Zeilen */
	private ArrayList<String> content;
	/** Maximale Anzahl an Zeilen */
	private int maxContent;
	/** Die Gesamtzeichenkette; verhindert Neuberechnen von Strings */
	private StringBuffer contentString;
	/**
	 * Initialisiert das TextPane an und setzt die Maximalanzahl an Zeilen
	 * (letztere >0)
	 * 
	 * @param maxContent
	 */
	public AppendingTextPane(int maxContent) {
		if (maxContent <= 0) {
			throw new IllegalArgumentException("maxContent muss >0 sein.");
		}
		this.maxContent = maxContent;
		content = new ArrayList<String>();
		contentString = new StringBuffer();
	}
	public AppendingTextPane() {
		this(100);
	}
	/**
	 * Hängt Zeichnenfolge <b>toAppend</b> an das TextPane an;
	 * unter Berücksichtigung der angegeben Maximalanzahl an Zeilen
	 * @param toAppend
	 */
	public void append(String toAppend) {
		// Drops the oldest lines until one slot is free. For example, with maxContent 3 and 3
		// lines, one is dropped and the new one added. The isEmpty check stops the loop if
		// maxContent is 0 or less, leaving one line.
		while (content.size() >= maxContent && !content.isEmpty()) {
			//die oberste Zeile wird gelöscht
			content.remove(0);
			//aufgrund der verkürzung der Text, muss die Gesamtzeichenkets neu berechnet werden.
			updateStringBuffer();
		}

		content.add(toAppend);
		// Nothing is inserted between lines, so callers must supply their own line breaks.
		contentString.append(toAppend);
		updateDisplayedText();
	}

	/**
	 * Updated den sichtbaren Text über super.setText, nicht über das überschriebene setText
	 */
	private void updateDisplayedText() {
		// The overridden setText calls clear, which calls this method again, so going through it
		// would recurse without end.
		super.setText(contentString.toString());
	}
	
	/**
	 * Update das StringBuffer-Objekt
	 */
	private void updateStringBuffer() {
		// Rebuilds from every remaining line, once per removed line.
		contentString = new StringBuffer();
		
		for (String s : content) {
			contentString.append(s);
		}
	}
	
	/**
	 * Löscht die Zeilenliste und aktualisiert das TextPane
	 */
	public void clear() {
		content.clear();
		contentString = new StringBuffer();
		updateDisplayedText();
	}
	
	/**
	 * Löscht alle Zeilen und setzt <b>t</b> als neue Zeile; bei null bleibt das TextPane leer
	 * @param t
	 */
	@Override
	public void setText(String t) {
		clear();
		if (t != null) {
			append(t);
		}
	}
	/**
	 * Gibt die Anzahl an Zeilen zurück, die angezeigt werden soll
	 * @return
	 */
	public int getMaxContent() {
		return maxContent;
	}
	/**
	 * Setzt die Anzahl an Zeilen, die angezeigt werden sollen
	 * @param maxCont
	 */
	public void setMaxContent(int maxCont) {
		// Unlike the constructor, this does not check for >0. A smaller value only trims lines on
		// the next append.
		maxContent = maxCont;
	}
	
	
}
