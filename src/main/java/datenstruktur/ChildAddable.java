/*
 * Lets the builder attach child terms to a node, one per call.
 */
package datenstruktur;

public interface ChildAddable {
	void addChild(LambdaKalkuelTerm toAdd);
}
