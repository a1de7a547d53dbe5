package datenstruktur;

import gui.MainProperties;

/**
 * Base for all terms. It holds the three display marks and wraps the toString output in HTML font
 * tags when a mark is set. Marks are only ever set, never cleared, so the reduction code sets them
 * on clones.
 */
abstract class AbstractLambdaKalkuelTerm implements LambdaKalkuelTerm{
    
    private boolean markedAsReplacement = false;
    private boolean markedAsWillBeRenamed = false;
    private boolean markedAsWillBeReplaced = false;
    
    /**
     * The colours are read once per instance when it is constructed, with these defaults when a
     * key is absent. A later property change does not affect terms that already exist.
     */
    private String color4Replacement = MainProperties.getInstance().getProperty("color4Replacement","#0000FF");
    private String color4WillBeRenamed = MainProperties.getInstance().getProperty("color4WillBeRenamed","#C0C0C0");
    private String color4WillBeReplaced = MainProperties.getInstance().getProperty("color4WillBeReplaced","#FF0000");
    
    /* (non-Javadoc)
     * @see datenstruktur.LambdaKalkuelTerm#markAsRepalcement()
     */
    @Override
    public void markAsRepalcement(){
        markedAsReplacement = true;
    }
    
    /* (non-Javadoc)
     * @see datenstruktur.LambdaKalkuelTerm#markAsWillBeRenamed()
     */
    @Override
    public void markAsWillBeRenamed(){
        markedAsWillBeRenamed = true;
    }
    
    /* (non-Javadoc)
     * @see datenstruktur.LambdaKalkuelTerm#markAsWillBeReplaced()
     */
    @Override
    public void markAsWillBeReplaced(){
        markedAsWillBeReplaced = true;
    }
    
    
    /* (non-Javadoc)
     * @see datenstruktur.LambdaKalkuelTerm#isMarkedAsReplacement()
     */
    @Override
    public boolean isMarkedAsReplacement(){
        return markedAsReplacement;
    }
    
    /* (non-Javadoc)
     * @see datenstruktur.LambdaKalkuelTerm#isMarkedAsWillBeRenamed()
     */
    @Override
    public boolean isMarkedAsWillBeRenamed(){
        return markedAsWillBeRenamed;
    }
    
    /* (non-Javadoc)
     * @see datenstruktur.LambdaKalkuelTerm#isMarkedAsWillBeReplaced()
     */
    @Override
    public boolean isMarkedAsWillBeReplaced(){
        return markedAsWillBeReplaced;
    }
    
    
    /* (non-Javadoc)
     * @see datenstruktur.LambdaKalkuelTerm#doBetaRedStepp()
     */
    @Override
    public LambdaKalkuelTerm doBetaRedStepp(){
        // Performs the substitution, while markBetaRedStepp only flags the places that would
        // change.
        return betaRedStepp(false);
    }

    /* (non-Javadoc)
     * @see datenstruktur.LambdaKalkuelTerm#markBetaRedStepp()
     */
    @Override
    public LambdaKalkuelTerm markBetaRedStepp(){
        return betaRedStepp(true);
    }
    
    /* (non-Javadoc)
     * @see datenstruktur.LambdaKalkuelTerm#clone()
     */
    @Override
    public abstract LambdaKalkuelTerm clone();
    
    /** Markiert ein String um damit darzustellen, dass er im Begriff ist geändert zu werden.
     * 
     * @param toMark der zu markierende String.
     * @return der markierte String.
     */
    protected String markStringAsReplacement(String toMark){
        // With the default colour, "x" becomes <font color='#0000FF'>x</font>.
        return new StringBuilder("<font color='").append(color4Replacement).append("'>").
        append(toMark).append("</font>").toString();
    }
    
    /** Markiert ein String um damit darzustellen, dass er im Begriff ist umbenannt zu werden.
     * 
     * @param toMark der zu markierende String.
     * @return der markierte String.
     */
    protected String markStringAsWillBeRenamed(String toMark){
        return new StringBuilder("<font color='").append(color4WillBeRenamed).append("'>").
        append(toMark).append("</font>").toString();
    }
    
    /** Markiert ein String um damit darzustellen, dass er im kommen ist, ersetzt zu werden.
     * 
     * @param toMark der zu markierende String.
     * @return der markierte String.
     */
    protected String markStringAsWillBeReplaced(String toMark){
        return new StringBuilder("<font color='").append(color4WillBeReplaced).append("'>").
        append(toMark).append("</font>").toString();
    }
    
    /** Markiert ein String z.B. je nach dem ob der Term, der den String repräsentiert, der Ersatz die zu ersetzende Variable, usw. ist.
     * 
     * @param toMark der zu markierende String.
     * @return der markierte String.
     */
    protected String markString(String toMark){
        // This order sets precedence: replacement beats will-be-renamed, which beats
        // will-be-replaced. Only one colour is used even when several marks are set.
        if(isMarkedAsReplacement()){
            return markStringAsReplacement(toMark);
        }
        if(isMarkedAsWillBeRenamed()){
            return markStringAsWillBeRenamed(toMark);
        }
        if(isMarkedAsWillBeReplaced()){
            return markStringAsWillBeReplaced(toMark);
        }
        return toMark;
    }
    
}
