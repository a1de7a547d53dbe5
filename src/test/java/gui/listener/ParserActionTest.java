/*
 * Sends two texts through ParserAction into one model and records every notification. A valid term
 * replaces the model's term and notifies NewModelSet; a faulty one leaves the term as it was,
 * stores the CompilingException in the model and notifies ErrorOccured.
 */
package gui.listener;

import static org.junit.Assert.assertEquals;

import compiler.cocor.CocorLambdaParser;

import datenstruktur.model.LambdaKalkuelTermModel;
import datenstruktur.model.NotificationTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextArea;

import org.junit.Test;

public class ParserActionTest {

	@Test
	public void parsesTheInputIntoTheModelOrReportsTheErrors() {
		JTextArea input = new JTextArea();
		LambdaKalkuelTermModel model = new LambdaKalkuelTermModel();
		List<Object> notes = new ArrayList<Object>();
		model.addObserver((o, arg) -> notes.add(arg));
		ParserAction action = new ParserAction(input, model, new CocorLambdaParser());

		input.setText("((\\x.(x y)) z)");
		action.actionPerformed(null);
		assertEquals("((\\x.(x y)) z)", model.toString());

		input.setText("(x # y) z");
		action.actionPerformed(null);
		// "(x # y) z" gives two errors: the skipped '#' and the trailing z.
		assertEquals(2, model.getCompilingException().getErrorCount());
		assertEquals("((\\x.(x y)) z)", model.toString());
		assertEquals(Arrays.asList(NotificationTypes.NewModelSet, NotificationTypes.ErrorOccured), notes);
	}
}
