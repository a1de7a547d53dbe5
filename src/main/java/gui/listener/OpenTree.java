/*
 * Swing action that shows a TreeView of the given term model. The view is created once in the
 * constructor and reused on every trigger.
 */
package gui.listener;

import datenstruktur.model.LambdaKalkuelTermModel;

import gui.tree.TreeView;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

public class OpenTree extends AbstractAction {
	static Category log = Logger.getLogger(OpenTree.class);
    static {log.info(OpenTree.class);}
	
	private static final long serialVersionUID = -25826510500318457L;
	private TreeView treeView;
	
	
	
	public OpenTree(LambdaKalkuelTermModel model) {
		super();
		this.treeView = new TreeView(model);
	}



	@Override
	public void actionPerformed(ActionEvent e) {
		
		// Runs on each trigger, so an already open view is shown again and raised instead of a
		// second window being created.
		treeView.setVisible(true);
		treeView.toFront();
		
	}

}
