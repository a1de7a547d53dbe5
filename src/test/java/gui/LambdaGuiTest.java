/*
 * Builds the real main window on the event thread before each test and disposes of it afterwards,
 * then works it only through its components. enter sets the first text area and presses the
 * compile button, click presses a button found by its bundle label, and output reads the output
 * pane back as trimmed visible lines. The tests cover the bundle texts, single and marked steps,
 * complete reduction, the limit on output lines, clearing and error reporting.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the main window as a user does: text into the input area, clicks on its buttons, and
 * reads the output pane.
 */
public class LambdaGuiTest {

	private JFrame frame;
	private JDialog aboutDialog;

	@Before
	public void setUp() throws Exception {
		// invokeAndWait blocks until the window is built on the event thread, so both fields are
		// set before any test method reads them.
		SwingUtilities.invokeAndWait(() -> {
			LambdaGui gui = new LambdaGui();
			frame = gui.getJFrame();
			aboutDialog = gui.getAboutDialog();
		});
	}

	@After
	public void tearDown() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	@Test
	public void mainWindowCarriesTheTextsOfTheBundle() {
		assertText("mainGui.Title", frame.getTitle());
		// The first key of each row is the menu title; null marks a slot that holds no menu item,
		// for which JMenu.getItem returns null.
		String[][] menus = { { "mainGui.File", "mainGui.Tree_View", null, "mainGui.Exit" },
				{ "mainGui.Edit", "mainGui.Cut", "mainGui.Copy", "mainGui.Paste" },
				{ "mainGui.Help", "mainGui.About" } };
		for (int i = 0; i < menus.length; i++) {
			JMenu menu = frame.getJMenuBar().getMenu(i);
			assertText(menus[i][0], menu.getText());
			for (int j = 1; j < menus[i].length; j++) {
				if (menus[i][j] == null) {
					assertNull(menu.getItem(j - 1));
				} else {
					// Item keys start at index 1 of a row, so j - 1 is the item position in the
					// menu.
					assertText(menus[i][j], menu.getItem(j - 1).getText());
				}
			}
		}
		for (String key : new String[] { "mainGui.Compile", "mainGui.Do_Reduction", "mainGui.Mark_Reduction",
				"mainGui.Do_Complete", "mainGui.Clear" }) {
			// The tooltip of each button comes from its own key with ".ToolTip" appended.
			assertText(key + ".ToolTip", button(key).getToolTipText());
		}
		assertText("mainGui.AboutTitle", aboutDialog.getTitle());
		// The about dialog's editor pane must have a page set.
		assertNotNull(find(aboutDialog.getContentPane(), JEditorPane.class).get(0).getPage());
	}

	@Test
	public void oneStep() throws Exception {
		enter("((\\x.(x y)) z)");
		assertEquals(Arrays.asList(Messages.getString("mainGui.New_term"), "((\\x.(x y)) z)"), output());
		click("mainGui.Do_Reduction");
		assertEquals("(z y)", last(output()));
		// "(z y)" holds no redex, so the step button is expected to be disabled.
		assertFalse(button("mainGui.Do_Reduction").isEnabled());
	}

	@Test
	public void markingColoursTheStepAndWaitsForIt() throws Exception {
		// The first redex substitutes free x under \x and so needs a renaming, and a second redex
		// remains; the marked output must therefore contain all three configured colours.
		String term = "(((\\y.(\\x.(x y))) x) ((\\z.z) w))";
		enter(term);
		JButton mark = button("mainGui.Mark_Reduction");
		assertTrue(mark.isEnabled());
		click("mainGui.Mark_Reduction");
		String html = outputPane().getText().toLowerCase();
		for (String key : new String[] { "color4Replacement", "color4WillBeRenamed", "color4WillBeReplaced" }) {
			assertTrue(key, html.contains(MainProperties.getInstance().getProperty(key).toLowerCase()));
		}
		assertFalse(mark.isEnabled());
		click("mainGui.Do_Reduction");
		// x was renamed to a; the remaining redex keeps Mark enabled, and marking again disables
		// it until a step or a new term.
		assertEquals("((\\a.(a x)) ((\\z.z) w))", last(output()));
		assertTrue(mark.isEnabled());
		click("mainGui.Mark_Reduction");
		assertFalse(mark.isEnabled());
		enter(term);
		assertTrue(mark.isEnabled());
	}

	@Test
	public void completeReductionShowsEachStepMarkedThenDone() throws Exception {
		enter("(((\\x.(\\y.(x y))) (\\z.z)) w)");
		click("mainGui.Do_Complete");
		// A marked term shows the same visible text as the plain term, so each step appears as its
		// term twice, marked and then reduced, ending in the normal form "w".
		assertEquals(Arrays.asList(Messages.getString("mainGui.New_term"), "(((\\x.(\\y.(x y))) (\\z.z)) w)",
				"(((\\x.(\\y.(x y))) (\\z.z)) w)", "((\\y.((\\z.z) y)) w)", "((\\y.((\\z.z) y)) w)",
				"((\\z.z) w)", "((\\z.z) w)", "w"), output());
		assertFalse(button("mainGui.Do_Complete").isEnabled());
	}

	@Test
	public void outputKeepsAtMostItsSetNumberOfLines() throws Exception {
		// This term has no normal form, so complete reduction never ends on its own, and the pane
		// must then hold exactly max-output-lines visible lines.
		enter("((\\x.(x x)) (\\x.(x x)))");
		click("mainGui.Do_Complete");
		int maxLines = Integer.parseInt(MainProperties.getInstance().getProperty("max-output-lines"));
		assertEquals(maxLines, output().size());
	}

	@Test
	public void clearEmptiesTheOutput() throws Exception {
		enter("((\\x.(x y)) z)");
		click("mainGui.Clear");
		assertEquals(new ArrayList<String>(), output());
	}

	@Test
	public void errorsAreShownAndTheTermStays() throws Exception {
		enter("((\\x.(x y)) z)");
		click("mainGui.Clear");
		enter("(x # y) z");
		// The two parser errors give a header line with the count "2" and one line per error,
		// three lines in all.
		assertEquals(Messages.getString("mainGui.Errors_occurred", "2"), output().get(0));
		assertEquals(3, output().size());
		click("mainGui.Clear");
		enter("(\\x.x");
		assertEquals(Arrays.asList(Messages.getString("mainGui.One_error_occurred"), "Zeile 1, Spalte 6: ')' erwartet"),
				output());
		// The failed compile left the earlier term in place, so a step still reduces ((\x.(x y))
		// z).
		click("mainGui.Do_Reduction");
		assertEquals("(z y)", last(output()));
	}

	private static void assertText(String key, String shown) {
		// Fails on a shown text beginning with "!" even where Messages returns that same text for
		// the key.
		assertFalse(key, shown.startsWith("!"));
		assertEquals(Messages.getString(key), shown);
	}

	private void enter(String input) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The first text area found in component order is the input field; setting it and
			// pressing compile in one event-thread task keeps both steps together.
			find(frame.getContentPane(), JTextArea.class).get(0).setText(input);
			button("mainGui.Compile").doClick();
		});
	}

	private void click(String key) throws Exception {
		SwingUtilities.invokeAndWait(() -> button(key).doClick());
	}

	private JButton button(String key) {
		for (JButton b : find(frame.getContentPane(), JButton.class)) {
			// Buttons are matched by their label equalling the bundle text for the key.
			if (Messages.getString(key).equals(b.getText())) {
				return b;
			}
		}
		fail("no button " + key);
		return null;
	}

	private AppendingTextPane outputPane() {
		return find(frame.getContentPane(), AppendingTextPane.class).get(0);
	}

	/** The lines of the output pane as they are shown (a br element breaks a line), without blank ones. */
	private List<String> output() throws Exception {
		// Walks every element of the HTML document: a br element adds a line break and every other
		// leaf adds its text.
		Document doc = outputPane().getDocument();
		StringBuilder text = new StringBuilder();
		ElementIterator it = new ElementIterator(doc);
		for (Element e = it.next(); e != null; e = it.next()) {
			if (e.getAttributes().getAttribute(StyleConstants.NameAttribute) == HTML.Tag.BR) {
				text.append('\n');
			} else if (e.isLeaf()) {
				text.append(doc.getText(e.getStartOffset(), e.getEndOffset() - e.getStartOffset()));
			}
		}
		List<String> lines = new ArrayList<String>();
		// Lines are trimmed and blank ones dropped, so spacing and elements without visible text
		// do not count.
		for (String line : text.toString().split("\n")) {
			if (!line.trim().isEmpty()) {
				lines.add(line.trim());
			}
		}
		return lines;
	}

	private static String last(List<String> lines) {
		return lines.get(lines.size() - 1);
	}

	/**
	 * Searches depth first in getComponents order, descending into every nested container, so
	 * get(0) is the first match in that order.
	 */
	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				found.add(type.cast(c));
			}
			if (c instanceof Container) {
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}
}
