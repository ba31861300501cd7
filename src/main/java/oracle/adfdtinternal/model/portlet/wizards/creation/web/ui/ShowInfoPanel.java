/*
 * Wizard page that lays out a description, a show-mode label, a show-details check box and two
 * ImplStyleTrio sub-panels at fixed positions, taking all texts from the wizard resource bundle.
 * On entry it reads the PortletModel from the traversable context under the key "PortletModel",
 * binds each trio to one implementation style model, then forwards the entry to both trios. On
 * exit it forwards the exit to both trios in the same order. The details trio starts disabled and
 * then follows the check box through an item listener.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletModel;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletWizard;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class ShowInfoPanel  extends DefaultTraversablePanel
{
  JWrappedLabel mDescLabel = new JWrappedLabel();
  XYLayout xYLayout1 = new XYLayout();
  JLabel mShowModeLabel = new JLabel();
  JCheckBox mShowDetailsCheckBox = new JCheckBox();
  /**
   * setModel is called on each trio only in onEntry, and always before that trio's own onEntry
   * call; the model is fetched again from the context on every entry.
   */
  ImplStyleTrio mShowTrio = new ImplStyleTrio();
  ImplStyleTrio mShowDetailsTrio = new ImplStyleTrio();

  /**
   * Any exception from jbInit is printed and swallowed, so a failed build still yields a panel,
   * possibly only partly filled.
   */
  public ShowInfoPanel()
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
    PortletModel model = (PortletModel) tContext.get ("PortletModel");
    // Implementation style ids for the show and show details modes.
    PortletModel.ImplementationStyleModel showModel = model.getImplementationStyleModel (1);
    PortletModel.ImplementationStyleModel detailsModel = model.getImplementationStyleModel (6);

    mShowTrio.setModel (showModel);
    mShowDetailsTrio.setModel (detailsModel);

    mShowTrio.onEntry (tContext);
    mShowDetailsTrio.onEntry (tContext);
  }
  public void onExit(TraversableContext tContext) throws TraversalException
  {

    PortletModel model = (PortletModel) tContext.get ("PortletModel");
    PortletModel.ImplementationStyleModel showModel = model.getImplementationStyleModel (1);
    PortletModel.ImplementationStyleModel detailsModel = model.getImplementationStyleModel (6);

    // If the first trio throws a TraversalException, the second trio is never exited.
    mShowTrio.onExit (tContext);
    mShowDetailsTrio.onExit (tContext);
  }
  /**
   * XYLayout places each component by absolute x, y, width and height; for example the details
   * trio sits at (35, 190), 325 by 100, just below the check box at y 170.
   */
  private void jbInit() throws Exception
  {
    ResourceBundle res = PortletWizard.getResource();
    setLayout(xYLayout1);
    mDescLabel.setText(res.getString("SI_PANEL_1"));
    mShowModeLabel.setText(res.getString("SI_PANEL_3"));
    mShowDetailsCheckBox.setText(res.getString("SI_PANEL_4"));
    mShowDetailsCheckBox.addItemListener(new ItemListener()
      {
      public void itemStateChanged(ItemEvent e)
      {
        showDetailsCheckBoxStateChanged (e);
      }
      });
    // A JCheckBox starts unselected, so the trio is disabled here to match it; after that the
    // listener keeps the two in step.
    mShowDetailsTrio.setEnabled(false);
    add(mShowDetailsCheckBox, new XYConstraints(15, 170, 155, 20));
    add(mShowModeLabel, new XYConstraints(15, 50, 115, 20));
    add(mDescLabel, new XYConstraints(10, 15, 380, 30));
    add(mShowTrio, new XYConstraints(35, 65, 325, 100));
    add(mShowDetailsTrio, new XYConstraints(35, 190, 325, 100));
  }
  /**
   * Only SELECTED and DESELECTED are handled; any other state change leaves the trio as it is.
   */
  private void showDetailsCheckBoxStateChanged(ItemEvent e)
  {
    if (e.getStateChange() ==  e.SELECTED)
    {
      mShowDetailsTrio.setEnabled (true);
    }
    else if (e.getStateChange() == e.DESELECTED)
    {
      mShowDetailsTrio.setEnabled (false);
    }
  }
}
