/*
 * Tree node used by LambdaTreeModel. It wraps a lambda term together with its kind and its index
 * among its parent's children. The kind is normally derived from the term's class but can be given
 * explicitly, as for an abstraction's bound variable. Equality and hash code combine index, kind
 * and term, so separately created wrappers for the same position and an equal term match.
 */
package gui.tree;

import datenstruktur.Abstraktion;
import datenstruktur.Applikation;
import datenstruktur.SimpleLambdaKalkuelTerm;
import datenstruktur.Variable;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

public class NodeWrapper {
	static Category log = Logger.getLogger(NodeWrapper.class);
    static {log.info(NodeWrapper.class);}
	
	SimpleLambdaKalkuelTerm node;
	Type kind;
	/**
	 * -1 means no position; only the no-arg constructor keeps it. Roots get 0.
	 */
	int index = -1;
	
	public NodeWrapper(SimpleLambdaKalkuelTerm node, Type kind, int index) {
		super();
		this.node = node;
		this.kind = kind;
		this.index = index;
	}
	
	public NodeWrapper(SimpleLambdaKalkuelTerm node, int index) {
		super();
		this.node = node;
		this.index = index;
		updateKind();
	}
	
	/**
	 * Leaves node and kind null, so toString falls back to Object.toString and getChildCount
	 * returns -1.
	 */
	public NodeWrapper() {
	}

	private void updateKind() {
		if (this.node instanceof Applikation) {
			this.kind = Type.Applikation;
		} else if (this.node instanceof Abstraktion) {
			this.kind = Type.Abstraktion;
		} else {
			// Anything that is neither Applikation nor Abstraktion becomes Variable, including a
			// null node when assertions are off.
			assert this.node instanceof Variable;
			this.kind = Type.Variable;						
		}
	}
	
	
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public Type getKind() {
		return kind;
	}
	
	public SimpleLambdaKalkuelTerm getNode() {
		return node;
	}
	
	public void setNode(SimpleLambdaKalkuelTerm node) {
		this.node = node;
		// Re-deriving here overwrites a kind that was given explicitly in the constructor.
		updateKind();
	}	

	@Override
	public String toString() {
		if(this.node != null) {
			return this.node.toString();
		}
		log.debug("node war null");
		return super.toString();
	}
	

	/**
	 * Uses the same three fields as equals, so equal wrappers hash alike.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + index;
		result = PRIME * result + ((kind == null) ? 0 : kind.hashCode());
		result = PRIME * result + ((node == null) ? 0 : node.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final NodeWrapper other = (NodeWrapper) obj;
		if (index != other.index)
			return false;
		if (kind == null) {
			if (other.kind != null)
				return false;
		} else if (!kind.equals(other.kind))
			return false;
		if (node == null) {
			if (other.node != null)
				return false;
		} else if (!node.equals(other.node))
			return false;
		return true;
	}
	
}
