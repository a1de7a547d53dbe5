package datenstruktur;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/**
 * Abstraction of v over the body t. It is built either by the two-argument constructor or by the
 * builder through addChild, first the variable and then the body.
 */
public class Abstraktion extends AbstractLambdaKalkuelTerm implements ChildAddable {

    static Category log = Logger.getLogger(Abstraktion.class);
        
	static {
		log.info(Abstraktion.class);
	}
    
    
	private Variable v;

	private LambdaKalkuelTerm t;

	/**
	 * A single backslash, so toString renders terms like (\x.(x y)).
	 */
	static String lambdaSign = "\\";

	/**
	 * Number of children already set; 2 means the term is complete.
	 */
	private int childAddedCounter = 0;

    /**
     * Candidate names for newVar, tried in this order.
     */
    static final String[] posVars = { "a", "b", "c", "d", "e", "f", "g", "h",
            "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u",
            "v", "w", "x", "y", "z" };

    
    
	public Abstraktion(Variable v, LambdaKalkuelTerm t) {
		if (v == null || t == null) {
			throw new IllegalArgumentException(
					"Es sind keine null-Werte erlaubt.");
		}
		this.v = v;
		this.t = t;
		childAddedCounter = 2;
	}

	/**
	 * v and t stay null until addChild has run twice, and most methods dereference them.
	 */
	public Abstraktion() {}

	public boolean isVarFree(Variable var) {
		if (!v.equals(var) && t.isVarFree(var)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Substitutes toUse for v in t. When marking, the abstraction is kept around the marked body
	 * and its variable is flagged as replacement; otherwise the substituted body alone is
	 * returned.
	 */
	public LambdaKalkuelTerm appli(LambdaKalkuelTerm toUse, boolean markOnly){
	    LambdaKalkuelTerm newt = t.replaceAll(v, toUse, markOnly);
	    if(markOnly){
	        Abstraktion erg = this.clone();
	        erg.t = newt;
	        // erg is a clone, so the mark does not reach this.v.
	        erg.v.markAsRepalcement();
	        return erg;
	    }else{
	        return newt;
	    }
	}
	
	
	public boolean betaRedSteppPossible() {
		return t.betaRedSteppPossible();
	}

	public LambdaKalkuelTerm replaceAll(Variable toReplace,
			LambdaKalkuelTerm toReplaceWith, boolean markOnly) {
		Abstraktion erg = this.clone();
		// Occurrences of toReplace below here are bound by v, so nothing is substituted.
		if (v.equals(toReplace)) {
			log.debug("ich mache nix");
			return erg;
		}
		Set<Variable> allVars = new HashSet<Variable>();
		t.getAllVar(allVars);
		log.debug(new StringBuilder("All Vars enthält ").append(allVars.size())
				.append(" Elemente").toString());

		// t muss nur dann transformiert werden, wenn t die zu ersetzende
		// Variable beinhaltet und die ersetzende Variable die Substitutionsbedingung
		// von v verletzt.
		boolean toReplaceIsInT = allVars.contains(toReplace);
		// Capture case: toReplaceWith has v free. Replacing y with x in (\x.(x y)) first renames x
		// to the first name used neither in the body nor in toReplaceWith, giving (\a.(a x)).
		if (toReplaceIsInT && (toReplaceWith.isVarFree(v))) {
			log.debug("Var umbennene!");
			// es muss eine neue Variable her, die dann substituiert wird.
			Variable newVar;
			// In mark mode the variable keeps its name and is only flagged; the actual renaming
			// happens in the non-marking step.
			if(markOnly){
			    newVar = v.clone();
			    newVar.markAsWillBeRenamed();
			}else{
			    toReplaceWith.getAllVar(allVars);
			    newVar = newVar(allVars);
			}
			erg.v = newVar;
			// hier einmal nicht markieren
			erg.t = t.replaceAll(v, newVar, false);
			// Substituting after the rename keeps the free v of toReplaceWith from being bound.
			erg.t = erg.t.replaceAll(toReplace, toReplaceWith, markOnly);
			return erg;
		} else {
			log.debug("klassik");
			erg.t = t.replaceAll(toReplace, toReplaceWith, markOnly);
			return erg;
		}
	}

	public String toString() {
	    return markString(new StringBuilder("(").append(lambdaSign).append(v).
	            append(".").append(t).append(")").toString());      
	}

	public void addChild(LambdaKalkuelTerm toAdd) {
		if (toAdd == null) {
			throw new IllegalArgumentException(
					"Es sind keine null-Werte erlaubt.");
		}
		if (childAddedCounter == 0 && toAdd instanceof Variable) {
			this.v = (Variable) toAdd;
			childAddedCounter++;
		} else if (childAddedCounter == 1) {
			this.t = toAdd;
			childAddedCounter++;
		} else {
			throw new IllegalStateException(
					"addChild darf nur zwei Mal aufgerufen werde. Beim ersten mal muss eine Variable übergeben werden.");
		}
	}

	/**
	 * @return Returns the t.
	 */
	public LambdaKalkuelTerm getT() {
		return t;
	}

	/**
	 * @return Returns the v.
	 */
	public Variable getV() {
		return v;
	}

	/**
	 * The bound variable is included too, so newVar also avoids names that are only bound.
	 */
	public void getAllVar(Set<Variable> toAddIn) {
		toAddIn.add(v);
		t.getAllVar(toAddIn);
	}

	public int hashCode() {
		final int PRIME = 31;
		int result = 1;
		result = PRIME * result + ((t == null) ? 0 : t.hashCode());
		result = PRIME * result + ((v == null) ? 0 : v.hashCode());
		return result;
	}

	/**
	 * Names are compared literally, so (\x.x) and (\y.y) are not equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Abstraktion other = (Abstraktion) obj;
		if (t == null) {
			if (other.t != null)
				return false;
		} else if (!t.equals(other.t))
			return false;
		if (v == null) {
			if (other.v != null)
				return false;
		} else if (!v.equals(other.v))
			return false;
		return true;
	}

	/**
	 * Goes through the checked constructor, so it throws IllegalArgumentException while v or t is
	 * null. Marks on the abstraction itself are not copied.
	 */
	public Abstraktion clone() {
		return new Abstraktion(this.v.clone(), this.t.clone());
	}

	/**
	 * The abstraction itself is never a redex, so the step goes into the body.
	 */
	public LambdaKalkuelTerm betaRedStepp(boolean markOnly) {
			Abstraktion erg = clone();
			erg.t = t.betaRedStepp(markOnly);
			return erg;
	}
    
    /** Liefert eine Variable deren Name noch nicht vergeben ist. 
     * 
     * 
     * @param allVars Alle in bereits vergebenen Variablen.
     * @return Eine Variable mit eindeutigem Namen.
     */
    public Variable newVar(Set<Variable> allVars){
        Variable newVar = null;
        POS_VAR_LOOP: for (String posVarName : posVars) {
            Variable toTest = new Variable(posVarName);
            if(!allVars.contains(toTest)){
                // gefunden
                newVar = toTest;
                break POS_VAR_LOOP;
            }
        }
        if(newVar == null){
            // alle Variablen-Namen die aus nur einem Buchstaben bestehen 
            // sind bereits vergeben. 
            log.debug("Alle Variablen-Namen die aus nur einem Buchstaben bestehen sind bereits vergeben. ");
            POS_VAR_NAME_LOOP: for (int i = 1; i < 100; i++) {
                POS_VAR_LOOP: for (String posVarName : posVars) {
                    Variable toTest = new Variable(new StringBuilder(posVarName).append(i).toString());
                    if(!allVars.contains(toTest)){
                        // gefunden
                        newVar = toTest;
                        break POS_VAR_NAME_LOOP;
                    }
                }
            }
        }
        if(newVar == null){
            // Alle die bisher keine Erfolg hatten
            newVar = new Variable(new StringBuilder("a").append(System.currentTimeMillis()).toString());
        }
        
        return newVar;
    }


}
