/*
 * Swing action that moves the shared lambda term model on by one beta-reduction step, either only
 * marking the next redex or carrying it out, depending on markOnly. It replaces the model's term
 * and notifies observers. As an observer of the same model, it re-evaluates its enabled state on
 * every notification.
 */
package gui.listener;

import datenstruktur.SimpleLambdaKalkuelTerm;
import datenstruktur.model.LambdaKalkuelTermModel;
import datenstruktur.model.NotificationTypes;

import java.awt.event.ActionEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractAction;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

public class DoReduction extends AbstractAction implements Observer {
	static Category log = Logger.getLogger(DoReduction.class);
    static {log.info(DoReduction.class);}
	private static final long serialVersionUID = 5520588040826811261L;
	
	
	private LambdaKalkuelTermModel model;
	/** true: Markiert die nächste Reduktionsstufe
	 *  false: Führt die Reduktionsstufe aus */
	private boolean markOnly;
	/**
	 * Set to true by NewModelSet or BetaReductionSteppDone notifications and reset by each action;
	 * only a marking action reads it.
	 */
	private boolean updated = false;
	
	
	
	/**
	 * 
	 * @param model
	 * @param markOnly true: Markiert die nächste Reduktionsstufe,
	 * 					false: Führt die Reduktionsstufe aus
	 */
	public DoReduction(LambdaKalkuelTermModel model, boolean markOnly) {
		this.model = model;
		this.markOnly = markOnly;
		model.addObserver(this);
		updateEnabled();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Reset before the step, so the NextBetaReductionSteppMarked notification this action
		// sends leaves a marking action disabled until a new term arrives or a step is done.
		updated = false;
		log.debug("DoReduction called mit markonly="+markOnly);
		if(markOnly) {
			SimpleLambdaKalkuelTerm newModel = model.markBetaRedStepp();			
			model.setModel(newModel);
			model.notifyObservers(NotificationTypes.NextBetaReductionSteppMarked);
		} else {
			SimpleLambdaKalkuelTerm newModel = model.doBetaRedStepp();			
			model.setModel(newModel);
			model.notifyObservers(NotificationTypes.BetaReductionSteppDone);
		}
	}

	private void updateEnabled() {
		// Example: with markOnly=true, a possible step and updated=false, the action is disabled.
		// With markOnly=false, it is enabled whenever a step is possible.
		setEnabled(model.betaRedSteppPossible() && (updated || !markOnly));
	}

	@Override
	public void update(Observable o, Object arg) {
		if(arg instanceof NotificationTypes) {
			NotificationTypes note = (NotificationTypes) arg;
			if(NotificationTypes.NewModelSet.equals(note) || NotificationTypes.BetaReductionSteppDone.equals(note)) {
				updated = true;
			}
		}
		updateEnabled();
	}
}
