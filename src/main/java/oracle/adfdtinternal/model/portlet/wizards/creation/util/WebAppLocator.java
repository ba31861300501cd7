package oracle.adfdtinternal.model.portlet.wizards.creation.util;

import java.io.IOException;
import java.util.ResourceBundle;

import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppExceptionBundle;
import oracle.ide.Ide;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
 * Locates the web.xml (WebAppNode) of the active project. A project without
 * one gets a new 2.4 web.xml node, which is saved when it is first committed.
 */
public class WebAppLocator {
  
  /** The descriptor a new web.xml is created with. */
  private static final String WEB_APP_2_4 =
    "http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd";
  
  public WebAppLocator() {
  }
  
  /**
   * Returns the existing web.xml node of the active project, or a new one.
   * Without an active project there is nothing to look in, which is a
   * DeployException like a node that cannot be created.
   */
  public WebAppNode findOrCreateWebApp() throws DeployException, IOException {
    Project project = Ide.getActiveProject();
    if (project == null)
      throw new DeployException(getMessage(PortletAppExceptionBundle.WEB_APP_ERR_MSG4));
    
    try {
      // An existing web.xml keeps its version; only a missing one is created as 2.4.
      return WebAppNode.findOrCreateIn(project, WEB_APP_2_4, false, false);
    } catch (IllegalAccessException iae) {
      throw new DeployException(getMessage(PortletAppExceptionBundle.WEB_APP_ERR_MSG1), iae);
    } catch (InstantiationException ie) {
      throw new DeployException(getMessage(PortletAppExceptionBundle.WEB_APP_ERR_MSG1), ie);
    }
  }
  
  private static String getMessage(String key) {
    return ResourceBundle.getBundle(PortletAppExceptionBundle.class.getName()).getString(key);
  }
}
