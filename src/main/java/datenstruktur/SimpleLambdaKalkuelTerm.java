/*
 * Read-only view of a lambda term: reduction steps, reducibility and free-variable checks, mark
 * queries, and structural equality with matching hash codes.
 */
package datenstruktur;

public interface SimpleLambdaKalkuelTerm {

	
	SimpleLambdaKalkuelTerm doBetaRedStepp();
	
	boolean betaRedSteppPossible();

	boolean isVarFree(Variable var);

	SimpleLambdaKalkuelTerm markBetaRedStepp();

	boolean isMarkedAsReplacement();

	boolean isMarkedAsWillBeRenamed();

	boolean isMarkedAsWillBeReplaced();


	String toString();

	boolean equals(Object obj);

	int hashCode();
	
}
