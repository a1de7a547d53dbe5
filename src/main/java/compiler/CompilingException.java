package compiler;

/**
 * Wird geworfen, wenn beim Übersetzen Fehler gefunden wurden. Sie trägt die Anzahl der Fehler und
 * ihren Text, eine Zeile je Fehler.
 */
public class CompilingException extends Exception {

	private static final long serialVersionUID = -3154978093174432785L;

	/** Anzahl der gefundenen Fehler */
	private int errorCount;

	/** Die Fehlermeldungen, eine Zeile je Fehler */
	private String errorText;

	/**
	 * @param errorCount Anzahl der gefundenen Fehler.
	 * @param errorText die Fehlermeldungen, eine Zeile je Fehler.
	 */
	public CompilingException(int errorCount, String errorText) {
		super(errorText);
		this.errorCount = errorCount;
		this.errorText = errorText;
	}

	/**
	 * @return Anzahl der gefundenen Fehler.
	 */
	public int getErrorCount() {
		return errorCount;
	}

	/**
	 * @return die Fehlermeldungen, eine Zeile je Fehler, mit Zeile und Spalte.
	 */
	public String getErrorText() {
		return errorText;
	}
}
