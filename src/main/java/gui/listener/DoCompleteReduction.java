package gui.listener;

import datenstruktur.model.LambdaKalkuelTermModel;
import datenstruktur.model.NotificationTypes;

import java.awt.event.ActionEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractAction;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

public class DoCompleteReduction extends AbstractAction implements Observer {
	static Category log = Logger.getLogger(DoCompleteReduction.class);
    static {log.info(DoCompleteReduction.class);}
	
	private static final long serialVersionUID = -8418613984994588662L;
	
	
	private LambdaKalkuelTermModel model; 
	private int maxRuns = 100;
	/**
	 * Set by update: true only while the latest notification was NextBetaReductionSteppMarked.
	 */
	private boolean lastUpdateWasAnMarkOnly = false;
	
	/**
	 * 
	 * @param model
	 * @param maxRuns = das maximum an Betareduktionen die ausgefürt werden sollen
	 * 					Wenn der Term nicht terminiert wird sonst einfach das Programm durchrechnen	
	 */
    public DoCompleteReduction(LambdaKalkuelTermModel model, int maxRuns) {
		this.model = model;
		this.maxRuns = maxRuns; 
		model.addObserver(this);
		updateEnabled();
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// A step already marked in the GUI is performed first, so the marked redex is the one
		// reduced; this step does not count against maxRuns.
		if(lastUpdateWasAnMarkOnly && model.betaRedSteppPossible()) {
			//Reduction ohne ausgeführte Markierung (in GUI) ist nicht vorgesehen
			//Deswegen erst ausführen da User Markierung sehen was wohl zu erwarten ist:
			model.setModel(model.doBetaRedStepp());
			model.notifyObservers(NotificationTypes.BetaReductionSteppDone);
		}
		int remainingRuns = maxRuns;
		
		// Each pass marks and then performs one step, so observers see both states. The
		// post-decrement bounds non-terminating terms: with maxRuns 100, at most 100 passes; with
		// 0 or less, none.
		while (model.betaRedSteppPossible() && remainingRuns-- > 0) {			
			model.setModel(model.markBetaRedStepp());
			model.notifyObservers(NotificationTypes.NextBetaReductionSteppMarked);
			model.setModel(model.doBetaRedStepp());
			model.notifyObservers(NotificationTypes.BetaReductionSteppDone);
		}
		updateEnabled();
	}

	private void updateEnabled() {
		setEnabled(model.betaRedSteppPossible());
	}

	@Override
	public void update(Observable o, Object arg) {
		if(arg instanceof NotificationTypes) {
			NotificationTypes note = (NotificationTypes) arg;
			if(NotificationTypes.NextBetaReductionSteppMarked.equals(note)) {
				lastUpdateWasAnMarkOnly = true;
			} else {
				lastUpdateWasAnMarkOnly = false;
			}
		} else {
			log.debug("arg war kein NotificationType");
		}
		updateEnabled();
	}
}
