/*
 * Base for the creation wizard's pages, tying each page's entry and exit to a shared
 * PortletWizardModel and to the wizard's button callbacks. onEntry fetches the model and the
 * callbacks from the traversal context and then calls updateUIOnEntry. onExit validates first and
 * only then copies the page back into the model, so a failed validation leaves the model
 * untouched.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.util.ResourceBundle;

import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletWizardModel;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppBundle;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppExceptionBundle;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.WizardCallbacks;
import oracle.javatools.dialogs.MessageDialog;

public abstract class BaseUIPanel extends DefaultTraversablePanel
{ 
    public void onEntry( TraversableContext tContext )
    {
        super.onEntry( tContext );

        // Both fields must be set before updateUIOnEntry runs, because subclasses read mModel
        // there and enableFinish throws IllegalStateException while mWizardCallbacks is null.
        mModel = ( PortletWizardModel )tContext.get( PortletWizardModel.KEY );

        mWizardCallbacks = tContext.getWizardCallbacks();
        updateUIOnEntry();
    }

    public void onExit( TraversableContext tContext ) throws TraversalException
    {
        super.onExit( tContext );
        // A TraversalException from validateOnExit propagates out and skips updateModelOnExit, so
        // subclasses can rely on valid input when writing the model.
        validateOnExit();
        updateModelOnExit();

    }
    
    void updateUIOnEntry()
    {
        enableFinish();
    }

    abstract void validateOnExit() throws TraversalException;

    abstract void updateModelOnExit();

    
     /**
      * enableFinish and disableFinish differ only in the third flag passed to wizardEnableButtons,
      * and both need onEntry to have run first.
      */
     protected void enableFinish()
     { 
         if(mWizardCallbacks == null) 
             throw new IllegalStateException(); 
         mWizardCallbacks.wizardEnableButtons(Boolean.TRUE, Boolean.TRUE, 
                                              Boolean.TRUE);
     }
            
     protected void disableFinish()
     {
         if(mWizardCallbacks == null) 
             throw new IllegalStateException(); 
         mWizardCallbacks.wizardEnableButtons(Boolean.TRUE, Boolean.TRUE,  
                                              Boolean.FALSE);
     }


      /**
       * Both dialog helpers look up title and message in the error bundle, so the keys must exist
       * there; a missing key makes getString throw MissingResourceException.
       */
      protected final void showErrorDialog( String titleKey, String messageKey )
      {
          String title = sErrorBundle.getString( titleKey );
          String msg = sErrorBundle.getString(messageKey);
         
          MessageDialog.error( this, msg , title, null );
      }
      
      protected final void showInfoDialog( String titleKey, String messageKey )
      {
          String title = sErrorBundle.getString( titleKey );
          String msg = sErrorBundle.getString(messageKey);
         
          MessageDialog.information( this, msg , title, null );
      }
  
  
    protected PortletWizardModel mModel = null;
    protected WizardCallbacks mWizardCallbacks = null;
    
    protected static final ResourceBundle sBundle = 
        ResourceBundle.getBundle( PortletAppBundle.class.getName() ); 
    protected static final ResourceBundle sErrorBundle =
        ResourceBundle.getBundle( PortletAppExceptionBundle.class.getName() );
}
