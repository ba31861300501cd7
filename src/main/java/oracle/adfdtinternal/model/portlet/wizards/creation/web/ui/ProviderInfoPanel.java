/*
 * A wizard panel for the provider's name and three generation options, kept in the ProviderModel
 * stored in the traversal context under ProviderModel. On entry the name and the properties and
 * XML flags are copied into the controls. On exit the name is checked when moving forwards, and
 * then the trimmed name and all three flags are written back.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web.ui;

import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletWizard;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.ProviderModel;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class ProviderInfoPanel extends DefaultTraversablePanel
{
  XYLayout xYLayout1 = new XYLayout();
  JWrappedLabel mDescLabel = new JWrappedLabel();
  JLabel mProvNameLabel = new JLabel();
  JLabel mGenPropLabel = new JLabel();
  JLabel mGenXMLLabel = new JLabel();
  JTextField mProvNameTextField = new JTextField();
  JCheckBox mGenPropCheckBox = new JCheckBox();
  JCheckBox mGenXMLCheckBox = new JCheckBox();
  private JCheckBox mGenIndexCheckBox = new JCheckBox();
  private JLabel mGenIndexLabel = new JLabel();
  
  /**
   * Initialised before the constructor body runs, so jbInit can read labels from it.
   */
  private ResourceBundle mRes = PortletWizard.getResource();

  public ProviderInfoPanel()
  {
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public void onEntry(TraversableContext tContext)
  {
    ProviderModel model =
        (ProviderModel)tContext.get( "ProviderModel" );  

    // The index check box is not loaded from the model, so it keeps its earlier state, which
    // starts as selected.
    mProvNameTextField.setText( model.getName() );
    mGenPropCheckBox.setSelected( model.getGenerateProperties() );
    mGenXMLCheckBox.setSelected( model.getGenerateXML() );
  }


  public void onExit(TraversableContext tContext)
    throws TraversalException
  {
    // A blank name stops forward traversal before anything is saved. Moving back saves without
    // checking, so a blank name can reach the model.
    if ( tContext.getDirection() == 1 ) // FORWARDS
    {
      validateFields();
    }
    
    ProviderModel model =
      (ProviderModel) tContext.get( "ProviderModel" );

    model.setName( mProvNameTextField.getText().trim() );
    model.setGenerateProperties( mGenPropCheckBox.isSelected() );
    model.setGenerateXML( mGenXMLCheckBox.isSelected() );
    model.setGenerateIndex( mGenIndexCheckBox.isSelected() );
  }

  // validate panel fields
  private void validateFields()
    throws TraversalException
  {
    String validate = mProvNameTextField.getText().trim();
    if ( validate.equals("") )
    {
      throw new TraversalException(mRes.getString("PI_INVALID_NAME_MSG"),
                                   mRes.getString("PI_INVALID_NAME"));
    }
  }

  //------------------------------------------------
  private void jbInit() throws Exception
  {
    this.setLayout(xYLayout1);
    mDescLabel.setText(mRes.getString("PI_PANEL_1"));
    mProvNameLabel.setText(mRes.getString("PI_PANEL_2"));
    mGenPropLabel.setText(mRes.getString("PI_PANEL_3"));
    mGenXMLLabel.setText(mRes.getString("PI_PANEL_4"));
    // All three options start selected until onEntry loads the model's values for two of them.
    mGenPropCheckBox.setSelected(true);
    mGenXMLCheckBox.setSelected(true);
    mGenIndexCheckBox.setSelected(true);
    mGenIndexLabel.setText(mRes.getString("PI_PANEL_5"));
    // Check boxes sit at x 10 with their labels at x 30, in rows at y 105, 135 and 170 below the
    // name field at y 70.
    this.add(mGenIndexLabel, new XYConstraints(30, 170, 190, 15));
    this.add(mGenIndexCheckBox, new XYConstraints(10, 170, 15, 15));
    this.add(mGenXMLCheckBox, new XYConstraints(10, 135, 15, 20));
    this.add(mGenPropCheckBox, new XYConstraints(10, 105, 15, 20));
    this.add(mProvNameTextField, new XYConstraints(120, 70, 260, 20));
    this.add(mGenXMLLabel, new XYConstraints(30, 135, 155, 20));
    this.add(mGenPropLabel, new XYConstraints(30, 105, 260, 20));
    this.add(mProvNameLabel, new XYConstraints(10, 70, 105, 20));
    this.add(mDescLabel, new XYConstraints(10, 15, 380, 30));
  }
}
