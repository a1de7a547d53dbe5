/*
 * Checks that the parser reads terms back in the form they print in, skipping spaces, tabs and
 * line breaks between tokens. It also checks that faulty input ends in one CompilingException
 * whose count and text give line and column for each fault.
 */
package compiler.cocor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import compiler.CompilingException;

import org.junit.Test;

public class CocorLambdaParserTest {

	private final CocorLambdaParser parser = new CocorLambdaParser();

	@Test
	public void readsWhatTheTermsPrint() throws Exception {
		assertEquals("(\\a1.(a1 bc))", parser.parse(" (\\a1 .\n\t(a1  bc))\n").toString());
		String printed = "((\\x.(\\y.(x (y z)))) (\\z.z))";
		assertEquals(printed, parser.parse(printed).toString());
	}

	@Test
	public void reportsErrorsWithLineAndColumn() {
		assertErrors("", 1, "Zeile 1, Spalte 1: Term erwartet");
		assertErrors("  \n ", 1, "Zeile 2, Spalte 2: Term erwartet");
		assertErrors("(\\x.x", 1, "Zeile 1, Spalte 6: ')' erwartet");
		assertErrors("(\\x x)", 1, "Zeile 1, Spalte 5: '.' erwartet");
		assertErrors("(\\(x).x)", 1, "Zeile 1, Spalte 3: Variable erwartet");
		// "(x)" is read as an application, so the ')' in column 3 arrives where a second term is
		// needed.
		assertErrors("(x)", 1, "Zeile 1, Spalte 3: Term erwartet");
		// '#' is reported and skipped, so parsing goes on; the z after the closing parenthesis is
		// the fatal error, which makes the count 2.
		assertErrors("(x # y) z", 2,
				"Zeile 1, Spalte 4: unerwartetes Zeichen '#'\nZeile 1, Spalte 9: Ende der Eingabe erwartet");
		// After the line break the column starts again at 1.
		assertErrors("(x\n?y)", 1, "Zeile 2, Spalte 1: unerwartetes Zeichen '?'");
	}

	private void assertErrors(String input, int count, String text) {
		try {
			parser.parse(input);
			fail("no error for " + input);
		} catch (CompilingException e) {
			assertEquals(input, count, e.getErrorCount());
			assertEquals(input, text, e.getErrorText());
		}
	}
}
