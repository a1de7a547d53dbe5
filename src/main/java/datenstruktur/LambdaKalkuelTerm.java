package datenstruktur;

import java.util.Set;

/** Interface das Termine im Lambda-Kalkül darstellt.
 * 
 *  Alle Terme im Lambda-Kalkül könne geklont werden.
 * 
 */
public interface LambdaKalkuelTerm extends SimpleLambdaKalkuelTerm{

    /** Führt genau eine Beta-Reduktion aus.
     * 
     * markOnly Gibt an, was mit den Variablen passieren soll. Bei true werden nur
     * die Uhrsprungstermine gebildet. Bei false sollen die zu ersetzenden Variablen
     * und die, die umbennant werden ersetzt, bzw. umbenannt werden.
     * @param markOnly 
     * @return der Term der sich durch diese Reduktion ergibt.
     */
    public abstract LambdaKalkuelTerm betaRedStepp(boolean markOnly);

    /** Sammelt alle Variablen in einem Set. Dies ist keine Mengenoperation sondern fügt wirklich nur hinzu. Je nach dem was vorher im Set war kann also gleiches
     *  doppelt enhalten sein. Es ist dann Sache der set-Implementation darauf zu reagieren.
     * 	
     * @param toAddIn Die Menge in der die im Term enthaltenen Variablen eingetragen werden sollen.
     */
    public abstract void getAllVar(Set<Variable> toAddIn);

    /**
     * Ersetzt alle vorkommen der Variable toReplace in allen Termen die dem Term untergeordnet sind durch den Term toReplaceWith.
     * 
     * @param toReplace die durch toReplaceWith zu ersetzende Variable. Achtung es sollte geprüft sein, ob die Substitutionsbedingung wirklich erfüllt ist.
     * @param toReplaceWith der Term mit dem toReplace zu erstezten ist.
     * @param markOnly  Gibt an, was mit den Variablen passieren soll. Bei true werden nur
     *  alle Vorkommen der toReplace variable gekennzeichnet, die Stellen an die ein gefundener Term eingehängt werden soll. Bei false sollen die zu ersetzenden Variablen
     * und die, die umbennant werden ersetzt, bzw. umbenannt werden.
     * @return Das neue Objekt bei dem nun toReplaceWith statt toReplace im Term enthalten ist.
     */
    public abstract LambdaKalkuelTerm replaceAll(Variable toReplace,
    		LambdaKalkuelTerm toReplaceWith, boolean markOnly);

    /**
     * Must copy deeply: marks are set on children of clones, so shared children would mark the
     * original term.
     */
    public abstract LambdaKalkuelTerm clone();
    
    /**
     * Markiert diesen Term als den Term, der die Variable im Haupt-Term ersetzen wird.
     */
    void markAsRepalcement();


    /**
     * Markiert diesen Term als den Term, der im Begriff ist umbenannt zu werden.
     */
    void markAsWillBeRenamed();

    /**
     *  Markiert diesen Term als den Term, der im Begriff ist ersetzt zu werden.
     */
    void markAsWillBeReplaced();

    /** Führt genau eine Beta-Reduktion aus.
     * 
     * @return der Term der sich durch diese Reduktion ergibt.
     */
    LambdaKalkuelTerm doBetaRedStepp();

    /** Führt genau eine Beta-Reduktion aus.
     * Markiert die umgeänderten Stellen.
     * 
     * @return der Markierte Term der sich durch diese Reduktion ergibt.
     */
    LambdaKalkuelTerm markBetaRedStepp();

}
