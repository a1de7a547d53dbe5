/*
 * Parses each term and compares one reduction step with the expected printed result. The step is
 * done twice: by calling doBetaRedStepp directly and by calling it on what markBetaRedStepp
 * returns, so both ways must give the same term.
 */
package datenstruktur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import compiler.cocor.CocorLambdaParser;

import gui.MainProperties;

import org.junit.Test;

/**
 * One reduction step as DoReduction performs it, directly and after marking it first.
 */
public class BetaReductionTest {

	private static SimpleLambdaKalkuelTerm parse(String term) throws Exception {
		return new CocorLambdaParser().parse(term);
	}

	private static void assertStep(String term, String expected) throws Exception {
		assertEquals(term, expected, parse(term).doBetaRedStepp().toString());
		assertEquals(term, expected, parse(term).markBetaRedStepp().doBetaRedStepp().toString());
	}

	@Test
	public void takesTheOuterThenTheLeftRedex() throws Exception {
		// The outer redex is expected to be reduced, so the argument, which has no normal form, is
		// dropped without being reduced.
		assertStep("((\\x.y) ((\\x.(x x)) (\\x.(x x))))", "y");
		// Inside an application the left redex ((\a.a) b) goes before ((\c.c) d).
		assertStep("((x ((\\a.a) b)) ((\\c.c) d))", "((x b) ((\\c.c) d))");
		assertStep("(x ((\\c.c) d))", "(x d)");
		// A redex under an abstraction is reduced as well.
		assertStep("(\\x.((\\y.y) x))", "(\\x.x)");
	}

	@Test
	public void leavesBoundVariablesAlone() throws Exception {
		// The inner \x binds x anew, so substituting y for the outer x leaves its body untouched.
		assertStep("((\\x.(\\x.x)) y)", "(\\x.x)");
		assertStep("((\\x.(x (\\x.x))) y)", "(y (\\x.x))");
	}

	@Test
	public void renamesWithoutCapturingAFreeVariable() throws Exception {
		// Putting the free x under \x would capture it, so the bound x is expected to become a, or
		// b where the argument already holds a.
		assertStep("((\\y.(\\x.(x y))) x)", "(\\a.(a x))");
		assertStep("((\\y.(\\x.(x y))) (a x))", "(\\b.(b (a x)))");
		assertStep("((\\y.(\\a.y)) a)", "(\\b.a)");
		// The marked form wraps the variable that will be renamed in a font tag using the
		// configured color4WillBeRenamed value.
		String renamed = MainProperties.getInstance().getProperty("color4WillBeRenamed");
		assertTrue(parse("((\\y.(\\x.(x y))) x)").markBetaRedStepp().toString()
				.contains("<font color='" + renamed + "'>x</font>"));
	}
}
