/*
 * Shows a wizard page for choosing whether a portlet is cached and, if so, whether its cache
 * expires after a number of seconds or never. The model stores this as a cache flag plus an expiry
 * in seconds, where a negative value means never expire and -1 is what this page writes. The
 * action handlers keep the four radio buttons mutually exclusive in pairs, and cachePortlet
 * enables or disables the expiry group whenever the cache choice changes. Entry, validation and
 * model update follow the order set by BaseUIPanel.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
* <p>Title: CachePanel</p>
*
* <p>Description: WSRP portlet creation wizard - ui panel to get portlet caching
 * configuration.</p>
*
*/
public class CachePanel extends BaseUIPanel implements ActionListener
{
    public CachePanel()
    {
        try {
            // Any exception from jbInit is printed, and the panel is still constructed.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 
     * @param e
     */
    public void actionPerformed(ActionEvent e)
    {

        // A null event gives a null source, which matches no button, so nothing happens.
        Object  obj = (e == null ? null : e.getSource());
        // The four radio buttons share no ButtonGroup; the handlers below keep no-cache/cache and
        // expire-after/never-expire mutually exclusive by hand.
        if  ( obj == mNoCacheRadioButton )
            noCacheActionPerformed();
        else if  ( obj == mCacheRadioButton )
            yesCacheActionPerformed();        
        else if  ( obj == mExpireAfterRadioButton )
            expireAfterActionPerformed();
        else if  ( obj == mNeverExpireRadioButton )
            neverExpireActionPerformed();
    }

    
    
    /**
     * Updates UI from model when this panel is being activated.
     *
     */
    public void updateUIOnEntry()
    {
        super.updateUIOnEntry();

        // cachePortlet runs first and sets the expiry field's editability by the cache flag and the
        // expire-after button; the branches below then override that editable state.
        boolean isPortletCached = mModel.getCachePortlet();
        mNoCacheRadioButton.setSelected(!isPortletCached);
        mCacheRadioButton.setSelected(isPortletCached);
        cachePortlet(isPortletCached);
        
        // For example, 300 selects expire-after and shows "300", while -1 selects never-expire and
        // leaves the field's earlier text in place.
        int expiresTime = mModel.getCacheExpireSeconds();
        
        if (expiresTime < 0) {
            mNeverExpireRadioButton.setSelected(true);
            mExpireAfterRadioButton.setSelected(false);
            mExpiresTextField.setEditable(false);
        }
        else {
            mNeverExpireRadioButton.setSelected(false);
            mExpireAfterRadioButton.setSelected(true);
            // When caching is off the field becomes editable but stays disabled, because
            // cachePortlet(false) disabled it and nothing here re-enables it.
            mExpiresTextField.setEditable(true);
            mExpiresTextField.setText(String.valueOf(expiresTime));
        }
    }


    /**
     *
     * @throws oracle.ide.panels.TraversalException
     */
    protected void validateOnExit() throws TraversalException {
        // Only check the expiration box when caching with an expiry time is chosen.
        if (mCacheRadioButton.isSelected() && mExpireAfterRadioButton.isSelected()) {
            // Make sure expiration box contains a non-negative integer.
            try {
                // parseInt does not trim, so "", " 30", "abc" and values above 2147483647 all
                // raise NumberFormatException and get the not-a-number error. "-5" parses and gets
                // the negative-expiry error instead. The TraversalException thrown inside the try
                // is not a NumberFormatException, so the catch lets it through.
                int expires = Integer.parseInt(mExpiresTextField.getText());
                if (expires < 0) {
                    throw new TraversalException(sErrorBundle.getString("NEGATIVE_EXPIRY_MSG"), 
                                                 sErrorBundle.getString("NEGATIVE_EXPIRY"));    
                }
            }
            catch (NumberFormatException nfe) {
                throw new TraversalException(sErrorBundle.getString("NOT_NUMBER_EXPIRY_MSG"), 
                                             sErrorBundle.getString("NOT_NUMBER_EXPIRY"));    
            }
        }
    }

    protected void updateModelOnExit() {
        // The cache flag is always stored, but the expiry is written only when caching is on, so
        // turning caching off keeps the previous expiry in the model.
        boolean isCacheSelected = mCacheRadioButton.isSelected();
        mModel.setCachePortlet(isCacheSelected);
        
        if (isCacheSelected) {
            
            if (mExpireAfterRadioButton.isSelected()) {
                // This parse relies on onExit having run validateOnExit first, which rejects
                // non-integer text under the same cache and expire-after condition.
                int secs = Integer.parseInt(mExpiresTextField.getText());
                mModel.setCacheExpireSeconds(secs);
            }
            else if  ( mNeverExpireRadioButton.isSelected() ) {
                mModel.setCacheExpireSeconds(-1);
            }
        }
    }
  
    /**
     * 
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception
    {
      String label;
      
      label = sBundle.getString( "CACHE_PANEL_DESC" );
      mDescLabel.setText( label );
      
      label = sBundle.getString( "CACHE_PANEL_LBL1" );
      mNoCacheRadioButton.setText( label );
      
      label = sBundle.getString( "CACHE_PANEL_LBL2" );
      mCacheRadioButton.setText( label );
      
      label = sBundle.getString( "CACHE_PANEL_LBL3" ); 
      // The expiry controls live in jPanel1, framed by a lowered etched border that carries the
      // CACHE_PANEL_LBL3 text as a left-aligned title at the top.
      Border etched = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);

      TitledBorder titledBorder1;
      titledBorder1 = BorderFactory.createTitledBorder(etched,label);
      titledBorder1.setTitleJustification(TitledBorder.LEFT);
      titledBorder1.setTitlePosition(TitledBorder.TOP);
      jPanel1.setBorder(titledBorder1);
      
      label = sBundle.getString( "CACHE_PANEL_LBL4" ); 
      mExpireAfterRadioButton.setText( label );
      // Expire-after starts selected, so the first time caching is switched on the seconds field
      // becomes editable.
      mExpireAfterRadioButton.setSelected( true );
      
      label = sBundle.getString( "CACHE_PANEL_LBL5" ); 
      jLabel1.setText(label);
      jLabel1.setForeground(Color.black);

      label = sBundle.getString( "CACHE_PANEL_LBL6" );
      mNeverExpireRadioButton.setText(label);

      // Disable cache group options
      mNoCacheRadioButton.setSelected( true );
      mCacheRadioButton.setSelected( false );
      // This is the initial state before any model is read: no cache and the expiry group
      // disabled. updateUIOnEntry later replaces it from the model.
      cachePortlet( false );

      

    //Start Controlled source
      
    this.setLayout(xYLayout1);
    jPanel1.setLayout(xYLayout2);

    
      
    // Inside jPanel1, the expire-after button, the seconds field (x=240, width 30) and the unit
    // label (x=280) share one row near the top, with never-expire below at y=40. The group itself
    // sits at (22,130), under the two cache choices at y=70 and y=100.
    this.add(mCacheRadioButton, new XYConstraints(10, 100, 390, 15));
    
    jPanel1.add(jLabel1, new XYConstraints(280, 15, 80, 15));
    jPanel1.add(mExpiresTextField, new XYConstraints(240, 11, 30, 20));
    jPanel1.add(mNeverExpireRadioButton, new XYConstraints(22, 40, 237, 15));
    jPanel1.add(mExpireAfterRadioButton, new XYConstraints(22, 15, 210, 15));
    this.add(jPanel1, new XYConstraints(22, 130, 350, 155));
    this.add(mNoCacheRadioButton, new XYConstraints(10, 70, 390, 15));
    this.add(mDescLabel, new XYConstraints(0, 0, 400, 50));

     
    //End Controlled source

    mNoCacheRadioButton.addActionListener(this);
    // Listeners are attached last. setSelected fires no ActionEvent, so the handlers respond to
    // user clicks and not to the setup or updateUIOnEntry changes.
    mCacheRadioButton.addActionListener(this);
    mExpireAfterRadioButton.addActionListener(this);
    mNeverExpireRadioButton.addActionListener(this);

    }

    /**
     *
     * @param cache
     */
    private void cachePortlet( boolean cache )
    {
        // Enables or disables the whole expiry group; the seconds field is editable only while
        // caching is on and expire-after is selected.
        jPanel1.setEnabled( cache );
        mExpireAfterRadioButton.setEnabled( cache );
        mNeverExpireRadioButton.setEnabled( cache );
        mExpiresTextField.setEnabled( cache );
        mExpiresTextField.setEditable( cache && mExpireAfterRadioButton.isSelected() );
        jLabel1.setEnabled( cache );
    }

    private void noCacheActionPerformed()
    {
        // The button's state is read after the click. Without a ButtonGroup, clicking an already
        // selected no-cache button deselects it, which here selects cache and enables the expiry
        // group.
        boolean noCacheSelected = mNoCacheRadioButton.isSelected();
        mCacheRadioButton.setSelected(!noCacheSelected);
        cachePortlet(!noCacheSelected);
    }

    private void yesCacheActionPerformed()
    {
        // Mirrors noCacheActionPerformed: the other button takes the opposite state, and the
        // expiry group follows this button.
        boolean yesCacheSelected = mCacheRadioButton.isSelected();
        mNoCacheRadioButton.setSelected(!yesCacheSelected);
        cachePortlet(yesCacheSelected);

    }

    private void expireAfterActionPerformed()
    {
        // Only the field's editability changes, and its enabled state is left to cachePortlet.
        // These expiry buttons can fire only while caching is on, because cachePortlet disables
        // them otherwise.
        boolean expireAfterSelected = mExpireAfterRadioButton.isSelected(); 
        mNeverExpireRadioButton.setSelected(!expireAfterSelected);
        mExpiresTextField.setEditable(expireAfterSelected);

    }

    private void neverExpireActionPerformed()
    {
        // Choosing never-expire makes the seconds field read-only but keeps its text, which
        // updateModelOnExit then ignores in favour of -1.
        boolean neverExpireSelected = mNeverExpireRadioButton.isSelected();
        mExpireAfterRadioButton.setSelected(!neverExpireSelected);
        mExpiresTextField.setEditable(!neverExpireSelected);
    }

   

    private final JWrappedLabel mDescLabel = new JWrappedLabel();
    private final XYLayout xYLayout1 = new XYLayout();
    private final JRadioButton mNoCacheRadioButton = new JRadioButton();
    /**
     * jPanel1 holds the expiry controls, and jLabel1 is the unit label shown after the seconds
     * field.
     */
    private final JPanel jPanel1 = new JPanel();
    private final JRadioButton mCacheRadioButton = new JRadioButton();
    private final JRadioButton mExpireAfterRadioButton = new JRadioButton();
    private final XYLayout xYLayout2 = new XYLayout();
    private final JRadioButton mNeverExpireRadioButton = new JRadioButton();
    private final JTextField mExpiresTextField = new JTextField();
    private final JLabel jLabel1 = new JLabel();
}
