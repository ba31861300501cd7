/*
 * Lets the user turn on an edit page and an edit-defaults page for the portlet and choose how each
 * is implemented. Each page has a checkbox and an ImplStyleTrio, and the checkbox's item listener
 * enables or disables that trio. onEntry binds the trios to the PortletModel's
 * implementation-style models at indexes 3 and 5, then forwards onEntry to them. onExit forwards
 * onExit to both trios.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;

import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletModel;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletWizard;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class CustomizeInfoPanel extends DefaultTraversablePanel
{
    JWrappedLabel mDescLabel = new JWrappedLabel();
    XYLayout xYLayout1 = new XYLayout();
    JCheckBox mEditPageCheckBox = new JCheckBox();

    /**
     * Bound to implementation-style model 3 in onEntry; its enabled state follows
     * mEditPageCheckBox.
     */
    ImplStyleTrio mEditTrio = new ImplStyleTrio();
    JCheckBox     mEditDefaultsPageCheckBox = new JCheckBox();
    /**
     * Bound to implementation-style model 5 in onEntry; its enabled state follows
     * mEditDefaultsPageCheckBox.
     */
    ImplStyleTrio mEditDefaultsTrio = new ImplStyleTrio();

    public CustomizeInfoPanel()
    {
        try
        {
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

        PortletModel.ImplementationStyleModel editModel = 
                model.getImplementationStyleModel(3);
        PortletModel.ImplementationStyleModel defaultsModel = 
                model.getImplementationStyleModel(5);

    // Both models are set before either trio receives onEntry, so each trio is bound by the time
    // it is entered.
    mEditTrio.setModel(editModel);
        mEditDefaultsTrio.setModel(defaultsModel);

    mEditTrio.onEntry(tContext);
        mEditDefaultsTrio.onEntry(tContext);
    }

    public void onExit(TraversableContext tContext) throws TraversalException
    {
        PortletModel model = (PortletModel) tContext.get("PortletModel");

        PortletModel.ImplementationStyleModel editModel = 
                model.getImplementationStyleModel(3);
        PortletModel.ImplementationStyleModel defaultsModel = 
                model.getImplementationStyleModel(5);

        // The edit trio goes first; if it throws TraversalException, the defaults trio's onExit is
        // not reached and traversal is refused.
        mEditTrio.onExit(tContext);
        mEditDefaultsTrio.onExit(tContext);
    }

    private void jbInit() throws Exception
    {
        ResourceBundle res = PortletWizard.getResource();

        setLayout(xYLayout1);

        mDescLabel.setText(res.getString("CI_PANEL_1"));

        mEditPageCheckBox.setText(res.getString("CI_PANEL_3"));
        // Selected before the listener is attached, so no item event fires here and mEditTrio
        // keeps its default enabled state, which matches the checked box.
        mEditPageCheckBox.setSelected(true);
        mEditPageCheckBox.addItemListener(new ItemListener()
            {
                public void itemStateChanged(ItemEvent e)
                {
                    editPageCheckBoxStateChanged(e);
                }
            });

        mEditDefaultsPageCheckBox.setText(res.getString("CI_PANEL_4"));
        // The box starts unchecked, and the listener is attached only afterwards, so no event
        // disables the trio.
        mEditDefaultsPageCheckBox.setSelected(false);
    mEditDefaultsPageCheckBox.addItemListener(
                new ItemListener()
                { 
                    public void itemStateChanged(ItemEvent e)
                    {
                    editDefaultsPageCheckBoxStateChanged(e);
                    }
                });

    add(mEditDefaultsPageCheckBox, new XYConstraints(15,170,155,20));

        add(mEditPageCheckBox,  new XYConstraints(15,50,90,20));

        add(mDescLabel,  new XYConstraints(10,15,380,30));

        add(mEditTrio, new XYConstraints(35,65,325,100));
        // Disabled here explicitly so the trio matches its unchecked box, since no listener call
        // did it.
        mEditDefaultsTrio.setEnabled(false);
    add(mEditDefaultsTrio, new XYConstraints(35,190,325,100));
    }

     
    /**
     * SELECTED enables the edit trio and DESELECTED disables it; any other state change leaves it
     * as it is.
     */
    public void editPageCheckBoxStateChanged(ItemEvent e)
    {
        if(e.getStateChange() == e.SELECTED)
        {
           mEditTrio.setEnabled(true);
        }
        else if(e.getStateChange() == e.DESELECTED)
        {
           mEditTrio.setEnabled(false);
        }
    }

    /**
     * SELECTED enables the edit-defaults trio and DESELECTED disables it; any other state change
     * leaves it as it is.
     */
    public void editDefaultsPageCheckBoxStateChanged(ItemEvent e)
    {
    if(e.getStateChange() == e.SELECTED)
        {
           mEditDefaultsTrio.setEnabled(true);
        }
        else if(e.getStateChange() == e.DESELECTED)
        {
           mEditDefaultsTrio.setEnabled(false);
        }
     }

}
