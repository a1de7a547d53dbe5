package datenstruktur.model;

/**
 * Enumeration, die alle verschiedenen Nachrichten auflistet,
 * die zwischen MVC ausgetauscht werden.
 * 
 *
 */
public enum NotificationTypes {

	/**
	 * Es gibt einen neuen Term, es sollte dementsprechend beim anzeigen einiger Elemente
	 * eine Anpassung vorgenommen werden
	 */
	NewModelSet, 
	
	/**
	 * Ein Fehler beim Parsen oder berechnen, bzw anzeigen ist aufgetreten
	 */
	ErrorOccured,
	
	/**
	 * Ein Beta-Reductions-Steppen wurde gemacht und es sieht ggf. anders aus.
	 */
	BetaReductionSteppDone,
	
	/**
	 * Der nächste Beta-Reductions-Stepp wurde markiert.
	 */
	NextBetaReductionSteppMarked
	
}
