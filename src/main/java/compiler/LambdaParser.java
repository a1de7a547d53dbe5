package compiler;

import datenstruktur.SimpleLambdaKalkuelTerm;

/**
 * Ein Parser, der aus einem Text einen Term des Lambda-Kalküls erzeugt.
 */
public interface LambdaParser {

	/**
	 * Übersetzt den Text in einen Term.
	 * 
	 * @param toParse der zu übersetzende Text.
	 * @return der erzeugte Term.
	 * @throws CompilingException wenn der Text Fehler enthält.
	 */
	SimpleLambdaKalkuelTerm parse(String toParse) throws CompilingException;
}
