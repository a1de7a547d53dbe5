/*
 * Checks on the event thread that the label starts at "1:1" and follows the caret both through a
 * text change and through explicit moves.
 */
package gui.listener;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CarretPositionLableTest {

	@Test
	public void followsTheCaretAsLineAndColumn() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JTextArea input = new JTextArea();
			CarretPositionLable label = new CarretPositionLable(input);
			assertEquals("1:1", label.getText());
			input.setText("(x\n  y)");
			assertEquals("2:5", label.getText());
			input.setCaretPosition(5);
			assertEquals("2:3", label.getText());
			input.setCaretPosition(1);
			assertEquals("1:2", label.getText());
		});
	}
}
