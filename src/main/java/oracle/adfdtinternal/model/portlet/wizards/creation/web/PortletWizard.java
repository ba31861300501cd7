/*
 * Runs the IDE wizard that creates a portlet; it is available whenever the context has a project.
 * invoke builds a PortletModel, plus a ProviderModel unless it was started on a provider
 * definition node, and shares them with the step panels through a Namespace. It then runs an
 * FSMWizard dialog whose steps fit that case. On finish it first generates provider files when a
 * provider was included, then the portlet renderers and definition entries, and then updates the
 * project libraries. The class also exposes the resource bundle that PortletModel and the panels
 * use.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web;

import java.awt.Image;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.resource.PortletWizardBundle;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.ui.BasicInfoPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.ui.CustomizeInfoPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.ui.EventsPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.ui.ExtraInfoPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.ui.ParametersPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.ui.ProviderInfoPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.ui.ShowInfoPanel;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.model.Displayable;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.util.MenuSpec;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.ide.wizard.Wizard;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewWebAppTraversablePanel;

public class PortletWizard extends Wizard implements Displayable
{
  /**
   * Preference key for the last chosen web application version; it presets the wizard and is
   * written back after provider files are generated.
   */
  public static final String LAST_WEB_APP_VERSION_PREF = 
          "web.PortletWizard.LAST_WEB_APP_VERSION_PREF";
  private static final ResourceBundle sBundle =
    ResourceBundle.getBundle(PortletWizardBundle.class.getName());

  /**
   * Loaded on first request and then shared by all instances.
   */
  private static Icon sPortletIcon = null;

  public PortletWizard()
  {
  }

  // Start Displayable implementation

  public Icon getIcon()
  {
    if (sPortletIcon == null)
    {
      Image img =
        GraphicsUtils.loadFromResource("PortletIcon.gif", PortletWizardBundle.class);
      sPortletIcon = GraphicsUtils.createImageIcon(img);
    }
    return sPortletIcon;
  }

  // End Displayable implementation

  // Start Menuable implementation

  public MenuSpec getMenuSpecification()
  {
    return null;
  }

  public String getMenuLabel()
  {
    return null;
  }

  // End Menuable implementation

  // Start Describable implementation

  public String getName()
  {
    return sBundle.getString("PORTLET_WIZARD_NAME");
  }

  // End Describable implementation

  @Override
  public boolean isAvailable(Context context)
  {
    // If we have a Project then return true
    // The target for the wizard may be the
    // current Project or a provider-based
    // portlet definition node.

    if (context != null)
    {
      Project project = context.getProject();
      if (project != null)
      {
        return true;
      }
    }

    return false;
  }

  @Override
  public boolean invoke(Context context)
  {
    if (!isAvailable(context))
    {
      return false;
    }

    // When invoked on a ProviderDefinitionNode, the portlet is added to that existing provider, so
    // the provider model and provider steps are left out and the node's URL becomes the definition
    // target.
    boolean includeProvider =
      !(context.getElement() instanceof ProviderDefinitionNode);

    PortletModel portletModel = new PortletModel(context);
    ProviderModel providerModel = null;
    URL definitionUrl = null;

    Namespace ns = new Namespace();
    // Panels find the models through these namespace keys.
    ns.put(PortletModel.KEY, portletModel);

    if (includeProvider)
    {
      providerModel = new ProviderModel();
      ns.put("ProviderModel", providerModel);
    }
    else
    {
      definitionUrl = ((Node) context.getElement()).getURL();
    }

    DTCache dtcache = Ide.getDTCache();
    String webAppVersion = dtcache.getString(LAST_WEB_APP_VERSION_PREF);

    if (webAppVersion == null)
    {
      // Used when no preference has been stored yet.
      webAppVersion = "2.4";
    }
    // Placed in the namespace so the web application panel can show and change it; it is read back
    // after finish.
    ns.put("NewWebAppTraversablePanel.WEB_APP_VERSION_KEY" , webAppVersion);

    Project project = context.getProject();

    // The web application step is offered only when the project has no web application yet.
    boolean isNewWebApp = WebAppNode.findInElement(project) == null;

    FSMWizard fsmWizard =
      new FSMWizard(assembleSteps(includeProvider, isNewWebApp), ns);
    fsmWizard.setWizardTitle(sBundle.getString("PORTLET_WIZARD_TITLE"));
    fsmWizard.updateImage(GraphicsUtils.loadFromResource("WizardImage.gif",
                                                         PortletWizardBundle.class));
    fsmWizard.setShowStepNumber(true);
    fsmWizard.setWelcomePageAdded(true);

    WizardDialog dialog = fsmWizard.getDialog(Ide.getMainWindow());
    // Blocks until the user finishes or cancels; the dialog is disposed before any files are
    // generated.
    boolean finished = dialog.runDialog();
    dialog.dispose();

    if (finished)
    {
      if (includeProvider)
      {
        ProviderContentManager pcm =
          new ProviderContentManager(providerModel, project);

        // Steps run in order: index JSP, deployment entry, web.xml entries, preference save, then
        // definition entries, whose URL feeds the portlet entries below. Any exception shows a
        // dialog and aborts before portlet generation.
        try
        {
          pcm.generateIndexJSP();
          pcm.addDeploymentEntry();
          
          webAppVersion = (String) ns.get(
              "NewWebAppTraversablePanel.WEB_APP_VERSION_KEY");
          pcm.addWebXMLEntries(webAppVersion);
          dtcache.putString(LAST_WEB_APP_VERSION_PREF, 
                            webAppVersion);
          
          definitionUrl = pcm.addDefinitionEntries();
        }
        catch (Exception e)
        {
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
          return false;
        }
      }

      PortletContentManager pcm =
        new PortletContentManager(portletModel, project);

      // Renderers are always generated; definition entries are added only when a URL is known,
      // either from the selected provider node or from provider generation.
      pcm.generateRenderers();

      if (definitionUrl != null)
      {
        pcm.addDefinitionEntries(definitionUrl);
      }

      PortletDevelopmentAddin.updateProjectLibraries(project);
    }

    return true;
  }

  // Start other overrides

  @Override
  public String getShortLabel()
  {
    return getName();
  }

  @Override
  public String getLongLabel()
  {
    return sBundle.getString("PORTLET_WIZARD_LONGLABEL");
  }

  @Override
  public String getToolTipText()
  {
    return getShortLabel();
  }

  @Override
  public String toString()
  {
    return getShortLabel();
  }

  // End other overrides

  // Start public helpers/misc

  public static ResourceBundle getResource()
  {
    return sBundle;
  }

  // End public helpers/misc

  // Start private helpers/misc

  private Step[] assembleSteps(boolean includeProvider, boolean isNewWebApp)
  {
    List steps = new ArrayList(10);

    steps.add(WelcomePanel.newStep(sBundle.getString("PORTLET_WIZARD_TITLE"),
                                   sBundle.getString("PORTLET_WIZARD_TITLE"),
                                   sBundle.getString("PORTLET_WIZARD_DESC"),
                                   PortletWizard.class.getName() +
                                   ".welcome",
                                   "f1_jps_pdkpcwelcome_html"));
    if (includeProvider && isNewWebApp)
    {
      steps.add(new Step(JspArb.getString( 55),
                         NewWebAppTraversablePanel.class,
                         "f1_jps_jsrpcwebapp_html"));
    }

    steps.add(new Step(sBundle.getString("BASIC_INFO_TITLE"),
                       BasicInfoPanel.class, 
                       "f1_jps_pdkpcdescribe_html"));
    steps.add(new Step(sBundle.getString("SHOW_INFO_TITLE"),
                       ShowInfoPanel.class, 
                       "f1_jps_pdkpcshowmodes_html"));
    steps.add(new Step(sBundle.getString("CUST_INFO_TITLE"),
                       CustomizeInfoPanel.class, 
                       "f1_jps_pdkpccustmodes_html"));
    steps.add(new Step(sBundle.getString("EXTRA_INFO_TITLE"),
                       ExtraInfoPanel.class, 
                       "f1_jps_pdkpcaddtlmodes_html"));
    steps.add(new Step(sBundle.getString("PARAMS_TITLE"),
                       ParametersPanel.class, 
                       "f1_jps_pdkpcpubparams_html"));
    steps.add(new Step(sBundle.getString("EVENTS_TITLE"),
                       EventsPanel.class, 
                       "f1_jps_pdkpcpubevents_html"));

    if (includeProvider)
    {
      steps.add(new Step(sBundle.getString("PROV_INFO_TITLE"),
                         ProviderInfoPanel.class, 
                         "f1_jps_pdkpcproddesc_html"));
    }

    // The cast is needed because the list is raw.
    return (Step[]) steps.toArray(new Step[steps.size()]);
  }

  // End private helpers/misc

  }
