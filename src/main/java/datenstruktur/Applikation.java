/*
 * Application node of a lambda term, pairing a function term t1 with an argument term t2, built
 * either by the two-argument constructor or empty and then filled by addChild, first t1 then t2.
 * Reduction follows normal order: a redex at this node is applied through Abstraktion.appli before
 * anything inside it. Every operation returns new cloned terms, and with markOnly the result keeps
 * the old shape with the affected parts marked for display.
 */
package datenstruktur;

import java.util.Set;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

public class Applikation extends AbstractLambdaKalkuelTerm implements ChildAddable{

    static Category log = Logger.getLogger(Applikation.class);
        
	static {
		log.info(Applikation.class);
	}
	
    
    private LambdaKalkuelTerm t1;
    
    private LambdaKalkuelTerm t2;

    /** interne Variable, für die Methode addChild. Sie überwacht, ob die richtige Anzahl von Kindern gesetzt ist.
     * 
     */
    private int childAddedCounter = 0;

	public Applikation(LambdaKalkuelTerm t1, LambdaKalkuelTerm t2) {
		if(t1 == null || t2 == null){
			throw new IllegalArgumentException("Es sind keine null-Werte erlaubt.");}
		
		this.t1 = t1;
		this.t2 = t2;
		// Marks both children as set, so a later addChild call throws.
		childAddedCounter = 2;
	}

	public Applikation() {
	    
	}
	
	/**
	 * True when var occurs free in either side.
	 */
	public boolean isVarFree(Variable var) {
		if (!t1.isVarFree(var) && !t2.isVarFree(var)) {
			return false;
		} else {
			return true;
		}
	}

	public boolean canDirectAppli() {
		return t1 instanceof Abstraktion;
	}
	
	
	/**
	 * Only an Abstraktion in function position can be applied; for example ((\x.x) y) yields y,
	 * while (y z) throws IllegalStateException.
	 */
	public LambdaKalkuelTerm appli(boolean markOnly) {
		if (canDirectAppli()) {
			Abstraktion abs = (Abstraktion) t1;
			return abs.appli(t2, markOnly);
		} else {
			String error = "Es ist nicht möglich diese Applikation anzuwenden.";
			log.error(error);
			throw new IllegalStateException(error);
		}
	}
    

	public boolean betaRedSteppPossible() {
		if (canDirectAppli() || t1.betaRedSteppPossible()
				|| t2.betaRedSteppPossible()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Substitutes in both sides independently; capture-avoiding renaming happens in the
	 * Abstraktion nodes below.
	 */
	public LambdaKalkuelTerm replaceAll(Variable v, LambdaKalkuelTerm t,
			boolean markOnly) {
		Applikation erg = clone();
		erg.t1 = t1.replaceAll(v, t, markOnly);
		erg.t2 = t2.replaceAll(v, t, markOnly);
		return erg;
	}

	public String toString() {
	    return markString(new StringBuilder("(").append(t1).append(" ").
	            append(t2).append(")").toString());
	}

	/**
	 * The builder pushes an application twice, so each pop supplies one child; a third call
	 * throws.
	 */
	public void addChild(LambdaKalkuelTerm toAdd) {
		if (childAddedCounter == 0) {
			this.t1 = toAdd;
			childAddedCounter++;
		} else if (childAddedCounter == 1) {
			this.t2 = toAdd;
			childAddedCounter++;
		} else {
			throw new IllegalStateException();
		}
	}

	/**
	 * @return Returns the t1.
	 */
	public LambdaKalkuelTerm getT1() {
		return t1;
	}

	/**
	 * @return Returns the t2.
	 */
	public LambdaKalkuelTerm getT2() {
		return t2;
	}

	public void getAllVar(Set<Variable> toAddIn){
		t1.getAllVar(toAddIn);
		t2.getAllVar(toAddIn);
	}

	/**
	 * Structural hash and equality over the children only; marks are ignored.
	 */
	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + ((t1 == null) ? 0 : t1.hashCode());
		result = PRIME * result + ((t2 == null) ? 0 : t2.hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Applikation other = (Applikation) obj;
		if (t1 == null) {
			if (other.t1 != null)
				return false;
		} else if (!t1.equals(other.t1))
			return false;
		if (t2 == null) {
			if (other.t2 != null)
				return false;
		} else if (!t2.equals(other.t2))
			return false;
		return true;
	}

	/**
	 * Needs both children set, otherwise the constructor throws IllegalArgumentException; the new
	 * node carries no marks of its own.
	 */
	public Applikation clone() {
		return new Applikation(t1.clone(), t2.clone());
	}
	
	
	public LambdaKalkuelTerm betaRedStepp(boolean markOnly){
		// A redex at this node wins over redexes inside it. If neither side is reducible and t1 is
		// not an Abstraktion, the else branch reaches appli, which throws, so betaRedSteppPossible
		// must hold before calling.
		if ((t1.betaRedSteppPossible()||t2.betaRedSteppPossible()) && (!canDirectAppli())) {
			Applikation erg = clone();
			if (t1.betaRedSteppPossible()) {
			    log.debug("Werde ersten Term reduzieren");
				erg.t1 = t1.betaRedStepp(markOnly);
			} else{
			    log.debug("Werde zweiten Term reduzieren");
				erg.t2 = t2.betaRedStepp(markOnly);
			}
			return erg;
		}
		else{
		    log.debug("Werde direkt anwenden");
			LambdaKalkuelTerm appliResult = appli(markOnly);
			// In mark mode the application is kept: t1 becomes the abstraction with its bound
			// variable and the occurrences to replace marked, and t2 is marked as the replacement.
			if(markOnly){
			    Applikation erg = clone();
			    erg.t1 = appliResult;
			    erg.t2.markAsRepalcement();
			    return erg;
			}else{
			    return appliResult;
			}
			
		}
	}
	
}
