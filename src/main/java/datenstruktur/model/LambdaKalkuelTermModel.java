package datenstruktur.model;

import compiler.CompilingException;

import datenstruktur.SimpleLambdaKalkuelTerm;
import datenstruktur.Variable;

import java.util.Observable;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

/**
 * Wrapper um einen anderen SimpleLambdaKalkuelTerm, der alle Methoden an den gewrappten Term
 * delegiert. Hinzu kommt lediglich die Implementation von Observable.
 * 
 *
 */
public class LambdaKalkuelTermModel extends Observable implements
		SimpleLambdaKalkuelTerm {

	static Category log = Logger.getLogger(LambdaKalkuelTermModel.class);
	static {
		log.info(LambdaKalkuelTermModel.class);
	}
	
	private SimpleLambdaKalkuelTerm model;

	private CompilingException compilingException;
	
	/**
	 * Konstruktruktor, setzt den Term dem gedelegt werden soll.
	 * @param model
	 */
	public LambdaKalkuelTermModel(SimpleLambdaKalkuelTerm model) {
		this.model = model;
	}
	
	/**
	 * Leaves the term null. Of the methods shown, only betaRedSteppPossible tolerates that;
	 * toString and the other delegating methods then throw a NullPointerException.
	 */
	public LambdaKalkuelTermModel() {
		this(null);
	}
	
	/**
	 * Setzt den Term dem zugeordnet werden soll; markiert das Objekt als geändert
	 * @param model
	 */
	public void setModel(SimpleLambdaKalkuelTerm model) {
		log.debug("model neu gesetzt");
		this.model = model;

		log.debug("So viele sind an der Änderung interessiert: " + this.countObservers());
		
		// setChanged only raises the flag; observers are informed when notifyObservers is called
		// later, and that call then clears the flag.
		this.setChanged();

	}

	/**
	 * Gibt den Term zurück
	 * @return
	 */
	public SimpleLambdaKalkuelTerm getModel() {
		return model;
	}

	/**
	 * Gibt die compileException zurück, die aufgetreten ist, falls es denn eine gab.
	 * @return
	 */
	public CompilingException getCompilingException() {
		return compilingException;
	}

	/**
	 * Ändert die Fehlermeldung, falls ein compileFehler aufgetreten ist.
	 * @param compilingException
	 */
	public void setCompilingException(CompilingException compilingException) {
		log.debug("Fehler gesetzt.");
		this.compilingException = compilingException;
	
		// Like setModel, this only marks the change, so a term and an error can be set before a
		// single notification.
		this.setChanged();
	}
	
	@Override
	public void notifyObservers(Object arg) {
		super.notifyObservers(arg);
	}
	
	@Override
	public String toString() {
		return model.toString();
	}

	@Override
	public boolean betaRedSteppPossible() {
		// With no term set, no step counts as possible, so callers can check before stepping.
		if (model == null) {
			return false;
		}
		
		return model.betaRedSteppPossible();
	}

	@Override
	public SimpleLambdaKalkuelTerm doBetaRedStepp() {
		return model.doBetaRedStepp();
	}

	@Override
	public boolean isVarFree(Variable var) {
		return model.isVarFree(var);
	}

	@Override
	public SimpleLambdaKalkuelTerm markBetaRedStepp() {
		return model.markBetaRedStepp();
	}

	@Override
	public boolean isMarkedAsReplacement() {
		return model.isMarkedAsReplacement();
	}

	@Override
	public boolean isMarkedAsWillBeRenamed() {
		return model.isMarkedAsWillBeRenamed();
	}

	@Override
	public boolean isMarkedAsWillBeReplaced() {
		return model.isMarkedAsWillBeReplaced();
	}

}
