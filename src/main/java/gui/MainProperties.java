package gui;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/**
 * Liest und verwaltet die Optionen fuer den Essiglöwen. Eigentlich hat diese Klasse nur Sinn, wenn es ein fester
 * Bestandtiel des Programmes ist.
 */
public class MainProperties extends Properties {
	/**
	 * Default
	 */
	private static final long serialVersionUID = 7154014547353326491L;

	/**
	 * Logger für diese Klasse
	 */
	static Category log = Logger.getLogger(MainProperties.class);

	static {
		log.info(MainProperties.class);
	}

	/**
	 * Standort der Konfigurationsdatei
	 */
	private static final String mainPropertiesFile = "resources/options.properties";

	/**
	 * Entwurfsproblematik! Dies ist eine Singleton Klasse. Die Instanz.
	 */
	private static MainProperties instance = null;

	/**
	 * Privater (Singleton) Konstruktor! Liest die Eigenschaften
	 */
	private MainProperties() {
		// The file is first looked up relative to the working directory. If that fails for any
		// reason, the same path is loaded from the classpath. Each stream is closed after loading.
		try (InputStream inStream = new FileInputStream(mainPropertiesFile)) {
			load(inStream);
		} catch (Exception e) {
			log.error("Die externe options.properties wurde nicht gefunden. Verwende die interne via Classloader.", e);
			// Without the resource the stream is null and load fails; the getters then use their
			// defaults.
			try (InputStream inStream = getClass().getClassLoader().getResourceAsStream(mainPropertiesFile)) {
				load(inStream);
			} catch (Exception e1) {
				log.error("Die options.properties konnte nicht gelesen werden.", e1);
			}
		}
	}

	/**
	 * Erzeugt (beim ersten Mal), oder gibt die Instanz zurueck (bei jedem weiterem Mal).
	 * 
	 * @return Instanz dieser Klasse
	 */
	public static MainProperties getInstance() {
		// The properties are read once, on the first call. Later changes to the file are not
		// picked up.
		if (instance == null) {
			instance = new MainProperties();
		}
		return instance;
	}

	/**
	 * Gibt die gewuenschte Schriftgroesse fuer die Oberflaeche zurueck. Wenn keine (oder eine ungueltige) Angabe vom
	 * Benutzer gefunden wird, wird ein Default (12.0F) zurueckgegeben.
	 * 
	 * @return Schriftgroesse fuer die Oberflaeche
	 */
	public float getFontSize() {
		String sizeProp = getProperty("font-size");

		// The default of 12 is kept when the entry is missing or cannot be parsed. A value of
		// "14.5" gives 14.5F.
		float size = 12.0F;
		if (sizeProp != null) {
			try {
				size = Float.parseFloat(sizeProp);
				log.debug("font-size wird sein: " + size);
			} catch (NumberFormatException e) {
				log.error("font-size nicht richtig definiert");
			}
		}
		return size;
	}

	/**
	 * Gibt das gewuenschte Locale (fuer La10n und I18n) zurueck. Wenn keine Angabe vom Benutzer gefunden wird, wird
	 * deutsch zurueckgegeben.
	 * 
	 * @return gewuenschtes Locale
	 */
	public Locale getLocal() {
		// Only a language code is used, without a country, and it defaults to "de".
		String languageProp = getProperty("language", "de");
		return new Locale(languageProp);
	}

	/**
	 * Gibt die gewuenschte Schriftgroesse fuer den Ausgabebereich zurueck (HTML). Wenn keine (oder eine ungueltige)
	 * Angabe vom Benutzer gefunden wird, wird ein Default (3) zurueckgegeben.
	 * 
	 * @return Schrifgroesse fuer die HTML Ausgabe
	 */
	public int getHtmlFontSize() {
		String sizeProp = getProperty("font-size-html");

		// The default of 3 is kept when the entry is missing or cannot be parsed. The value goes
		// into the size attribute of the HTML font tags.
		int size = 3;
		if (sizeProp != null) {
			try {
				size = Integer.parseInt(sizeProp);
				log.debug("font-size-html wird sein: " + size);
			} catch (NumberFormatException e) {
				log.error("font-size-html nicht richtig definiert");
			}
		}
		return size;
	}
}
