/*
 * Looks up localized texts in the "resources.messages" bundle, loaded once for the locale that
 * MainProperties reports. A missing key is logged and returned wrapped in exclamation marks
 * instead of throwing. The second overload also fills the first "{}" of the text with a given
 * value.
 */
package gui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

public class Messages {
	static Category log = Logger.getLogger(Messages.class);
    static {log.info(Messages.class);}
	
    private final static String BUNDLE_NAME = "resources.messages"; //$NON-NLS-1$

    /**
     * The bundle is loaded during class initialisation, so a missing bundle makes the first use of
     * Messages fail.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = 
    	ResourceBundle.getBundle(BUNDLE_NAME, MainProperties.getInstance().getLocal());

    static {log.debug("Diese Sprache wird verwendet: "+RESOURCE_BUNDLE.getLocale().getDisplayName());}

    private Messages() {
    }

    public static String getString(final String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (final MissingResourceException e) {
            log.error("In den Ressourcen fehlt der Wert für "+key);
            // For example, a missing key "TreeView.IconVar" yields "!TreeView.IconVar!", so gaps
            // stay visible in the GUI.
            return '!' + key + '!';
        }
    }
    
    
    /**
     * Gibt den String zurück. des ersten '{}' wird durch "einSetzen" erstzt
     * @param key
     * @param einSetzen
     * @return
     */
    public static String getString(final String key, final String einSetzen) {
    	String val = Messages.getString(key);
    	// quoteReplacement makes "$" and "\" in einSetzen appear literally; text without "{}" is
    	// returned unchanged.
    	val = val.replaceFirst("\\{\\}",Matcher.quoteReplacement(einSetzen));
    	return val;
    }
}
