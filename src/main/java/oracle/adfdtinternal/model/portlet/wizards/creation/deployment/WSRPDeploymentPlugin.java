/*
 * Wraps a deployer so that, after the EAR has been built, it can be repackaged for WSRP with
 * PortletDeployAPI. preDeploy does nothing, and all the work happens in postDeploy. For the remote
 * sequence the connection type decides whether to repackage. Otherwise a saved per-profile
 * setting, or the WSRPDeploymentDialog if the setting doesn't hide it, picks the type, and the
 * setting is saved again after the dialog has run. createTargetedEar moves the built EAR to a
 * "_generic" backup and writes the repackaged EAR at the original path. It writes to _log, which
 * postDeploy sets first.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.deployment;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ResourceBundle;

import oracle.adfdtinternal.model.portlet.wizards.creation.deployment.resource.WSRPDeploymentBundle;
import oracle.ide.config.ClientSetting;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.javatools.util.Copyable;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.DeployShell;
import oracle.jdevimpl.deploy.Deployer;
import oracle.jdevimpl.deploy.DeployerWrapperBase;
import oracle.portlet.server.containerimpl.deploy.PortletDeployAPI;
import oracle.portlet.server.containerimpl.deploy.PortletDeployException;

/**
 * Deployer wrapper that repackages the deployed ear as a WSRP targeted ear when required.
 */
public class WSRPDeploymentPlugin extends DeployerWrapperBase
{
    static final String EAR_EXT = ".ear";
    /**
     * For example, "app.ear" is backed up as "app_generic.ear".
     */
    static final String GENERIC_EAR = 
        "_generic" + EAR_EXT;

    final static String CLASS_NAME 
        = WSRPDeploymentPlugin.class.getName();   
    /**
     * Keyed by the profile URL's path, so each deployment profile remembers its own choice.
     */
    final String WSRPDEPLOY_SETTINGS_KEY;
    final String REMOTE_DEPLOY_SEQ = "remote-deploy-sequence";

    Node _profile;
    Project _project;
    PrintWriter _log;
    WSRPDeploymentSetting ds = null;
    
    public WSRPDeploymentPlugin(Deployer deployer, 
                                String deployProfileName,
                                Project project, 
                                Node deployProfile)
    {
        super(deployer, deployProfileName, project, deployProfile);
        _profile = deployProfile;
        _project = project;
        WSRPDEPLOY_SETTINGS_KEY = 
                "oracle.adfp.wsrpdeploy.settings." + _profile.getURL().getPath();
    }

    /**
     * Traced with the EAR path "/d/app.ear": the backup name is "/d/app_generic.ear". If that file
     * exists and can't be deleted, a timestamped name such as "/d/app_<millis>_generic.ear" is
     * used. The EAR is renamed to the backup, and repackage reads the backup and writes the
     * targeted EAR to "/d/app.ear".
     */
    private void createTargetedEar()
    {
        final String METHOD_NAME = "createTargetedEar";
        /*
         * Backup the old ear
         */
        URL earURL = null;  
        if (_profile.getData() instanceof EarProfile)
        {
            EarProfile d = (EarProfile)_profile.getData();
            earURL = d.getEarURL();
        }
        else if (_profile.getData() instanceof WarProfile)
        {
            WarProfile d = (WarProfile)_profile.getData();
            earURL = d.getEarURL();            
        }
        File earFile = new File(earURL.getPath());       
        String genericEarName = 
            earURL.getPath().substring(0, earURL.getPath().lastIndexOf(EAR_EXT)) + GENERIC_EAR;
        
        _log.println(sBundle.getString("WSRPDEPLOY_BACKUP_GEN_EAR") + genericEarName);
        File genericEarFile = new File(genericEarName);
        // An old backup is removed first, so the rename doesn't target an existing file.
        if (genericEarFile.exists())
        {
            if (!genericEarFile.delete())
            {
                genericEarName =
                        earURL.getPath().substring(0, earURL.getPath().lastIndexOf(EAR_EXT)) + '_' +
                        System.currentTimeMillis() + GENERIC_EAR;
                genericEarFile = new File(genericEarName);
            }
        }
        earFile.renameTo(genericEarFile);

        try
        {
            _log.println(sBundle.getString("WSRPDEPLOY_TOOL_START"));
            PortletDeployAPI wsrpDeployer = new PortletDeployAPI();
            wsrpDeployer.repackage(genericEarName, earURL.getPath());
            _log.println(sBundle.getString("WSRPDEPLOY_TOOL_END"));

        }
        catch (PortletDeployException e)
        {
            _log.println(sBundle.getString("WSRPDEPLOY_TOOL_ERROR"));
            _log.println(e.getMessage());
            e.printStackTrace(_log);
            // Logged with its stack trace and rethrown unchecked, so postDeploy ends with the
            // exception and the backup stays on disk.
            throw new RuntimeException(e);
        }
    }
    
    public void preDeploy(DeployShell dsh) {
    }
    
    public void postDeploy(DeployShell dsh) {
        final String METHOD_NAME = "postDeploy";
        
        // Must come before any createTargetedEar call, which logs through _log.
        _log = dsh.getLog();
 
        /*
         * If the deploy is being done to a remote target, then we create the targeted
         * ear as long as it's the right kind of connection type. Return after that.
         */
        if (dsh.getMainDeploymentSequence().equals(REMOTE_DEPLOY_SEQ))
        {
            String connType = null;
            try
            {
                ConnectionManager cm = ConnectionManager.getInstance();
                ConnectionDescriptor cd = cm.getConnectionDescriptor(dsh.getConnectionName()); 
                connType = cd.getConnectionType();
            }
            catch (IOException ioe)
            {
                throw new RuntimeException(sBundle.getString("WSRPDEPLOY_CONNTYPE_ERROR"));
            }
            
            /*
             * Only J2EE 1.4 and OPMN connections require the targeted ear file be constructed.
             */
            if (connType.equals("J2EE_1.4") || connType.equals("IAS_OPMN") )
            {
                createTargetedEar();
            }
            return;
        }
       
        /*
         * If we're not doing a remote deployment, then try to build the appropriate
         * ear file locally.
         */
        _log.println(sBundle.getString("WSRPDEPLOY_CREATE_EAR"));
        boolean ranDialog = false;
        ClientSetting dtSettings =
            ClientSetting.findOrCreate("oracle.portlets");

        // ds is replaced only when data is stored under the key; otherwise it keeps its earlier
        // value on this instance, which starts as null.
        if (dtSettings.hasData(WSRPDEPLOY_SETTINGS_KEY))
        {
            ds = (WSRPDeploymentSetting)dtSettings.getData(WSRPDEPLOY_SETTINGS_KEY);
        }
        // The dialog runs when nothing is saved or the saved setting doesn't hide it, and it
        // preselects the saved type.
        if (ds == null || !ds.isDialogHidden())   
        {
            WSRPDeploymentDialog dlg;
            if (ds != null)
            {
                dlg = new WSRPDeploymentDialog(ds.getDeployType());
            }
            else
            {
                dlg = new WSRPDeploymentDialog();
            }        
           
            ranDialog = oracle.ide.dialogs.WizardLauncher.runDialog(dlg.getDialog());
                         
            // A false result is treated as a cancel, and the deployment is stopped with an
            // unchecked exception.
            if (!ranDialog)
            {
                throw new RuntimeException(sBundle.getString("WSRPDEPLOY_DIALOG_CANCEL"));
            }

            // Records the type chosen in the dialog and the checkbox state for the save below.
            ds = new WSRPDeploymentSetting(dlg.getDeployType(), dlg.isSkipDialog());      
        }

        if (ds.getDeployType() == WSRPDeploymentDialog.TYPE_JSR168)
        {
            _log.println(sBundle.getString("WSRPDEPLOY_DEPLOYING_JSR168"));
        }
        else if (ds.getDeployType() == WSRPDeploymentDialog.TYPE_WSRP)
        {
            _log.println(sBundle.getString("WSRPDEPLOY_DEPLOYING_WSRP"));
        }
        // Only the two known type codes pass; for example, a stored type of 3 logs nothing above
        // and fails here.
        if (ds.getDeployType() != WSRPDeploymentDialog.TYPE_WSRP && 
            ds.getDeployType() != WSRPDeploymentDialog.TYPE_JSR168)
        {
              throw new RuntimeException(sBundle.getString("WSRPDEPLOY_TYPE_NULL"));
        }
        
        // JSR168 leaves the built EAR as it is; only WSRP repackages it.
        if (ds.getDeployType() == WSRPDeploymentDialog.TYPE_WSRP)
        {
            createTargetedEar();
        }
          
        //only store the settings if user has done something on the dialog.
        if (ranDialog)
        {
            try
            {
                dtSettings.putData(WSRPDEPLOY_SETTINGS_KEY, ds);
                dtSettings.save();
           }
           catch (IOException e)
           {
               _log.println(sBundle.getString("WSRPDEPLOY_ERROR_SAVING_DEPLOY_PREFS"));    
           }
       }
    }

    /**
     * Simple container class to track deployment selections to be persisted
     * 
     */
    private class WSRPDeploymentSetting implements Copyable
    {
        private int mDeployType = WSRPDeploymentDialog.TYPE_WSRP;
        private boolean mIsDialogHidden = false;
        
        private WSRPDeploymentSetting(int deployType, boolean isHidden)
        {
            super();
            mDeployType = deployType;
            mIsDialogHidden = isHidden;
           
        }

        public Object copyTo(Object object)
        {
            WSRPDeploymentSetting copy = 
                object != null ? (WSRPDeploymentSetting)object : new WSRPDeploymentSetting(WSRPDeploymentDialog.TYPE_WSRP, false);
            copy.mDeployType = mDeployType;
            copy.mIsDialogHidden = mIsDialogHidden;
            return copy;
        }
        
        public int getDeployType()
        {
            return mDeployType;
        }
        
        public boolean isDialogHidden()
        {
            return mIsDialogHidden;
        }
    }
    
    private static final ResourceBundle sBundle = 
        ResourceBundle.getBundle(WSRPDeploymentBundle.class.getName());

}
