/*
 * Runs DoCompleteReduction on models built from parsed terms and checks the notifications and the
 * resulting term. model parses the term, sets it and notifies NewModelSet before returning, so an
 * observer added afterwards sees only what the reduction sends.
 */
package gui.listener;

import static org.junit.Assert.assertEquals;

import compiler.cocor.CocorLambdaParser;

import datenstruktur.model.LambdaKalkuelTermModel;
import datenstruktur.model.NotificationTypes;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DoCompleteReductionTest {

	private LambdaKalkuelTermModel model(String term) throws Exception {
		LambdaKalkuelTermModel model = new LambdaKalkuelTermModel();
		model.setModel(new CocorLambdaParser().parse(term));
		model.notifyObservers(NotificationTypes.NewModelSet);
		return model;
	}

	@Test
	public void stopsAfterMaxRuns() throws Exception {
		LambdaKalkuelTermModel model = model("((\\x.(x x)) (\\x.(x x)))");
		List<Object> notes = new ArrayList<Object>();
		model.addObserver((o, arg) -> notes.add(arg));
		// This term never reaches a normal form; with a limit of 3 the observer must get 6 notes,
		// 3 of them BetaReductionSteppDone and 3 of other kinds.
		new DoCompleteReduction(model, 3).actionPerformed(null);
		assertEquals(6, notes.size());
		assertEquals(3, notes.stream().filter(NotificationTypes.BetaReductionSteppDone::equals).count());
	}

	@Test
	public void performsAMarkedStepFirst() throws Exception {
		LambdaKalkuelTermModel model = model("((\\x.x) ((\\y.y) z))");
		// With a limit of 0 the expected result is exactly one step: the outer redex marked
		// beforehand is still carried out, and no further step follows.
		DoCompleteReduction complete = new DoCompleteReduction(model, 0);
		new DoReduction(model, true).actionPerformed(null);
		complete.actionPerformed(null);
		assertEquals("((\\y.y) z)", model.toString());
	}
}
