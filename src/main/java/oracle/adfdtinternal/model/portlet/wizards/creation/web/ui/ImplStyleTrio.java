/*
 * A wizard panel that lets the user pick a portlet implementation style from a combo box and enter
 * either a file name or a package and class name, kept in step with a
 * PortletModel.ImplementationStyleModel. A model must be attached with setModel first; until then
 * every load and save does nothing. On entry the style is pushed to the model, the fields for that
 * style are loaded from it, everything is written back, and the field groups are enabled to match
 * the style. Changing the combo reloads and re-enables the fields the same way. On exit the fields
 * are validated while the panel is enabled, and are then saved.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web.ui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletModel;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletWizard;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.resource.PortletWizardBundle;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.IdeUtil;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 *  This class provides the implementation style panel for the
 *  portlet creation wizard
 */
public class ImplStyleTrio extends DefaultTraversablePanel
{
  /**
   * Whether the whole trio is active. It is set by setEnabled, gates validation and the
   * style-based enabling, and is saved to the model as the implemented flag.
   */
  private boolean mEnabledState = true;
  /**
   * Attached once through setModel; while it is null, loading and saving are skipped.
   */
  private PortletModel.ImplementationStyleModel mModel = null;
  
  //error bundle
  private static final ResourceBundle sErrorBundle =
       ResourceBundle.getBundle(
         PortletWizardBundle.class.getName());
            
  XYLayout xYLayout1 = new XYLayout();
  JLabel mImplStyleLabel = new JLabel();
  /**
   * The items are the style labels from PortletModel; wherever a style is needed, the selected
   * label is mapped back to a style number by PortletModel.getImplementationStyleInt.
   */
  JComboBox mImplStyleCombo = new JComboBox(PortletModel.sImplStyleLabels);
  JLabel mPkgNameLabel = new JLabel();
  JLabel mClassNameLabel = new JLabel();
  JLabel mFileNameLabel = new JLabel();
  JTextField mPkgNameTextField = new JTextField();
  JTextField mClassNameTextField = new JTextField();
  JTextField mFileNameTextField = new JTextField();


  public ImplStyleTrio()
  {
    try
    {
      // Any exception from building the layout is only printed, so the panel is still constructed,
      // possibly without all of its components.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**  set the model for this panel
   */
  public  void setModel(PortletModel.ImplementationStyleModel m)
  {
    // Only the first non-null model is kept and later calls are ignored; a null argument leaves
    // the slot free for a later call.
    if ( mModel == null )
    {
     mModel = m;
    }
  }

  /**  return the selected implementation style
   */
  public int getImplementationStyle()
  {
    String temp =(String) mImplStyleCombo.getSelectedItem();
    return PortletModel.getImplementationStyleInt(temp);
  }

  /**  This method handles on entry logic
   */
  public void onEntry(TraversableContext tContext)
  {
    // Loading first means the save writes the model's own text back for the current style,
    // together with the implemented flag and whatever the other group's fields hold. Enabling is
    // applied last, to the final state.
    setTextFields();
    saveTextFields();
    disableBasedOnImplStyle();
  }

  /**  This method handles on exit logic
   */
  public void onExit(TraversableContext tContext)
      throws TraversalException
  {
    // Validation runs before saving, so a TraversalException leaves the model untouched. Unlike
    // the other panels, this check runs in both directions. A disabled trio is not validated.
    if ( mEnabledState )
      validateFields();
    saveTextFields();
  }

  /**
   * Enables or disables the combo and every label and field together. When enabling, the style
   * rule then turns off whichever group the current style does not use, so for the four known
   * styles only one group ends up active.
   */
  public void setEnabled( boolean enabled )
  {
    mEnabledState = enabled;
    
    mImplStyleLabel.setEnabled( enabled );
    mImplStyleCombo.setEnabled( enabled );

    mPkgNameLabel.setEnabled( enabled );
    mPkgNameTextField.setEnabled( enabled );
    mClassNameLabel.setEnabled( enabled );
    mClassNameTextField.setEnabled( enabled );
    mFileNameLabel.setEnabled( enabled );
    mFileNameTextField.setEnabled( enabled );

    if ( mEnabledState )
      {
        disableBasedOnImplStyle();
      }
  }

  /**  This method validates the fields contained in the
   *   panel
   */
  private void validateFields()
      throws TraversalException
  {
    String validate = null;
    
    String styleString =(String) mImplStyleCombo.getSelectedItem();
    int style = PortletModel.getImplementationStyleInt(styleString);
    
    // Java and servlet styles need a class name and a package name; every other style, HTML and
    // JSP included, needs only a file name.
    if ( ( style == PortletModel.IMPL_STYLE_JAVA ) ||
         ( style == PortletModel.IMPL_STYLE_SERVLET ) )
    {
      //validate the class name
      validate = mClassNameTextField.getText().trim();
      // The class name is checked before the package name, so when both are invalid only the class
      // error is reported.
      if ( !IdeUtil.isJavaIdentifier( validate ) )
      {
        String msg = sErrorBundle.getString("TRIO_ERR_INVALID_CLS_MSG");
        String label = sErrorBundle.getString("TRIO_ERR_INVALID_CLS");
        throw new TraversalException(msg, label);
      }
      
      //validate the package name
      validate = mPkgNameTextField.getText().trim();
      if ( !IdeUtil.isPackageIdentifier( validate ) )
      {
        String msg = sErrorBundle.getString("TRIO_ERR_INVALID_PKG_MSG");
        String label = sErrorBundle.getString("TRIO_ERR_INVALID_PKG");
        throw new TraversalException(msg, label);
      }
    }
    else
    {
      //validate non-empty file name
      validate = mFileNameTextField.getText().trim();
      // The text is trimmed first, so a file name made only of spaces counts as empty.
      if ( validate.equals("") )
      {
        String msg = sErrorBundle.getString("TRIO_ERR_INVALID_FILE_MSG");
        String label = sErrorBundle.getString("TRIO_ERR_INVALID_FILE");
        throw new TraversalException(msg, label);
      }
    }
  }

  private void jbInit() throws Exception
  {
    ResourceBundle res = PortletWizard.getResource();
    
    this.setLayout(xYLayout1);
    // The layout uses fixed pixel positions: labels at x 5, text fields at x 120 and 205 wide, and
    // rows 25 pixels apart at y 5, 30, 55 and 80.
    this.setPreferredSize(new Dimension(395, 265));
    this.setMinimumSize(new Dimension(395, 265));
    xYLayout1.setWidth(330);
    xYLayout1.setHeight(106);
    mImplStyleLabel.setText(res.getString("TRIO_PANEL_1"));
    // Each combo change reloads the field text for the newly chosen style and applies the enabling
    // rule again.
    mImplStyleCombo.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        implStyleComboAction(e);
      }
    });
    mPkgNameLabel.setText(res.getString("TRIO_PANEL_2"));
    mClassNameLabel.setText(res.getString("TRIO_PANEL_3"));
    mFileNameLabel.setText(res.getString("TRIO_PANEL_4"));
    this.add(mFileNameTextField, new XYConstraints(120, 80, 205, 20));
    this.add(mClassNameTextField, new XYConstraints(120, 55, 205, 20));
    this.add(mPkgNameTextField, new XYConstraints(120, 30, 205, 20));
    this.add(mFileNameLabel, new XYConstraints(5, 80, 80, 20));
    this.add(mClassNameLabel, new XYConstraints(5, 55, 100, 20));
    this.add(mPkgNameLabel, new XYConstraints(5, 30, 115, 20));
    this.add(mImplStyleCombo, new XYConstraints(165, 5, 160, 20));
    this.add(mImplStyleLabel, new XYConstraints(5, 5, 155, 20));
  }

  /**   This method enables either the file name field or the package
   *    and class name fields, depending on the selected implementation style
   */
  private void disableBasedOnImplStyle()
  {
    // A disabled trio keeps every control off, so the style rule must not turn any field back on.
    if ( mEnabledState == false )
    {
      return;
    }

    String styleString = (String)mImplStyleCombo.getSelectedItem();
    int style = PortletModel.getImplementationStyleInt( styleString );

    // A style outside the four handled here matches neither block and leaves the current enabling
    // unchanged.
    if ((style == PortletModel.IMPL_STYLE_HTML) || (style == PortletModel.IMPL_STYLE_JSP))
      {
        mPkgNameLabel.setEnabled( false );
        mPkgNameTextField.setEnabled( false );
        mClassNameLabel.setEnabled( false );
        mClassNameTextField.setEnabled( false );
        mFileNameLabel.setEnabled( true );
        mFileNameTextField.setEnabled( true );
      }

    if ((style == PortletModel.IMPL_STYLE_JAVA) || (style == PortletModel.IMPL_STYLE_SERVLET))
      {
        mPkgNameLabel.setEnabled( true );
        mPkgNameTextField.setEnabled( true );
        mClassNameLabel.setEnabled( true );
        mClassNameTextField.setEnabled( true );
        mFileNameLabel.setEnabled( false );
        mFileNameTextField.setEnabled( false );
      }
  }

  //  action handler methods

  private void implStyleComboAction(ActionEvent e)
  {
    setTextFields();
    disableBasedOnImplStyle();
  }

  /**  set text fields based on values in the
   *   model
   */
  private void setTextFields()
  {
    String styleString = (String)mImplStyleCombo.getSelectedItem();
    int style = PortletModel.getImplementationStyleInt( styleString );
    
    // The current style is written to the model before loading, so the model follows the combo
    // even when no save comes after.
    if ( mModel != null )
      {
        //save the implementation style
        mModel.setImplStyle( getImplementationStyle() );
        
        // Only the group that the style uses is loaded, trimmed, from the model; the other group's
        // fields keep whatever text they already hold.
        if ((style != PortletModel.IMPL_STYLE_JAVA) && (style != PortletModel.IMPL_STYLE_SERVLET))
          {
            //set the values of the text fields
            mFileNameTextField.setText( mModel.getFileName().trim() );
          }
        else
          {
            //set the values of the text fields
            mPkgNameTextField.setText( mModel.getPackageName().trim() );
            mClassNameTextField.setText( mModel.getClassName().trim() );
          }
      }
  }
  
  /**  save text fields for this panel
   */
  private void saveTextFields()
  {
    // All three text fields are saved whatever the style, exactly as shown and without trimming,
    // together with the enabled state as the implemented flag.
    if ( mModel != null )
      {
        mModel.setImplemented( mEnabledState );
        mModel.setImplStyle( getImplementationStyle() );
        mModel.setPackageName( mPkgNameTextField.getText() );
        mModel.setClassName( mClassNameTextField.getText() );
        mModel.setFileName( mFileNameTextField.getText() );
      }
  }
  
}
