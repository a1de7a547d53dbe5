package datenstruktur;

import java.util.Stack;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/** Dieser Builder baut Lambda-Calcul-Terme auf. 
 * 
 */
public class LambdaKalkuelTermBuilder {

	static Category log = Logger.getLogger(LambdaKalkuelTermBuilder.class);
	
	static {
		log.info(LambdaKalkuelTermBuilder.class);
	}
	
	
	
	/**
	 * Each abstraction or application is pushed once per child it still needs, and every added
	 * term pops one entry. appl(); var("x"); var("y") leaves the stack empty.
	 */
	private Stack<ChildAddable> stack = new Stack<ChildAddable>();
	
	private LambdaKalkuelTerm root = null;
	

	/**
	 * Erzeugt eine Applikation.
	 */
	public void appl() {
		log.debug("appl");
		Applikation a = new Applikation();
		// The first term created becomes root and is never replaced. With assertions off, adding
		// to an empty stack after that makes pop throw EmptyStackException.
		if (root == null) {
			// entspricht dem Fall das es sich bei der Applikation um die 
			// gesamte Anwendung handelt.
			root = a;
		} else {
			// entspricht den Fällen, in denen schon etwas auf dem Stack ist und die jetzige
			// Applikation nur ein Untergeordnerter Term ist..
			assert (!stack.empty());
			
			ChildAddable c = stack.pop();
			c.addChild(a);
		}
		stack.push(a);
		stack.push(a);
	}

	
	/** Erzeugt mehrere Applikation verschachtelt
	 * nach folgendem Schema
	 * manyAppl(0) => nichts nix
	 * manyAppl(1) => appl();
	 * manyAppl(2) => appl(); appl();
	 * manyAppl(3) => appl(); appl(); appl();
	 * manyAppl(4) => appl(); appl(); appl(); appl();
	 * 
	 * @param anz
	 */
	public void manyAppl(int anz) {
		// anz 0 does nothing.
		if(anz<0){
			throw new IllegalArgumentException("anz muss positiv sein.");
		}
		int anzAnwendungen = anz;
		while (anzAnwendungen>0) {
			appl();
			anzAnwendungen--;
		}
	}

	/** Signalisiert das die Erzeugung einer Applikation beendet wurde.
	 * 
	 */
	public void applEnd() {
	    // Only logs; the application is closed implicitly once its two stack entries are consumed.
	    log.debug("applEnd");
	}

	/** Erzeugt eine Abstraktion
	 * 
	 */
	public void abst() {
		log.debug("abstr");
		Abstraktion a = new Abstraktion();
		if (root == null) {
			root = a;
		} else {
			assert(!stack.empty());
			ChildAddable c = stack.pop();
			c.addChild(a);
		}
		stack.push(a);
		stack.push(a);
	}

	/** Erzeugt eine Variable mit dem Namen name.
	 * 
	 * @param name
	 */
	public void var(String name) {
		log.debug("var");
		Variable var = new Variable(name);
		if (root == null) {
			root = var;
		} else {
			assert(!stack.empty());
			ChildAddable c = stack.pop();
			c.addChild(var);
		}
	}

	/**
	 * 
	 * @return liefert das Ergebniss des Bauvorganges.
	 */
	public SimpleLambdaKalkuelTerm getBuildingResult() {
		// An incomplete term is still returned and only logged.
		if(!stack.empty()){
			log.error("Der Aufbau des Terms war noch nicht beendet.");
		}
		return root;
	}

}
