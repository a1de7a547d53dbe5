/*
 * Draws each NodeWrapper of the lambda term tree with the term's text, plus an icon and a tooltip
 * chosen by the node's kind. Icon paths and tooltip texts come from the message bundle.
 * DefaultTreeCellRenderer first applies its usual selection and focus styling, and then the icon
 * and tooltip are replaced.
 */
package gui.tree;

import gui.Messages;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;

class LambdaIconTreeCellRenderer extends DefaultTreeCellRenderer {
	static Category log = Logger.getLogger(LambdaIconTreeCellRenderer.class);
    static {log.info(LambdaIconTreeCellRenderer.class);}

	
	private static final long serialVersionUID = -6444935570248322543L;
	
	/**
	 * Resource paths come from the message bundle and are resolved through the class loader once
	 * per renderer instance.
	 */
	Icon varIcon = new ImageIcon(getClass().getClassLoader().getResource(Messages.getString("TreeView.IconVar")));
	Icon applIcon = new ImageIcon(getClass().getClassLoader().getResource(Messages.getString("TreeView.IconAppl")));
	Icon abstrIcon = new ImageIcon(getClass().getClassLoader().getResource(Messages.getString("TreeView.IconAbstr")));
	
	
	@Override
	public Component getTreeCellRendererComponent(final JTree tree,
			final Object value, final boolean sel, final boolean expanded,
			final boolean leaf, final int row, final boolean hasFocus) {
		Icon iconToDislpay;
		String stringToDislpay;
		String tooltipToDislpay;
		
	
		if(value instanceof NodeWrapper) {
			NodeWrapper valueNode = (NodeWrapper) value;
			if (Type.Variable.equals(valueNode.kind)) {
				stringToDislpay = value.toString();
				iconToDislpay = this.varIcon;
				tooltipToDislpay = Messages.getString("TreeView.TooltipVar");
			} else if (Type.Applikation.equals(valueNode.kind) ) {
				stringToDislpay = value.toString();
				iconToDislpay = this.applIcon;
				tooltipToDislpay = Messages.getString("TreeView.TooltipAppl");
			} else  {
				// Any kind other than Variable or Applikation is drawn as an abstraction; the
				// assert checks this only when assertions are enabled.
				assert Type.Abstraktion.equals(valueNode.kind);
				stringToDislpay = value.toString();
				iconToDislpay = this.abstrIcon;
				tooltipToDislpay = Messages.getString("TreeView.TooltipAbst");
			}
				
			// Passing the string makes the label show the term's toString. The super call must
			// come first because it sets its own default icon, which setIcon then overrides.
			super.getTreeCellRendererComponent(tree, stringToDislpay, sel,
					expanded, leaf, row, hasFocus);
				
			setIcon(iconToDislpay);
			setToolTipText(tooltipToDislpay);
		} else {
			log.warn("Falscher value Type");
		}
		return this;
	}
}
