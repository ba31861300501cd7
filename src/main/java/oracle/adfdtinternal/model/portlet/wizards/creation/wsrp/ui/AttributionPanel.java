/*
 * Shows a wizard page where the user enters a portlet's display name, title, short title,
 * description and keywords, and moves these five strings between its text fields and the shared
 * wizard model. BaseUIPanel.onEntry sets mModel and then calls updateUIOnEntry to fill the fields.
 * BaseUIPanel.onExit calls validateOnExit and, only if that throws nothing, updateModelOnExit to
 * write the values back. Label texts come from the shared resource bundle, and jbInit places every
 * component at a fixed position.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * <p>Title: AttributionPanel</p>
 *
 * <p>Description:	WSRP portlet creation wizard - 
 *                          ui panel to get boilerplate portlet metadata 
 *                          like portlet title, display name or keywords from user.</p>
 *
 */
public class AttributionPanel extends BaseUIPanel 
{ 
    public AttributionPanel() 
    {
        // Field initializers have already created every component, so jbInit can use them. Any
        // exception it throws is only printed, and construction finishes with whatever layout was
        // built before the failure.
        try {
          jbInit();
        }
        catch(Exception e) {
          e.printStackTrace();
        }
    }


    /**
     * @override
     * Updates UI from model when this panel is being activated.
     * 
     */
    protected void updateUIOnEntry() {
        // The base version calls enableFinish, so all three wizard buttons are enabled whenever
        // this page is shown.
        super.updateUIOnEntry();
        
        // mModel was set by BaseUIPanel.onEntry just before this call, so every field is refilled
        // from the model each time the page is entered.
        mDisplayNameTextField.setText(mModel.getPortletDisplayName());
        mPortletTitleTextField.setText(mModel.getPortletTitle());        

        mShortTitleTextField.setText(mModel.getShortTitle());        
        mDescriptionTextArea.setText(mModel.getDescription());
        mKeywordsTextField.setText(mModel.getKeywords());                        
    }

    /**
     * 
     * @throws oracle.ide.panels.TraversalException
     */
    protected void validateOnExit() throws TraversalException {
        // Only the display name and the title are required; short title, description and keywords
        // may be empty. The display name is checked first, so when both are empty only its error
        // is raised. A single space has length 1 and passes.
        String validate;
        validate = mDisplayNameTextField.getText();
        if ((validate == null) || (validate.length() < 1))        
            throw new TraversalException(sErrorBundle.getString("INVALID_DISPLAY_NAME_MSG"), 
                                         sErrorBundle.getString("INVALID_DISPLAY_NAME"));    

        validate = mPortletTitleTextField.getText();
        if ((validate == null) || (validate.length() < 1))        
            throw new TraversalException(sErrorBundle.getString("INVALID_TITLE_MSG"),
                                         sErrorBundle.getString("INVALID_TITLE"));    
    }

    /**
     * This runs only after validateOnExit succeeded, so the display name and title written here
     * are non-empty. The other three values are stored as typed, empty strings included.
     */
    protected void updateModelOnExit() {
        mModel.setPortletDisplayName(mDisplayNameTextField.getText()); 
        mModel.setPortletTitle(mPortletTitleTextField.getText());  

        mModel.setShortTitle(mShortTitleTextField.getText());

        mModel.setDescription(mDescriptionTextArea.getText());
        mModel.setKeywords(mKeywordsTextField.getText());
    }


  

    private final XYLayout xYLayout1 = new XYLayout();
    private final JWrappedLabel mDescLabel = new JWrappedLabel();
    private final JLabel mDisplayNameLabel = new JLabel();
    private final JTextField mDisplayNameTextField = new JTextField();
    private final JLabel mDisplayNameHintLabel = new JLabel();
    private final JTextField mPortletTitleTextField = new JTextField();
    private final JLabel mPortletTitleLabel = new JLabel();
    private final JLabel mPortletTitleHintLabel = new JLabel();
    private final JTextField mShortTitleTextField = new JTextField();
    private final JLabel mShortTitleLabel = new JLabel();
    private final JLabel mShortTitleHintLabel = new JLabel();
    private final JScrollPane mDescriptionScrollPane = new JScrollPane();
    private final JLabel mDescriptionLabel = new JLabel();
    private final JTextArea mDescriptionTextArea = new JTextArea();
    private final JLabel mKeywordsLabel = new JLabel();
    private final JTextField mKeywordsTextField = new JTextField();
    private final JLabel mKeywordsHintLabel = new JLabel();
    
    
    /**
     * 
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception {
        // XYLayout places each child at the absolute x, y, width and height given in its
        // XYConstraints.
        this.setLayout(xYLayout1);
        
        String label;
        
        label = sBundle.getString("ATTRIB_PANEL_DESC");
        mDescLabel.setText(label);
        
        label = sBundle.getString( "ATTRIB_PANEL_DISPLAY_NAME" );
        mDisplayNameLabel.setText( label );
        
        label = sBundle.getString("ATTRIB_PANEL_DISPLAY_NAME_HINT");
        mDisplayNameHintLabel.setText(label);
        // Every hint label uses the same bold 10-point Dialog font and sits in a 10-pixel-high
        // slot under its field.
        mDisplayNameHintLabel.setFont(new Font("Dialog", Font.BOLD, 10));
        
        label = sBundle.getString( "ATTRIB_PANEL_PORTLET_TITLE" );
        mPortletTitleLabel.setText( label );
        
        label = sBundle.getString("ATTRIB_PANEL_PORTLET_TITLE_HINT");
        mPortletTitleHintLabel.setText(label);
        mPortletTitleHintLabel.setFont(new Font("Dialog", Font.BOLD, 10));

        label = sBundle.getString( "ATTRIB_PANEL_SHORT_TITLE" );
        mShortTitleLabel.setText( label );
        
        label = sBundle.getString("ATTRIB_PANEL_PORTLET_TITLE_HINT");
        mShortTitleHintLabel.setText(label);
        mShortTitleHintLabel.setFont(new Font("Dialog", Font.BOLD, 10));
        
        
        
        label = sBundle.getString( "ATTRIB_PANEL_DESCRIPTION" );
        mDescriptionLabel.setText( label );
        
        label = sBundle.getString( "ATTRIB_PANEL_KEYWORDS" );
        mKeywordsLabel.setText( label );
        
        label = sBundle.getString("MULTI_VALUE_HINT");
        // The description area wraps at word boundaries inside its scroll pane, so long text grows
        // downward and scrolls.
        mDescriptionTextArea.setLineWrap(true);
        mDescriptionTextArea.setWrapStyleWord(true);
        mKeywordsHintLabel.setText(label);
        mKeywordsHintLabel.setFont(new Font("Dialog", Font.BOLD, 10));

        
        // Fields sit at x=112 beside labels at x=0, and each hint starts where its field ends: the
        // display name field at y=65 with height 20 ends at 85, where its hint is placed; likewise
        // title 100 to 120 and short title 135 to 155. Keywords use full-width rows instead: label
        // at 240, field at 260, hint at 280.
        this.add(mKeywordsHintLabel, new XYConstraints(0, 280, 400, 10));
        this.add(mKeywordsTextField, new XYConstraints(0, 260, 382, 20));
        this.add(mKeywordsLabel, new XYConstraints(0, 240, 400, 20));
        this.add(mDescriptionLabel, new XYConstraints(0, 170, 157, 20));
        
        
        
        // The text area becomes the scroll pane's view, and only the scroll pane is added to the
        // panel, at (112,170) with height 65, which ends just above the keywords label at 240.
        mDescriptionScrollPane.getViewport().add(mDescriptionTextArea, null);
        
        this.add(mDescriptionScrollPane,  new XYConstraints(112, 170, 270, 65));
        this.add(mShortTitleHintLabel, new XYConstraints(112, 155, 290, 10));
        this.add(mShortTitleLabel, new XYConstraints(0, 135, 145, 20));
        this.add(mShortTitleTextField, new XYConstraints(112, 135, 220, 20));
        this.add(mPortletTitleHintLabel, new XYConstraints(112, 120, 285, 10));
        this.add(mPortletTitleLabel, new XYConstraints(0, 100, 225, 20));
        this.add(mPortletTitleTextField, new XYConstraints(112, 100, 220, 20));
        this.add(mDisplayNameHintLabel, new XYConstraints(112, 85, 285, 10));
        this.add(mDisplayNameTextField, new XYConstraints(112, 65, 220, 20));
        this.add(mDisplayNameLabel, new XYConstraints(0, 65, 130, 20));
        this.add(mDescLabel, new XYConstraints(0, 0, 400, 55));
       
    }

}
