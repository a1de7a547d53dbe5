package gui.tree;

import datenstruktur.model.LambdaKalkuelTermModel;

import gui.Messages;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/**
 * Fenster, das den aktuellen Term als Baum zeigt. Schließen versteckt es nur.
 */
public class TreeView extends JFrame {
	static Category log = Logger.getLogger(TreeView.class);
    static {log.info(TreeView.class);}

	private static final long serialVersionUID = -3620942851746520917L;

	/**
	 * @param model der Term, dem der Baum folgt.
	 */
	public TreeView(LambdaKalkuelTermModel model) {
		super(Messages.getString("TreeView.Title"));
		JTree tree = new JTree(new LambdaTreeModel(model));
		tree.setCellRenderer(new LambdaIconTreeCellRenderer());
		// Die Tooltips des Renderers werden nur für registrierte Komponenten gezeigt.
		ToolTipManager.sharedInstance().registerComponent(tree);
		setContentPane(new JScrollPane(tree));
		setSize(300, 400);
	}
}
