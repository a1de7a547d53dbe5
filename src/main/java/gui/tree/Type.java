/*
 * Node kinds of the lambda term tree, used for children, leaves and icons.
 */
package gui.tree;

public enum Type {
	Abstraktion,
	Applikation,
	Variable
}
