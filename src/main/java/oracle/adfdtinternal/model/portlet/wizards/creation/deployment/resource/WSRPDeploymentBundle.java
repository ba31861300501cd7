/*
 * Supplies the English text for the WSRP and JSR 168 deployment flow as a ListResourceBundle. The
 * static contents table pairs each key constant with its message, and getContents hands that table
 * to the ResourceBundle machinery, which looks messages up by key. The keys cover a Yes/No dialog
 * asking where the application will be deployed, progress messages for creating WSDLs and the
 * producer archive, and error texts.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.deployment.resource;

import java.util.ListResourceBundle;

public class WSRPDeploymentBundle extends ListResourceBundle {

  public WSRPDeploymentBundle() {
    super();
  }

  /**
   * Returns a two-dimensional array, whose first-level elements are a
   * key-value pair 
   * defined in this ListResourceBundle.
   *
   * @return list of resource bundle keys and translatable strings mapped as key value pairs
   */
  public Object[][] getContents(){
    // Returns the same static table on every call rather than a copy. ListResourceBundle builds
    // its key lookup from it and throws NullPointerException if any key or value is null.
    return contents;
  }
 
  /**
   * The entries name constants declared further down. This works because each constant is a
   * compile-time String, so its literal is used here and no entry sees a null key. Row order has
   * no effect on lookup.
   */
  static final Object[][] contents = new Object[][]{
    {
      WSRPDeploymentBundle.WSRPDEPLOY_DIALOG_TYPE_JSR168, 
      "No"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_DIALOG_TYPE_WSRP, 
      "Yes"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_DEPLOYING_JSR168, 
      "Deploying a JSR 168 Producer"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_DEPLOYING_WSRP, 
      "Deploying a WSRP Producer"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_DIALOG_TITLE, 
      "Select deployment type"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_TYPE_NULL, 
      "Must select either Yes or No"
    },
    {
      WSRPDeploymentBundle.WSRPDEPLOY_HIDE_DIALOG_LABEL, 
      "Do not show this dialog again. Use the option selected here for future deployments."
    },
    {
      WSRPDeploymentBundle.WSRPDEPLOY_ERROR_SAVING_DEPLOY_PREFS, 
      "Error saving WSRP Deployment Preferences"
    },
    {
      WSRPDeploymentBundle.WSRPDEPLOY_DIALOG_HINT
      , "JDeveloper has detected that the application you are about to deploy contains a JSR 168 portlet. <br><br>"
      + "Will you deploy this portlet application to an Oracle Portlet Container 10.1.3.2 or above?"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_DIALOG_CANCEL
      , "Portlet Producer application deployment canceled!"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_TOOL_START
      , "Creating WSDLs for the WSRP Application"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_TOOL_END
      , "WSDLs for the WSRP Application have been created"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_TOOL_ERROR
      , "Error whilst creating WSDLs for the WSRP Application"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_CONNTYPE_ERROR, 
      "Error while getting the connection type"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_CREATE_EAR,
      "Creating Portlet Producer application for deployment"
    }, 
    {
      WSRPDeploymentBundle.WSRPDEPLOY_BACKUP_GEN_EAR,
      "Backing up generic archive file :"
    }
  };  //end contents
  
  /**
   * Each key's value is its own name, so a caller can pass either the constant or the identical
   * literal. The two dialog answers pair with the hint's question about deploying to an Oracle
   * Portlet Container: Yes labels the WSRP choice and No the JSR 168 one. TYPE_NULL is the message
   * for when neither is picked, and BACKUP_GEN_EAR ends in a colon so that it reads as a prefix.
   */
  public static final String WSRPDEPLOY_DIALOG_TYPE_JSR168 = "WSRPDEPLOY_DIALOG_TYPE_JSR168";
  public static final String WSRPDEPLOY_HIDE_DIALOG_LABEL = "WSRPDEPLOY_HIDE_DIALOG_LABEL";
  public static final String WSRPDEPLOY_TOOL_END = "WSRPDEPLOY_TOOL_END";
  public static final String WSRPDEPLOY_TOOL_START = "WSRPDEPLOY_TOOL_START";
  public static final String WSRPDEPLOY_TYPE_NULL = "WSRPDEPLOY_TYPE_NULL";
  public static final String WSRPDEPLOY_DEPLOYING_JSR168 = "WSRPDEPLOY_DEPLOYING_JSR168";
  public static final String WSRPDEPLOY_DIALOG_HINT = "WSRPDEPLOY_DIALOG_HINT";
  public static final String WSRPDEPLOY_CONNTYPE_ERROR = "WSRPDEPLOY_CONNTYPE_ERROR";
  public static final String WSRPDEPLOY_CREATE_EAR= "WSRPDEPLOY_CREATE_EAR";
  public static final String WSRPDEPLOY_DIALOG_TYPE_WSRP = "WSRPDEPLOY_DIALOG_TYPE_WSRP";
  public static final String WSRPDEPLOY_BACKUP_GEN_EAR = "WSRPDEPLOY_BACKUP_GEN_EAR";
  public static final String WSRPDEPLOY_DEPLOYING_WSRP = "WSRPDEPLOY_DEPLOYING_WSRP";
  public static final String WSRPDEPLOY_TOOL_ERROR = "WSRPDEPLOY_TOOL_ERROR";
  public static final String WSRPDEPLOY_DIALOG_CANCEL = "WSRPDEPLOY_DIALOG_CANCEL";
  public static final String WSRPDEPLOY_DIALOG_TITLE = "WSRPDEPLOY_DIALOG_TITLE";
  public static final String WSRPDEPLOY_ERROR_SAVING_DEPLOY_PREFS= "WSRPDEPLOY_ERROR_SAVING_DEPLOY_PREFS";
}
