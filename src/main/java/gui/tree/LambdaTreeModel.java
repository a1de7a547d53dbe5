/*
 * Adapts the shared lambda term model to Swing's TreeModel. The root wraps the current term, an
 * application's two children are its subterms, an abstraction's are its bound variable and its
 * body, and variables are leaves. Nodes are built as fresh NodeWrappers on every query and carry
 * their own position, so matching them relies on NodeWrapper.equals. As an observer of the term
 * model, it tells registered tree listeners that the whole structure changed after a new term or a
 * reduction step.
 */
package gui.tree;

import datenstruktur.Abstraktion;
import datenstruktur.Applikation;
import datenstruktur.Variable;
import datenstruktur.model.LambdaKalkuelTermModel;
import datenstruktur.model.NotificationTypes;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

public class LambdaTreeModel implements TreeModel, Observer {
	static Category log = Logger.getLogger(LambdaTreeModel.class);
    static {log.info(LambdaTreeModel.class);}
	LambdaKalkuelTermModel model;
	/**
	 * Listeners notified by update; a listener added twice is also notified twice.
	 */
	ArrayList<TreeModelListener> listeners = new ArrayList<TreeModelListener>();
	
	
	public LambdaTreeModel(LambdaKalkuelTermModel model) {
		super();
		this.model = model;
		model.addObserver(this);
	}

	public void addTreeModelListener(TreeModelListener l) {
		this.listeners.add(l);
	}

	public Object getChild(Object parent, int index) {
		log.debug("getChild von "+ parent +" Nummer "+ index);
		 if (parent instanceof NodeWrapper) {
			 NodeWrapper parentNode = (NodeWrapper) parent;
			 try {
				 // Application children: index 0 wraps getT1 and index 1 wraps getT2, with each
				 // kind derived from the subterm's class.
				 if(Type.Applikation.equals(parentNode.kind)) {
					 Applikation applikation = (Applikation) parentNode.getNode();
					 if (index == 0) {
						 return new NodeWrapper(applikation.getT1(), 0);
					 } else if (index == 1) {
						 return new NodeWrapper(applikation.getT2(), 1);
					 }
				 } else if(Type.Abstraktion.equals(parentNode.kind)) {
					 Abstraktion abstraktion = (Abstraktion) parentNode.getNode();
					 if (index == 0) {
						 // The bound variable gets the Variable kind explicitly and is always
						 // child 0; the body is child 1.
						 return new NodeWrapper(abstraktion.getV(), Type.Variable, 0);
					 } else if (index == 1) {
						 return new NodeWrapper(abstraktion.getT(), 1);
					 }
				 }
			 } catch (ClassCastException e) {
				log.error("Klasse unterschiedlich von Typ", e);
			}
		 }
		 // Reached for indexes other than 0 or 1, for Variable parents and for objects that are
		 // not NodeWrappers.
		 log.warn("getChild wird null liefern");
		 return null;
	}

	public int getChildCount(Object parent) {
		if (parent instanceof NodeWrapper) {
			NodeWrapper parentNode = (NodeWrapper) parent;
			if(Type.Applikation.equals(parentNode.kind)) {
				return 2;
			} else if(Type.Abstraktion.equals(parentNode.kind)) {
				return 2;
			} else if(Type.Variable.equals(parentNode.kind)) {
				return 0;
			}
		}
		// -1 for non-NodeWrapper objects or a wrapper whose kind is null.
		log.warn("getChildCount wird -1 liefern");
		return -1;
	}

	public int getIndexOfChild(Object parent, Object child) {
		log.debug("getIndexOfChild called");
		if (child instanceof NodeWrapper) {
			NodeWrapper childNode = (NodeWrapper) child;
			log.debug("childNode.index = "+childNode.index);
			// The parent is ignored: a child knows its own position, e.g. an abstraction's body
			// answers 1.
			return childNode.index;
		}
		log.warn("getIndexOfChild wird -1 liefern");
		return -1;
	}

	public Object getRoot() {
		// With no term set there is no root, so the tree shows nothing.
		if(this.model.getModel() != null) {
			return new NodeWrapper(this.model.getModel(), 0);
		}
		return null;
	}

	public boolean isLeaf(Object node) {
		if(node instanceof NodeWrapper) {
			NodeWrapper nodeWrapper = (NodeWrapper) node;
			// Either test makes a leaf, so a wrapper marked Variable counts even if its term's
			// class differs.
			return (nodeWrapper.kind.equals(Type.Variable)) 
			|| (nodeWrapper.getNode() instanceof Variable)  ;
		}
		return false;
	}

	public void removeTreeModelListener(TreeModelListener l) {
		this.listeners.remove(l);
	}

	/**
	 * Edits made in the tree are ignored; the tree only reflects the term model.
	 */
	public void valueForPathChanged(TreePath path, Object newValue) {
	}

	@Override
	public void update(Observable o, Object arg) {
		for(TreeModelListener l : this.listeners) {
			
			// Other notes, including NextBetaReductionSteppMarked, send no event to the listeners.
			if (arg != null && arg instanceof NotificationTypes) {
				NotificationTypes note = (NotificationTypes) arg;
							
				if(NotificationTypes.BetaReductionSteppDone.equals(note)){					
					// The whole tree is reloaded from a newly wrapped root rather than updated
					// node by node.
					l.treeStructureChanged(new TreeModelEvent(getRoot(), new TreePath(getRoot())));
				} else if(NotificationTypes.NewModelSet.equals(note)){					
					l.treeStructureChanged(new TreeModelEvent(getRoot(), new TreePath(getRoot())));
				} else if (NotificationTypes.ErrorOccured.equals(note)) {
					log.debug("Tree behandelt keine Errors");
				}
			}
			
		}
	}

}
