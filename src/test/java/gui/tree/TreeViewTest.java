/*
 * Opens the tree window through OpenTree on an empty model, finds it among the frames, then sets a
 * parsed term and checks that the tree follows it. An application node has two children, an
 * abstraction has its variable and then its body, and the renderer gives the abstraction an icon
 * and a tooltip. After one DoReduction step both the tree model's root and the tree's first row
 * show the reduced term. Everything runs inside one invokeAndWait task on the event thread.
 */
package gui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import compiler.cocor.CocorLambdaParser;

import datenstruktur.model.LambdaKalkuelTermModel;
import datenstruktur.model.NotificationTypes;

import gui.Messages;
import gui.listener.DoReduction;
import gui.listener.OpenTree;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.Test;

public class TreeViewTest {

	@Test
	public void showsTheCurrentTermAndFollowsAStep() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			LambdaKalkuelTermModel model = new LambdaKalkuelTermModel();
			new OpenTree(model).actionPerformed(null);
			TreeView view = null;
			// getFrames can return frames left over from other tests, so only a visible TreeView
			// counts, and the last one found is kept.
			for (Frame frame : Frame.getFrames()) {
				if (frame instanceof TreeView && frame.isVisible()) {
					view = (TreeView) frame;
				}
			}
			assertNotNull(view);
			assertEquals(Messages.getString("TreeView.Title"), view.getTitle());
			// TreeView sets a JScrollPane as its content pane, so the tree is the view of its
			// viewport.
			JTree tree = (JTree) ((JScrollPane) view.getContentPane()).getViewport().getView();
			try {
				// The checked exception from parse cannot leave the Runnable, so it is rethrown as
				// an AssertionError.
				model.setModel(new CocorLambdaParser().parse("((\\x.(x y)) z)"));
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			// The tree is expected to show the term only after NewModelSet has reached the
			// observers.
			model.notifyObservers(NotificationTypes.NewModelSet);

			TreeModel treeModel = tree.getModel();
			Object root = treeModel.getRoot();
			assertEquals("((\\x.(x y)) z)", root.toString());
			assertEquals(2, treeModel.getChildCount(root));
			Object abstraktion = treeModel.getChild(root, 0);
			assertEquals("x", treeModel.getChild(abstraktion, 0).toString());
			assertEquals("(x y)", treeModel.getChild(abstraktion, 1).toString());
			assertEquals(1, treeModel.getIndexOfChild(abstraktion, treeModel.getChild(abstraktion, 1)));
			// The renderer is asked for the abstraction as an unselected, collapsed, non-leaf,
			// unfocused cell in row 1.
			JLabel cell = (JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, abstraktion, false,
					false, false, 1, false);
			assertEquals(Messages.getString("TreeView.TooltipAbst"), cell.getToolTipText());
			assertNotNull(cell.getIcon());

			new DoReduction(model, false).actionPerformed(null);
			assertEquals("(z y)", tree.getModel().getRoot().toString());
			// The first row of the JTree itself must show the reduced term, not only its model's
			// root.
			assertEquals("(z y)", tree.getPathForRow(0).getLastPathComponent().toString());
			view.dispose();
		});
	}
}
