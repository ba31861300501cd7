/*
 * Decides per deployment whether to wrap the IDE's deployer in WSRPDeploymentPlugin. A wrapper is
 * returned only for an EAR or WAR profile whose project has a portlet.xml under
 * public_html/WEB-INF; otherwise the result is null.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.deployment;

import java.io.File;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdeveloper.deploy.war.WarProfile;
import oracle.jdevimpl.deploy.Deployer;
import oracle.jdevimpl.deploy.DeployerWrapperFactory;

public class WSRPDeploymentFactory implements DeployerWrapperFactory
{
    public WSRPDeploymentFactory()
    {
    }
    
    /**
     * The check path is the base directory plus a fixed suffix, e.g. base "/work/app" gives
     * "/work/app/public_html/WEB-INF/portlet.xml".
     */
    public Deployer newDeployer(Deployer deployer, final String deploymentProfileName,
                                Project appModuleNode, Node deploymentProfileNode)
    {
        if ( ((deploymentProfileNode.getData() instanceof EarProfile) ||
              (deploymentProfileNode.getData() instanceof WarProfile))
            )
        {
            String projectDirectory = appModuleNode.getBaseDirectory();
            File portletXMLFile = new File(projectDirectory + "/public_html/WEB-INF/portlet.xml");
            /*
             * If this is a simple JEE application (i.e. not a portlet) then
             * don't do anything. 
             */
           if (portletXMLFile.exists())
           {
               return new WSRPDeploymentPlugin(deployer, deploymentProfileName,
                                               appModuleNode, deploymentProfileNode);
           }
        }
        return null;
    }
}
