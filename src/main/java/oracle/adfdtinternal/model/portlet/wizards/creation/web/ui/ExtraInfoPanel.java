/*
 * Builds a wizard page with two checkboxes, each enabling or disabling an ImplStyleTrio placed
 * beneath it. On entry, the two trios receive implementation-style models 4 and 2 from the
 * context's PortletModel and are then entered themselves. On exit, both trios are exited in the
 * same order, the help trio first. The trios start disabled, and only the checkboxes' item events
 * change that.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web.ui;

import java.awt.event.ItemEvent;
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

/**
 * Panel for displaying extra information options.
 */
public class ExtraInfoPanel extends DefaultTraversablePanel{
  JWrappedLabel mDescLabel = new JWrappedLabel();
  XYLayout xYLayout1 = new XYLayout();
  JCheckBox mHelpCheckBox = new JCheckBox();
  JCheckBox mAboutCheckBox = new JCheckBox();
  ImplStyleTrio mHelpTrio = new ImplStyleTrio();
  ImplStyleTrio mAboutTrio = new ImplStyleTrio();

  /**
   * A layout failure is printed and the panel is still constructed, partly built.
   */
  public ExtraInfoPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void onEntry(TraversableContext tContext){
    // The context must hold a PortletModel under the key "PortletModel", or the cast fails.
    PortletModel model = (PortletModel)tContext.get("PortletModel");

    PortletModel.ImplementationStyleModel helpModel =
      model.getImplementationStyleModel(4);

    PortletModel.ImplementationStyleModel aboutModel =
      model.getImplementationStyleModel(2);

    mHelpTrio.setModel(helpModel);
    mAboutTrio.setModel(aboutModel);

    mHelpTrio.onEntry(tContext);
    mAboutTrio.onEntry(tContext);
  }

  public void onExit(TraversableContext tContext) throws TraversalException{
    PortletModel model = (PortletModel)tContext.get("PortletModel");

    model.getImplementationStyleModel(4);

    model.getImplementationStyleModel(2);

    // An exception from the help trio's onExit propagates at once, so the about trio's onExit does
    // not run in that case.
    mHelpTrio.onExit(tContext);
    mAboutTrio.onExit(tContext);
  }

  private void jbInit() throws Exception {
    ResourceBundle res = PortletWizard.getResource();
    this.setLayout(xYLayout1);
    mDescLabel.setText(res.getString("EI_PANEL_1"));
    mHelpCheckBox.setText(res.getString("EI_PANEL_3"));
    mHelpCheckBox.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        helpCheckBoxStateChanged(e);
      }

    });

    mAboutCheckBox.setText(res.getString("EI_PANEL_4"));
    mAboutCheckBox.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        aboutCheckBoxStateChanged(e);
      }

    });

    // Both trios start disabled, matching the checkboxes, which start unchecked.
    mHelpTrio.setEnabled(false);
    mAboutTrio.setEnabled(false);
    this.add(mAboutCheckBox, new XYConstraints(15,170,155,20));
    this.add(mHelpCheckBox, new XYConstraints(15,50,115,20));
    this.add(mDescLabel,  new XYConstraints(10,15, 380, 30));
    this.add(mHelpTrio, new XYConstraints(35,65,325,100));
    this.add(mAboutTrio, new XYConstraints(35,190,325,100));
  }

  private void helpCheckBoxStateChanged(ItemEvent e) {
    // Only SELECTED and DESELECTED change the trio; any other state change is ignored.
    if (e.getStateChange() == ItemEvent.SELECTED){
      mHelpTrio.setEnabled(true);
    } else if (e.getStateChange() == ItemEvent.DESELECTED){
      mHelpTrio.setEnabled(false);
    }
  }

  private void aboutCheckBoxStateChanged(ItemEvent e) {
    // Same rule as for the help checkbox, applied to the about trio.
    if (e.getStateChange() == ItemEvent.SELECTED){
      mAboutTrio.setEnabled(true);
    } else if (e.getStateChange() == ItemEvent.DESELECTED){
      mAboutTrio.setEnabled(false);
    }
  }
}
