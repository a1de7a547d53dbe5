/*
 * Parses the input field's text with LambdaParser and puts the resulting term into the shared
 * model, notifying NewModelSet. On a CompilingException it instead stores the exception in the
 * model and notifies ErrorOccured. It listens to the field's caret so it is enabled only while the
 * field holds text.
 */
package gui.listener;

import compiler.CompilingException;
import compiler.LambdaParser;

import datenstruktur.SimpleLambdaKalkuelTerm;
import datenstruktur.model.LambdaKalkuelTermModel;
import datenstruktur.model.NotificationTypes;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

public class ParserAction extends AbstractAction implements CaretListener{
	static Category log = Logger.getLogger(ParserAction.class);
    static {log.info(ParserAction.class);}
	
	private static final long serialVersionUID = -460582889324441859L;

	private JTextComponent inputField;
	private LambdaParser lambdaParser;
	private LambdaKalkuelTermModel model; 
	
	
	public ParserAction(JTextComponent inputField, LambdaKalkuelTermModel model,
			LambdaParser lambdaParser) {
		super();
		this.inputField = inputField;
		this.model = model;
		this.lambdaParser = lambdaParser;
		// The caret moves with every edit, so enabled follows the content; the following call
		// covers text present before any caret event.
		inputField.addCaretListener(this);
		updateEnabeld();
	}


	@Override
	public void actionPerformed(ActionEvent ae) {
		String toParse = inputField.getText();
		log.debug("Ich werde parssen lassen: "+toParse);
		try {
			SimpleLambdaKalkuelTerm lambdaKalkuelTerm = lambdaParser.parse(toParse);
			log.debug("Das kam bei raus: "+lambdaKalkuelTerm.toString());
			model.setModel(lambdaKalkuelTerm);
			model.notifyObservers(NotificationTypes.NewModelSet);
		} catch (CompilingException e) {
			model.setCompilingException(e);
			model.notifyObservers(NotificationTypes.ErrorOccured);
		}		
	}


	public void updateEnabeld() {
		// An empty field disables the action; whitespace still counts, so " " enables it.
		setEnabled(inputField.getText().length() > 0);			
	}	
	
	@Override
	public void caretUpdate(CaretEvent e) {
		updateEnabeld();
	}
	
}
