/*
 * Shows and edits the basic attributes of a portlet definition as one page of a traversable
 * wizard. On entry it reads the name, title, description, timeout and timeout message from the
 * PortletDefinition held by the PortletModel stored under the "PortletModel" context key, and
 * fills the text fields. On exit it validates the fields and writes them back to that same
 * definition. All label texts come from the wizard's resource bundle, set once in jbInit when the
 * panel is built.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web.ui;

import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletModel;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletWizard;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.portal.provider.v2.PortletDefinition;

public class BasicInfoPanel extends DefaultTraversablePanel
{
    JWrappedLabel mDescLabel = new JWrappedLabel();
    JLabel mPortletNameLabel = new JLabel();
    JTextField mPortletNameTextField = new JTextField();
    JLabel mDispNameLabel = new JLabel();
    JTextField mDispNameTextField = new JTextField();
    JLabel mPortletDescLabel = new JLabel();
    JTextField mPortletDescTextField = new JTextField();
    XYLayout xYLayout1 = new XYLayout();
    JLabel mNamingLabel = new JLabel();
    JLabel mTimeoutLabel = new JLabel();
    JLabel mTimeoutSecsLabel = new JLabel();
    JTextField mTimeoutSecsTextField = new JTextField();
    JLabel mTimeoutMsgLabel = new JLabel();
    JTextField mTimeoutMsgTextField = new JTextField();

    /**
     * Used by jbInit for label texts and by validateFields for error messages. Field initializers
     * run before the constructor body, so it is already set when jbInit runs.
     */
    private ResourceBundle mRes = PortletWizard.getResource();
  
    public BasicInfoPanel()
    {
        try
        {
            // Builds and lays out the components; a failure is only printed, which can leave the
            // panel partly built.
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void onEntry(TraversableContext tContext)
    {
        PortletModel model = (PortletModel) tContext.get("PortletModel");
        PortletDefinition pd = model.getPortletDefinition();

        mPortletNameTextField.setText(pd.getName(null));
        mDispNameTextField.setText(pd.getTitle(null));
        mPortletDescTextField.setText(pd.getDescription(null));
        // The int timeout is shown as decimal text, for example 30 becomes "30".
        mTimeoutSecsTextField.setText(String.valueOf(pd.getTimeout()));
        mTimeoutMsgTextField.setText(pd.getTimeoutMessage(null));
    }
  
    public void onExit(TraversableContext tContext) throws TraversalException
    {
        // Throws before any setter runs, so an invalid page leaves the definition untouched and
        // traversal is refused.
        validateFields();

        PortletModel model = (PortletModel) tContext.get("PortletModel");
        PortletDefinition pd = model.getPortletDefinition();

        // Only the name is trimmed; the title, description and message are stored exactly as
        // typed.
        pd.setName(mPortletNameTextField.getText().trim());
        pd.setTitle(mDispNameTextField.getText());
        pd.setDescription(mPortletDescTextField.getText());
        // The parse does not fail here because validateFields already parsed the same trimmed text
        // successfully.
        pd.setTimeout(Integer.parseInt(
                     mTimeoutSecsTextField.getText().trim()));
        pd.setTimeoutMessage(mTimeoutMsgTextField.getText());
    }

    private void validateFields() throws TraversalException
    {
        // Trimming makes a name of only spaces count as empty.
        String validate = mPortletNameTextField.getText().trim();

        if (validate.equals(""))
        {
            throw new TraversalException(
                mRes.getString("BI_INVALID_NAME_MSG"),
                mRes.getString("BI_INVALID_NAME"));
        }

        int timeout = 0;
        try 
        {
            timeout = Integer.parseInt(
                            mTimeoutSecsTextField.getText().trim());
        } 
        catch (NumberFormatException nfe)
        {
            // Non-numeric, empty or out-of-int-range text, such as "abc" or "99999999999", becomes
            // -1 so it fails the same check as a negative number.
            timeout = -1;
        }

        // Zero is accepted; "-5" parses but is rejected here.
        if (timeout < 0)
        {
            throw new TraversalException(
                mRes.getString("BI_INVALID_TIMEOUT_MSG"),
                mRes.getString("BI_INVALID_TIMEOUT"));
        }
    }

    private void jbInit() throws Exception
    {
        // XYLayout places each component at an absolute x, y, width and height. For example, the
        // name field sits at x 125, y 100, 270 wide and 20 high, beside its label at x 10.
        setLayout(xYLayout1);

        mDescLabel.setText(mRes.getString("BI_PANEL_1"));

        mPortletNameLabel.setText(mRes.getString("BI_PANEL_3"));

        mDispNameLabel.setText(mRes.getString("BI_PANEL_4"));

        mPortletDescLabel.setText(mRes.getString("BI_PANEL_5"));

        mNamingLabel.setText(mRes.getString("BI_PANEL_6"));

        mTimeoutLabel.setText(mRes.getString("BI_PANEL_7"));

        mTimeoutSecsLabel.setText(mRes.getString("BI_PANEL_8"));

        mTimeoutMsgLabel.setText(mRes.getString("BI_PANEL_9"));

        add(mTimeoutMsgTextField,   new XYConstraints(150,260,245,20));
        add(mTimeoutMsgLabel,   new XYConstraints(10,260,130,20));
        add(mTimeoutSecsTextField,   new XYConstraints(150,235,245,20));
        add(mTimeoutSecsLabel,  new XYConstraints(10,235,140,20));
        add(mTimeoutLabel, new XYConstraints(10,200,180,20));
        add(mNamingLabel,  new XYConstraints(10,65,160,20));
        add(mPortletDescTextField,    new XYConstraints(125,150,270,20));
        add(mPortletDescLabel,    new XYConstraints(10,150,100,20));
        add(mDispNameTextField,     new XYConstraints(125,125,270,20));
        add(mDispNameLabel, new XYConstraints(10,125,100,20));
        add(mPortletNameTextField, new XYConstraints(125,100,270,20));
        add(mPortletNameLabel, new XYConstraints(10, 100, 130, 20));
        add(mDescLabel,     new XYConstraints(10, 15, 380, 35));
    }
}
