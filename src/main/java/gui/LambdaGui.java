/*
 * Builds the main window of a lambda calculus tool and mirrors the state of one shared term model
 * as HTML in an output pane. Each getter builds its widget on the first call, stores it in a field
 * and returns that same object afterwards, so calling getJFrame builds the whole window. The
 * compile button sends the input text through a parser into the model. The reduction,
 * complete-reduction and tree actions work on that same model. The model then notifies this
 * object, whose update method appends one HTML fragment per notification type to the output pane.
 */
package gui;

import compiler.CompilingException;
import compiler.cocor.CocorLambdaParser;

import datenstruktur.model.LambdaKalkuelTermModel;
import datenstruktur.model.NotificationTypes;

import gui.listener.CarretPositionLable;
import gui.listener.ClearAction;
import gui.listener.DoCompleteReduction;
import gui.listener.DoReduction;
import gui.listener.OpenTree;
import gui.listener.ParserAction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.io.IOException;
import java.net.URL;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Category;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * GUI für den Essiglöwen. Dieser GUI kann mit einem (kombinierten)
 * LambdaParser sowie einem Reducer (Betareduktion) benutzt werden.
 */
public class LambdaGui implements Observer {

	/**
	 * Logger für diese Klasse
	 */
	static Category log = Logger.getLogger(LambdaGui.class);
	static {
		// Runs once, when the class is loaded, before main configures log4j.
		log.info(LambdaGui.class);
	}

	private JFrame jFrame = null;  //  @jve:decl-index=0:visual-constraint="198,135"
	private JPanel jContentPane = null;
	private JMenuBar jJMenuBar = null;
	private JMenu fileMenu = null;
	private JMenu editMenu = null;
	private JMenu helpMenu = null;
	private JMenuItem exitMenuItem = null;
	private JMenuItem aboutMenuItem = null;
	private JMenuItem cutMenuItem = null;
	private JMenuItem copyMenuItem = null;
	private JMenuItem pasteMenuItem = null;
	private JMenuItem saveMenuItem = null;
	private JDialog aboutDialog = null;
	private JPanel aboutContentPane = null;
	private JSplitPane jSplitPane = null;
	private JPanel jPanelTop = null;
	private JPanel jPanelBottom = null;
	private JScrollPane jScrollPaneOutput = null;
	private AppendingTextPane jTextPaneOutput = null;
	private JPanel jPanelBottomButtons = null;
	private JButton jButtonBottomB1 = null;
	private JTextArea jTextAreaInput = null;
	private JScrollPane jScrollPanetTop = null;
	private JPanel jPanelTopButtons = null;
	private JButton jButtonTopB1 = null;
	private JLabel jLabelCursorPositon = null;
	private JButton jButtonBottomB2 = null;
	/**
	 * Spacing in pixels, used for the empty borders and for the rigid spacers between the bottom
	 * buttons.
	 */
	private int gap = 5;
	/**
	 * The single model shared by the parser action, the reduction actions, the tree view and
	 * update, so every action changes the same term that the output shows.
	 */
	private LambdaKalkuelTermModel model = new LambdaKalkuelTermModel();
	private JMenuItem jMenuItemTree = null;
	private JButton jButtonBottomB3 = null;
	private JButton jButtonBottomB4 = null;
	private JEditorPane jEditorPaneAbout = null;

	/**
	 * Erstellt eine neue App
	 */
	public LambdaGui() {
		// Registering here is what makes update run on each model notification.
		model.addObserver(this);
	}

	/**
	 * This method initializes jFrame
	 * 
	 * @return javax.swing.JFrame
	 */
	JFrame getJFrame() {
		// Only the first call builds the frame; asking for the menu bar and content pane here
		// builds the whole component tree below it.
		if (jFrame == null) {
			jFrame = new JFrame();
			// Closing the window ends the JVM, the same as the Exit menu item.
			jFrame.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
			jFrame.setJMenuBar(getJJMenuBar());
			jFrame.setSize(439, 536);
			// FIXME replace hard coded width
			jFrame.setContentPane(getJContentPane());
			jFrame.setTitle(Messages.getString("mainGui.Title"));
		}
		return jFrame;
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			// Leaves a blank margin of gap pixels on all four sides.
			jContentPane.setBorder(BorderFactory.createEmptyBorder(gap, gap, gap, gap));
			jContentPane.add(getJSplitPane(), BorderLayout.CENTER);
			// Must run after getJSplitPane above, because trimButtons reads both button columns
			// directly from their fields and they exist only once the split pane has built its two
			// panels.
			trimButtons();
		}
		return jContentPane;
	}

	/**
	 * This method initializes jJMenuBar
	 * 
	 * @return javax.swing.JMenuBar
	 */
	private JMenuBar getJJMenuBar() {
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			jJMenuBar.add(getFileMenu());
			jJMenuBar.add(getEditMenu());
			jJMenuBar.add(getHelpMenu());
		}
		return jJMenuBar;
	}

	/**
	 * This method initializes jMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getFileMenu() {
		if (fileMenu == null) {
			fileMenu = new JMenu();
			fileMenu.setText(Messages.getString("mainGui.File"));
			fileMenu.add(getJMenuItemTree());
			fileMenu.addSeparator();
			fileMenu.add(getExitMenuItem());
		}
		return fileMenu;
	}

	/**
	 * This method initializes jMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getEditMenu() {
		if (editMenu == null) {
			editMenu = new JMenu();
			editMenu.setText(Messages.getString("mainGui.Edit"));
			editMenu.add(getCutMenuItem());
			editMenu.add(getCopyMenuItem());
			editMenu.add(getPasteMenuItem());
		}
		return editMenu;
	}

	/**
	 * This method initializes jMenu
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getHelpMenu() {
		if (helpMenu == null) {
			helpMenu = new JMenu();
			helpMenu.setText(Messages.getString("mainGui.Help"));
			helpMenu.add(getAboutMenuItem());
		}
		return helpMenu;
	}

	/**
	 * This method initializes jMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getExitMenuItem() {
		if (exitMenuItem == null) {
			exitMenuItem = new JMenuItem();
			exitMenuItem.setText(Messages.getString("mainGui.Exit"));
			exitMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					log.info("Application wird geschlossen");
					// Ends the JVM with status 0 without disposing the frame first.
					System.exit(0);
				}
			});
		}
		return exitMenuItem;
	}

	/**
	 * This method initializes jMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getAboutMenuItem() {
		if (aboutMenuItem == null) {
			aboutMenuItem = new JMenuItem();
			aboutMenuItem.setText(Messages.getString("mainGui.About"));
			aboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					JDialog aboutDialog = getAboutDialog();

					// The pack result is overridden by the fixed 300x200 size set below.
					aboutDialog.pack();

					// Places the dialog 20 pixels right of and 20 pixels below the main frame's
					// top-left corner, for example a frame at (100, 50) puts the dialog at (120,
					// 70).
					Point loc = getJFrame().getLocation();
					loc.translate(20, 20);
					aboutDialog.setLocation(loc);
					aboutDialog.setSize(300, 200);
					// The dialog is modal, so this call blocks until the user closes it.
					aboutDialog.setVisible(true);
				}
			});
		}
		return aboutMenuItem;
	}

	/**
	 * This method initializes aboutDialog
	 * 
	 * @return javax.swing.JDialog
	 */
	JDialog getAboutDialog() {
		if (aboutDialog == null) {
			// Modal and owned by the main frame, which is created first if it does not exist yet.
			aboutDialog = new JDialog(getJFrame(), true);
			aboutDialog.setSize(300, 200);
			aboutDialog.setTitle(Messages.getString("mainGui.AboutTitle"));
			aboutDialog.setContentPane(getAboutContentPane());
		}
		return aboutDialog;
	}

	/**
	 * This method initializes aboutContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getAboutContentPane() {
		if (aboutContentPane == null) {
			aboutContentPane = new JPanel();
			aboutContentPane.setBackground(Color.WHITE);
			aboutContentPane.setLayout(new BorderLayout());
			aboutContentPane.add(getJEditorPaneAbout(), BorderLayout.NORTH);
		}
		return aboutContentPane;
	}

	/**
	 * This method initializes cutMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getCutMenuItem() {
		if (cutMenuItem == null) {
			cutMenuItem = new JMenuItem();
			// setAction copies the action's own name into the item, so setText has to come after
			// it for the localized label to show; DefaultEditorKit actions work on whichever text
			// component has focus.
			cutMenuItem.setAction(new DefaultEditorKit.CutAction());
			cutMenuItem.setText(Messages.getString("mainGui.Cut"));
			// The final true makes the shortcut fire when Ctrl+X is released rather than pressed.
			cutMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_X,
					java.awt.event.InputEvent.CTRL_MASK, true));
		}
		return cutMenuItem;
	}

	/**
	 * This method initializes copyMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getCopyMenuItem() {
		if (copyMenuItem == null) {
			copyMenuItem = new JMenuItem();
			copyMenuItem.setAction(new DefaultEditorKit.CopyAction());
			copyMenuItem.setText(Messages.getString("mainGui.Copy"));
			copyMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C,
					java.awt.event.InputEvent.CTRL_MASK, true));
		}
		return copyMenuItem;
	}

	/**
	 * This method initializes pasteMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getPasteMenuItem() {
		if (pasteMenuItem == null) {
			pasteMenuItem = new JMenuItem();
			pasteMenuItem.setAction(new DefaultEditorKit.PasteAction());
			pasteMenuItem.setText(Messages.getString("mainGui.Paste"));
			pasteMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V,
					java.awt.event.InputEvent.CTRL_MASK, true));
		}
		return pasteMenuItem;
	}

	/**
	 * This method initializes saveMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	@SuppressWarnings( { "unused", "squid:UnusedPrivateMethod" })
	private JMenuItem getSaveMenuItem() {
		if (saveMenuItem == null) {
			saveMenuItem = new JMenuItem();
			saveMenuItem.setText(Messages.getString("mainGui.Save"));
			saveMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S,
					java.awt.event.InputEvent.CTRL_MASK, true));
		}
		return saveMenuItem;
	}

	/**
	 * This method initializes jSplitPane
	 * 
	 * @return javax.swing.JSplitPane
	 */
	private JSplitPane getJSplitPane() {
		if (jSplitPane == null) {
			jSplitPane = new JSplitPane();
			// Input panel on top, output panel below; the top panel is the one that needs its
			// input text area to exist before the parser button is built.
			jSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
			jSplitPane.setOneTouchExpandable(true);
			jSplitPane.setBottomComponent(getJPanelBottom());
			jSplitPane.setTopComponent(getJPanelTop());
			// FIXME hard coded constant
			jSplitPane.setDividerLocation(120);
		}
		return jSplitPane;
	}

	/**
	 * This method initializes jPanelTop
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelTop() {
		if (jPanelTop == null) {
			jPanelTop = new JPanel();
			jPanelTop.setLayout(new BorderLayout());
			// Three layers from the outside in: a gap-wide empty margin, a titled line border with
			// the input caption, and another gap-wide padding inside the title.
			jPanelTop.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory
					.createEmptyBorder(gap, gap, gap, gap), BorderFactory.createTitledBorder(Messages
					.getString("mainGui.Input"))), BorderFactory.createEmptyBorder(gap, gap, gap, gap)));
			// Adding the scroll pane first creates jTextAreaInput, which the caret label and the
			// parser action in getJPanelTopButtons take as a constructor argument.
			jPanelTop.add(getJScrollPanetTop(), BorderLayout.CENTER);
			jPanelTop.add(getJPanelTopButtons(), BorderLayout.EAST);
		}
		return jPanelTop;
	}

	/**
	 * This method initializes jPanelBottom
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelBottom() {
		if (jPanelBottom == null) {
			jPanelBottom = new JPanel();
			jPanelBottom.setLayout(new BorderLayout());
			jPanelBottom.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createCompoundBorder(BorderFactory
					.createEmptyBorder(gap, gap, gap, gap), BorderFactory.createTitledBorder(Messages
					.getString("mainGui.Output"))), BorderFactory.createEmptyBorder(gap, gap, gap, gap)));
			jPanelBottom.add(getJScrollPaneOutput(), BorderLayout.CENTER);
			jPanelBottom.add(getJPanelBottomButtons(), BorderLayout.EAST);
		}
		return jPanelBottom;
	}

	/**
	 * This method initializes jScrollPaneOutput
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneOutput() {
		if (jScrollPaneOutput == null) {
			jScrollPaneOutput = new JScrollPane();
			jScrollPaneOutput.setViewportView(getJTextPaneOutput());
		}
		return jScrollPaneOutput;
	}

	/**
	 * This method initializes jTextPaneOutput
	 * 
	 * @return gui.AppendingTextPane
	 */
	private AppendingTextPane getJTextPaneOutput() {
		if (jTextPaneOutput == null) {

			// Integer.parseInt throws NumberFormatException for null as well as for malformed
			// text, so a missing property and an invalid one both lead to the fallback of 100.
			String maxLinesProp = MainProperties.getInstance().getProperty("max-output-lines");
			int maxLines;
			try {
				maxLines = Integer.parseInt(maxLinesProp);
			} catch (NumberFormatException e) {
				log.error("Die Propertie 'max-output-lines' ist kaputt.", e);
				maxLines = 100;
			}

			// The line limit is handed to the pane unchanged.
			jTextPaneOutput = new AppendingTextPane(maxLines);

			jTextPaneOutput.setEditable(false);
			Font font = jTextPaneOutput.getFont();
			// Falls back to 12 when font-size is missing or invalid.
			float size = MainProperties.getInstance().getFontSize();
			font = font.deriveFont(size);
			jTextPaneOutput.setFont(font);
			// The HTML content type is what makes the font tags and br breaks built in update
			// render as markup instead of literal text.
			jTextPaneOutput.setContentType("text/html");
		}
		return jTextPaneOutput;
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelBottomButtons() {
		if (jPanelBottomButtons == null) {
			jPanelBottomButtons = new JPanel();
			// The field is already set at this point, so this nested call returns the same new
			// panel and the BoxLayout is bound to it.
			jPanelBottomButtons.setLayout(new BoxLayout(getJPanelBottomButtons(), BoxLayout.Y_AXIS));
			jPanelBottomButtons.setBorder(BorderFactory.createEmptyBorder(0, gap, 0, 0));
			jPanelBottomButtons.add(getJButtonBottomB1(), null);
			// Each rigid area puts a gap-pixel vertical space between two buttons; trimButtons
			// later widens these spacers to the common column width too.
			jPanelBottomButtons.add(Box.createRigidArea(new Dimension(0, gap)));
			jPanelBottomButtons.add(getJButtonBottomB3(), null);
			jPanelBottomButtons.add(Box.createRigidArea(new Dimension(0, gap)));
			jPanelBottomButtons.add(getJButtonBottomB4(), null);
			jPanelBottomButtons.add(Box.createRigidArea(new Dimension(0, gap)));
			jPanelBottomButtons.add(getJButtonBottomB2(), null);
		}
		return jPanelBottomButtons;
	}

	/**
	 * This method initializes jButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonBottomB1() {
		if (jButtonBottomB1 == null) {
			// setText after construction replaces the label that the action supplies.
			jButtonBottomB1 = new JButton(new DoReduction(model, false));
			jButtonBottomB1.setText(Messages.getString("mainGui.Do_Reduction"));
			jButtonBottomB1.setToolTipText(Messages.getString("mainGui.Do_Reduction.ToolTip"));
		}
		return jButtonBottomB1;
	}

	/**
	 * This method initializes jTextArea
	 * 
	 * @return javax.swing.JTextArea
	 */
	private JTextArea getJTextAreaInput() {
		if (jTextAreaInput == null) {
			jTextAreaInput = new JTextArea();

			Font font = jTextAreaInput.getFont();
			float size = MainProperties.getInstance().getFontSize();
			font = font.deriveFont(size);
			jTextAreaInput.setFont(font);
		}
		return jTextAreaInput;
	}

	/**
	 * This method initializes jScrollPaneTop
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPanetTop() {
		if (jScrollPanetTop == null) {
			jScrollPanetTop = new JScrollPane();
			jScrollPanetTop.setViewportView(getJTextAreaInput());
		}
		return jScrollPanetTop;
	}

	/**
	 * This method initializes jPanelTopButtons
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelTopButtons() {
		if (jPanelTopButtons == null) {
			// Relies on jTextAreaInput already being built by getJScrollPanetTop, which
			// getJPanelTop calls first.
			jLabelCursorPositon = new CarretPositionLable(jTextAreaInput);
			jPanelTopButtons = new JPanel();
			// As in the bottom column, the field is already assigned, so the layout targets this
			// panel.
			jPanelTopButtons.setLayout(new BoxLayout(getJPanelTopButtons(), BoxLayout.Y_AXIS));
			jPanelTopButtons.setBorder(BorderFactory.createEmptyBorder(0, gap, 0, 0));
			jPanelTopButtons.add(getJButtonTopB1(), null);
			// The glue takes up the spare height, so the button stays at the top of the column and
			// the caret label at the bottom.
			jPanelTopButtons.add(Box.createVerticalGlue());
			jPanelTopButtons.add(jLabelCursorPositon, null);
		}
		return jPanelTopButtons;
	}

	/**
	 * This method initializes jButtonTopB1
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonTopB1() {
		if (jButtonTopB1 == null) {
			// The parser action gets the input area, the shared model and a new parser, and so is
			// the link between typed text and the model.
			jButtonTopB1 = new JButton(new ParserAction(jTextAreaInput, model, new CocorLambdaParser()));
			jButtonTopB1.setText(Messages.getString("mainGui.Compile"));
			jButtonTopB1.setToolTipText(Messages.getString("mainGui.Compile.ToolTip"));
		}
		return jButtonTopB1;
	}

	/**
	 * Gives every element in both button columns the same width so the two columns line up. For
	 * example, preferred widths of 80, 95 and 110 all become 110, with each element keeping its
	 * own preferred height.
	 */
	@SuppressWarnings("boxing")
	private void trimButtons() {
		// priming maxWidth
		Component[] topElements = jPanelTopButtons.getComponents();
		// Starts at 0, so an empty column does not change the result.
		int maxWidth = 0;
		for (Component c : topElements) {
			int currentWidth = c.getPreferredSize().width;
			if (currentWidth > maxWidth) {
				maxWidth = currentWidth;
			}
		}

		// The bottom column is scanned into the same maximum, so the widest element of either
		// column sets the width for both.
		Component[] bottomElements = jPanelBottomButtons.getComponents();
		for (Component c : bottomElements) {
			int currentWidth = c.getPreferredSize().width;
			if (currentWidth > maxWidth) {
				maxWidth = currentWidth;
			}
		}

		for (Component c : topElements) {
			int oldHight = c.getPreferredSize().getSize().height;
			Dimension newDimension = new Dimension(maxWidth, oldHight);
			c.setPreferredSize(newDimension);
			// In the top column only buttons get a maximum size; the caret label keeps its own, so
			// a vertical BoxLayout can still stretch it sideways.
			if (c instanceof JButton) {
				JButton button = (JButton) c;
				button.setMaximumSize(newDimension);
			}
			if (c instanceof JComponent) {
				JComponent jc = (JComponent) c;
				// Centers each component in the vertical BoxLayout.
				jc.setAlignmentX(Component.CENTER_ALIGNMENT);
			}
		}

		// Every bottom element, spacers included, gets a maximum equal to its new preferred size,
		// so the vertical BoxLayout cannot stretch it past the common width.
		for (Component c : bottomElements) {
			int oldHight = c.getPreferredSize().getSize().height;
			Dimension newDimension = new Dimension(maxWidth, oldHight);
			c.setPreferredSize(newDimension);
			c.setMaximumSize(newDimension);
			if (c instanceof JComponent) {
				JComponent jc = (JComponent) c;
				jc.setAlignmentX(Component.CENTER_ALIGNMENT);
			}
		}
	}

	/**
	 * This method initializes jButtonBottomB2
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonBottomB2() {
		if (jButtonBottomB2 == null) {
			// The clear action is given the output pane itself, the same instance update appends
			// to.
			jButtonBottomB2 = new JButton(new ClearAction(getJTextPaneOutput()));
			jButtonBottomB2.setText(Messages.getString("mainGui.Clear"));
			jButtonBottomB2.setToolTipText(Messages.getString("mainGui.Clear.ToolTip"));
		}
		return jButtonBottomB2;
	}

	/**
	 * This method initializes jMenuItem
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItemTree() {
		if (jMenuItemTree == null) {
			// The tree view action gets the shared model rather than a copy of the current term.
			jMenuItemTree = new JMenuItem(new OpenTree(model));
			jMenuItemTree.setText(Messages.getString("mainGui.Tree_View"));
		}
		return jMenuItemTree;
	}

	/**
	 * This method initializes jButtonBottomB3
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonBottomB3() {
		if (jButtonBottomB3 == null) {
			// Same action class as the single-step button but built with true, and labelled
			// through the mark-reduction message keys.
			jButtonBottomB3 = new JButton(new DoReduction(model, true));
			jButtonBottomB3.setText(Messages.getString("mainGui.Mark_Reduction"));
			jButtonBottomB3.setToolTipText(Messages.getString("mainGui.Mark_Reduction.ToolTip"));
		}
		return jButtonBottomB3;
	}

	/**
	 * This method initializes jButtonBottomB4
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonBottomB4() {
		if (jButtonBottomB4 == null) {
			int maxRuns;
			try {
				// Reads the same property as the output pane's line limit; a missing or
				// non-numeric value makes parseInt throw, and the step limit becomes 100.
				String maxLinesProp = MainProperties.getInstance().getProperty("max-output-lines");
				maxRuns = Integer.parseInt(maxLinesProp);
			} catch (NumberFormatException e) {
				log.error("Die Propertie 'max-output-lines' ist kaputt.", e);
				maxRuns = 100;
			}
			jButtonBottomB4 = new JButton(new DoCompleteReduction(model, maxRuns));
			jButtonBottomB4.setText(Messages.getString("mainGui.Do_Complete"));
			jButtonBottomB4.setToolTipText(Messages.getString("mainGui.Do_Complete.ToolTip"));
		}
		return jButtonBottomB4;
	}

	/**
	 * This method initializes jEditorPaneAbout
	 * 
	 * @return javax.swing.JEditorPane
	 */
	private JEditorPane getJEditorPaneAbout() {
		if (jEditorPaneAbout == null) {
			jEditorPaneAbout = new JEditorPane();
			jEditorPaneAbout.setEditable(false);
			try {
				// The resource name comes from the message bundle and is looked up on the
				// classpath through this class's loader.
				URL url = this.getClass().getClassLoader().getResource(Messages.getString("mainGui.AboutFile"));
				log.debug("About Inhalt wird geladen aus: " + url);
				// If loading throws IOException, the error is logged and the pane is returned
				// anyway.
				jEditorPaneAbout.setPage(url);
			} catch (IOException e) {
				log.error("About Inhalt kann nicht geladen werden.", e);
			}
		}
		return jEditorPaneAbout;
	}

	/**
	 * Aufruf des Essiglöwens
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		try {
			// The path is relative to the working directory.
			PropertyConfigurator.configure("resources/log4j.properties");
			log.debug("log4j initialisiert");
		} catch (RuntimeException e) {
			// If configuring from the file throws a RuntimeException, log4j falls back to its
			// basic console setup, so logging keeps working in either case.
			BasicConfigurator.configure();
			log.warn("log4j konnte nicht initialisiert werden", e);
		}

		// Builds and shows the window on the Swing event dispatch thread, where Swing components
		// are meant to be created and changed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				LambdaGui application = new LambdaGui();
				application.getJFrame().setVisible(true);
			}
		});
	}

	@SuppressWarnings("boxing")
	public void update(Observable o, Object arg) {
		log.debug("Upadte called");
		// Read on every notification and placed into each font tag's size attribute; 3 when unset
		// or invalid.
		int fontSize = MainProperties.getInstance().getHtmlFontSize();

		// Only NotificationTypes values are handled; any other argument, null included, falls
		// through to the warning at the end.
		if (arg != null && arg instanceof NotificationTypes) {
			NotificationTypes note = (NotificationTypes) arg;
			if (NotificationTypes.BetaReductionSteppDone.equals(note)) {
				// Appends the model's string form as one line in the output.
				getJTextPaneOutput().append(
						"<font size='" + fontSize + "'>" + model.toString() + "</font><br>");
			} else if (NotificationTypes.ErrorOccured.equals(note)) {
				log.debug("melde Fehler");
				CompilingException exception = model.getCompilingException();

				String error = "<font size='" + fontSize + "' color='#FF0000'>" + "<strong>";

				// Exactly one error uses the singular message; any other count uses the plural
				// message with the count passed in as text.
				if (exception.getErrorCount() == 1) {
					error += Messages.getString("mainGui.One_error_occurred");
					error += "<br>";
				} else {
					error += Messages.getString("mainGui.Errors_occurred", Integer.valueOf(exception.getErrorCount())
							.toString());
					error += "<br>";
				}

				error += "</strong>";
				// The error text is plain text, so its newlines are turned into br tags for the
				// HTML pane, for example two lines joined by a newline render as two lines instead
				// of one.
				error += exception.getErrorText().replace("\n", "<br>");
				error += "<br></font>";

				getJTextPaneOutput().append(error);
			} else if (NotificationTypes.NextBetaReductionSteppMarked.equals(note)) {
				// Shows the same output as a finished step, the model's current string form.
				getJTextPaneOutput().append(
						"<font size='" + fontSize + "'>" + model.toString() + "</font><br>");
			} else if (NotificationTypes.NewModelSet.equals(note)) {
				// A new term is announced with a bold header line followed by the term itself.
				String text = "<font size='" + fontSize + "'>" + "<strong>";
				text += Messages.getString("mainGui.New_term");
				text += "</strong><br>";
				text += model.toString() + "</font><br>";
				getJTextPaneOutput().append(text);
			} else {
				log.debug("not implemeneted.");
				// Fails only when the JVM runs with assertions enabled; otherwise an unhandled
				// notification type just leaves the debug log line above.
				assert (false);
			}
		} else {
			// Reached for a null argument or any non-NotificationTypes argument, and nothing is
			// appended to the output pane.
			log.warn("nichts gemacht, da arg keine Notification");
		}
	}

}
