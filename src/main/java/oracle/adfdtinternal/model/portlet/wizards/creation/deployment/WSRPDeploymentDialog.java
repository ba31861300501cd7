/*
 * Builds and backs the dialog in which the user picks a portlet deployment type, WSRP or JSR168,
 * and can choose to hide the dialog on later deployments. getDialog creates a hint label, two
 * grouped radio buttons and a checkbox, lays them out in a one-page dialog with OK disabled,
 * preselects the radio for deployType, then calls validateFields to enable OK. The instance
 * listens to its own controls: radio action events rewrite deployType and checkbox item events
 * rewrite skipDialog. After the dialog has run, callers read getDeployType and isSkipDialog.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.deployment;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.DocumentEvent;

import oracle.adfdtinternal.model.portlet.wizards.creation.deployment.resource.WSRPDeploymentBundle;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;

public class WSRPDeploymentDialog implements ActionListener, ItemListener
{
    public static final int TYPE_WSRP = 1;
    public static final int TYPE_JSR168 = 2;
    /**
     * Mirrors the checkbox state; the deployment plugin saves it so that later deployments can
     * skip the dialog.
     */
    private boolean skipDialog = false;
    private JCheckBox skipDlgCheckBox = null;
    private JRadioButton typeJsr168 = null;
    private JRadioButton typeWsrp = null;
    /**
     * Assigned only in getDialog, like the controls; validateFields dereferences all of them, so
     * getDialog must run first.
     */
    private JEWTDialog dlg = null;
    private final String CLASS_NAME = this.getClass().getName();
    /**
     * Defaults to WSRP and changes only through the constructor or a click on a radio button.
     */
    private int deployType = TYPE_WSRP;

    public WSRPDeploymentDialog()
    {            
        super();
    }

    /**
     * Any value other than TYPE_WSRP makes getDialog preselect the JSR168 button.
     */
    public WSRPDeploymentDialog(int deployType)
    {
        super();
        this.deployType = deployType;
    }
    
    /**
     * Each call builds new controls and a new dialog and replaces the fields, so listeners and
     * getters then track the latest dialog only.
     */
    public JEWTDialog getDialog()
    {
        JPanel panel = new JPanel(new GridBagLayout());

        skipDlgCheckBox = 
            new JCheckBox("<HTML>" + sBundle.getString("WSRPDEPLOY_HIDE_DIALOG_LABEL") + "</HTML>");
        // TOP aligns the first line of the HTML text with the box.
        skipDlgCheckBox.setVerticalTextPosition(AbstractButton.TOP);
        skipDlgCheckBox.addItemListener(this);

        /*
         * Create the radio buttons
         */
        typeJsr168 = 
            new JRadioButton("<HTML>" + sBundle.getString("WSRPDEPLOY_DIALOG_TYPE_JSR168") + "</HTML>");
        typeJsr168.setVerticalTextPosition(AbstractButton.TOP);
        typeJsr168.setMnemonic(KeyEvent.VK_J);
        // These command strings must match the ones compared in actionPerformed.
        typeJsr168.setActionCommand("JSR168");
        typeWsrp = 
            new JRadioButton("<HTML>" + sBundle.getString("WSRPDEPLOY_DIALOG_TYPE_WSRP") + "</HTML>");
        typeWsrp.setVerticalTextPosition(AbstractButton.TOP);
        typeWsrp.setMnemonic(KeyEvent.VK_W);
        typeWsrp.setActionCommand("WSRP");
        
        // The group lets at most one of the two buttons be selected.
        ButtonGroup group = new ButtonGroup();
        group.add(typeWsrp);
        group.add(typeJsr168);
        typeWsrp.addActionListener(this);
        typeJsr168.addActionListener(this);
        
        // One constraints object is reused for every row; GridBagLayout clones the constraints
        // when a component is added, so later changes don't affect earlier rows.
        GridBagConstraints gbc = 
            new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, 
                                   GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0);
        // The hint spans two columns, and the 20-pixel bottom inset separates it from the radio
        // buttons.
        gbc.insets = new Insets(5, 0, 20, 0);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridheight = 1;
        panel.add(new JLabel("<HTML>" +
                             sBundle.getString("WSRPDEPLOY_DIALOG_HINT") + "</HTML>"), 
                  gbc);
        gbc.insets = new Insets(2,2,2,2);
        gbc.gridy = 1;
        gbc.weightx = 1.0;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        panel.add(typeWsrp, gbc);
           
        gbc.gridy = 2;
        gbc.weightx = 1.0;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        panel.add(typeJsr168, gbc);      

        // The checkbox gets the same wide spacing as the hint, and REMAINDER makes it the last
        // cell in its row.
        gbc.insets = new Insets(5, 0, 20, 0);
        gbc.gridy = 3;
        gbc.gridx = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        panel.add(skipDlgCheckBox, gbc);

        HelpSystem.getHelpSystem().registerTopic(panel, "f1_jps_wsrp_deploy_html");

        dlg =
            oracle.ide.dialogs.OnePageWizardDialogFactory.createJEWTDialog(panel, typeWsrp, sBundle.getString("WSRPDEPLOY_DIALOG_TITLE"));
        // OK starts disabled; the validateFields call at the end enables it once a button is
        // selected.
        dlg.setOKButtonEnabled(false);
        dlg.setPreferredSize(450, 370);
        
        /*
         * Set the deployment type. Make sure that we have mutual exclusion of the two.
         */
        if (deployType == TYPE_WSRP)
        {
            typeWsrp.setSelected(true);   
            typeJsr168.setSelected(false);
        }
        else
        {
            typeJsr168.setSelected(true);
            typeWsrp.setSelected(false);
        }
        validateFields();
        return dlg;
    }

    /**
     * Enables OK and the checkbox together when either radio is selected, and disables both when
     * neither is.
     */
    public  void validateFields()
    {
        final String METHOD_NAME = "validateFields";
       
        if (!typeWsrp.isSelected() && !typeJsr168.isSelected())
        {
            dlg.setOKButtonEnabled(false);  
            skipDlgCheckBox.setEnabled(false);
        }
        else
        {
            dlg.setOKButtonEnabled(true);    
            skipDlgCheckBox.setEnabled(true);
        } 
    }

    public void insertUpdate(DocumentEvent e)
    {
        validateFields();
    }

    public void removeUpdate(DocumentEvent e)
    {
        validateFields();
    }

    public void changedUpdate(DocumentEvent e)
    {
         validateFields();
    }

    public int getDeployType()
    {
        return deployType;
    }

    /**
     * Commands other than the two set on the radio buttons leave deployType unchanged.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getActionCommand().equals("WSRP"))
        {
            deployType = WSRPDeploymentDialog.TYPE_WSRP;
        }
        else if (e.getActionCommand().equals("JSR168"))
        {
            deployType = WSRPDeploymentDialog.TYPE_JSR168;
        }
    }

    /**
     * Only events from the checkbox change skipDialog, but every item event reruns validateFields.
     */
    public void itemStateChanged(ItemEvent e)
    {
        if ( e.getItem() == skipDlgCheckBox)
        {
            if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED)
            {
               setSkipDialog(true);
            }
            else
            {
                setSkipDialog(false);
            }
        }
        validateFields();
    }

    public void setSkipDialog(boolean skipDialog)
    {
        this.skipDialog = skipDialog;
    }

    public boolean isSkipDialog()
    {
        return skipDialog;
    }
    
    /**
     * Loaded once when the class initializes; a missing bundle makes class loading fail with
     * MissingResourceException.
     */
    private static final ResourceBundle sBundle = 
        ResourceBundle.getBundle(WSRPDeploymentBundle.class.getName());
}
