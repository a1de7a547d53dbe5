/*
 * Leaf term holding a variable name. It is never reducible, is free only in itself, and under
 * substitution turns into a copy of the replacement or, in mark mode, a marked copy of itself.
 * Equality and hashing use the name alone, so marked and unmarked copies compare equal.
 */
package datenstruktur;

import java.util.Set;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

public class Variable extends AbstractLambdaKalkuelTerm {
	
    static Category log = Logger.getLogger(Variable.class);
	
	static {
		log.info(Variable.class);
	}
	
	

	String varName;

	public Variable(String varName) {
		this.varName = varName;
	}

	public boolean betaRedSteppPossible() {
		return false;
	}

	public boolean isVarFree(Variable var) {
		return equals(var);
	}

	/**
	 * Cloning the replacement keeps each substituted occurrence independent of the others.
	 */
	public LambdaKalkuelTerm replaceAll(Variable toReplace, LambdaKalkuelTerm toReplaceWith, boolean markOnly) {
		if (this.equals(toReplace)) {
		    if(markOnly){
		        log.debug(new StringBuilder(String.valueOf(varName)).append(" markiert").toString());
		        Variable res = this.clone();
		        res.markAsWillBeReplaced();
		        return res;
		    }
		    return toReplaceWith.clone();
		} else {
			return clone();
		}
	}

	public String toString() {
		return markString(varName);
	}
    
    public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + ((varName == null) ? 0 : varName.hashCode());
		return result;
	}

	/**
	 * Marks are ignored here, so set lookups by name also find marked variables.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Variable other = (Variable) obj;
		if (varName == null) {
			if (other.getVarName() != null)
				return false;
		} else if (!varName.equals(other.getVarName()))
			return false;
		return true;
	}

	/**
	 * @return Returns the varName.
	 */
	public String getVarName() {
		return varName;
	}
	
	public void getAllVar(Set<Variable> toAddIn){
	    toAddIn.add(this);
	}

	/**
	 * Only the will-be-renamed mark carries over; the other marks are dropped.
	 */
	public Variable clone() {
		Variable clone = new Variable(varName);
		if(this.isMarkedAsWillBeRenamed()){
			clone.markAsWillBeRenamed();
		}
		return clone;
	}
	
	
	/**
	 * Nothing to reduce, so an unchanged copy is returned.
	 */
	public LambdaKalkuelTerm betaRedStepp(boolean markOnly){
		// kann nicht wirklich sein...
		log.warn("das sollte man nicht machen");
		return clone();
	}
    
}
