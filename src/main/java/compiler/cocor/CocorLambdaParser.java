package compiler.cocor;

import compiler.CompilingException;
import compiler.LambdaParser;

import datenstruktur.LambdaKalkuelTermBuilder;
import datenstruktur.SimpleLambdaKalkuelTerm;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/**
 * Scanner und Parser (rekursiver Abstieg) für Terme in der Schreibweise, in der sie ausgegeben
 * werden:
 * 
 * <pre>
 * Term = Variable | "(" "\" Variable "." Term ")" | "(" Term Term ")"
 * </pre>
 * 
 * Eine Variable ist ein Buchstabe, gefolgt von Buchstaben oder Ziffern. Leerraum zwischen den
 * Token wird überlesen. Der Term wird über den LambdaKalkuelTermBuilder aufgebaut. Unbekannte
 * Zeichen werden gemeldet und überlesen; beim ersten Syntaxfehler wird abgebrochen.
 */
public class CocorLambdaParser implements LambdaParser {
	static Category log = Logger.getLogger(CocorLambdaParser.class);
	static {
		log.info(CocorLambdaParser.class);
	}

	/* Die Arten der Token */
	private static final int EOF = 0;
	private static final int IDENT = 1;
	private static final int LPAR = 2;
	private static final int RPAR = 3;
	private static final int LAMBDA = 4;
	private static final int DOT = 5;

	/** Der zu übersetzende Text */
	private String input;
	/** Position, Zeile und Spalte des nächsten zu lesenden Zeichens */
	private int pos;
	private int line;
	private int col;

	/** Art, Text, Zeile und Spalte des aktuellen Tokens */
	private int kind;
	private String value;
	private int tokenLine;
	private int tokenCol;

	private int errorCount;
	private StringBuilder errorText;
	private LambdaKalkuelTermBuilder builder;

	/* (non-Javadoc)
	 * @see compiler.LambdaParser#parse(java.lang.String)
	 */
	public SimpleLambdaKalkuelTerm parse(String toParse) throws CompilingException {
		input = toParse;
		pos = 0;
		line = 1;
		col = 1;
		errorCount = 0;
		errorText = new StringBuilder();
		builder = new LambdaKalkuelTermBuilder();

		scan();
		term();
		if (kind != EOF) {
			syntaxError("Ende der Eingabe erwartet");
		}
		if (errorCount > 0) {
			throw new CompilingException(errorCount, errorText.toString());
		}
		return builder.getBuildingResult();
	}

	/**
	 * Term = Variable | "(" "\" Variable "." Term ")" | "(" Term Term ")"
	 */
	private void term() throws CompilingException {
		if (kind == IDENT) {
			builder.var(value);
			scan();
		} else if (kind == LPAR) {
			scan();
			if (kind == LAMBDA) {
				scan();
				builder.abst();
				if (kind != IDENT) {
					syntaxError("Variable erwartet");
				}
				builder.var(value);
				scan();
				expect(DOT, "'.' erwartet");
				term();
			} else {
				builder.appl();
				term();
				term();
				builder.applEnd();
			}
			expect(RPAR, "')' erwartet");
		} else {
			syntaxError("Term erwartet");
		}
	}

	private void expect(int expectedKind, String message) throws CompilingException {
		if (kind != expectedKind) {
			syntaxError(message);
		}
		scan();
	}

	/**
	 * Meldet einen Syntaxfehler am aktuellen Token und bricht ab.
	 */
	private void syntaxError(String message) throws CompilingException {
		report(message);
		throw new CompilingException(errorCount, errorText.toString());
	}

	/**
	 * Meldet einen Fehler am aktuellen Token.
	 */
	private void report(String message) {
		log.debug("Fehler: " + message);
		if (errorCount > 0) {
			errorText.append('\n');
		}
		errorCount++;
		errorText.append("Zeile ").append(tokenLine).append(", Spalte ").append(tokenCol).append(": ").append(message);
	}

	/**
	 * Liest das nächste Token; Leerraum wird überlesen, unbekannte Zeichen werden gemeldet und
	 * überlesen.
	 */
	private void scan() {
		while (true) {
			while (pos < input.length() && Character.isWhitespace(input.charAt(pos))) {
				nextChar();
			}
			tokenLine = line;
			tokenCol = col;
			if (pos >= input.length()) {
				kind = EOF;
				return;
			}
			char c = input.charAt(pos);
			if (Character.isLetter(c)) {
				int start = pos;
				do {
					nextChar();
				} while (pos < input.length() && Character.isLetterOrDigit(input.charAt(pos)));
				kind = IDENT;
				value = input.substring(start, pos);
				return;
			}
			nextChar();
			switch (c) {
			case '(':
				kind = LPAR;
				return;
			case ')':
				kind = RPAR;
				return;
			case '\\':
				kind = LAMBDA;
				return;
			case '.':
				kind = DOT;
				return;
			default:
				report("unerwartetes Zeichen '" + c + "'");
			}
		}
	}

	private void nextChar() {
		if (input.charAt(pos) == '\n') {
			line++;
			col = 1;
		} else {
			col++;
		}
		pos++;
	}
}
