/*
 * Runs a multi-step dialog that creates one new portlet in the current project and, when the user
 * finishes, writes the result into the portlet application descriptor, web.xml, an extension
 * descriptor when WSRP2 is chosen, and generated Java and JSP sources. invoke first builds a model
 * with unique default names through createModel and places it in a Namespace that the step panels
 * share. It then runs a state machine from getFSM whose branches depend on the preferences and
 * WSRP2 choices. After Finish, a PortletContentGenerator built from the completed model supplies
 * every artifact that invoke commits to the project. The chosen web app version is stored in the
 * IDE cache and preselected on the next run.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import java.awt.Image;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Icon;
import javax.xml.bind.JAXBException;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppBundle;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.AttributionPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.CachePanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.InitParamPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.NavParamPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.PreferencesPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.PropertiesPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.SecurityPanel;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.SupportsPanel;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.DTCache;
import oracle.ide.model.Displayable;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.util.MenuSpec;
import oracle.ide.util.Namespace;
import oracle.ide.wizard.FSM;
import oracle.ide.wizard.FSMBuilder;
import oracle.ide.wizard.FSMInvalidException;
import oracle.ide.wizard.FSMWizard;
import oracle.ide.wizard.FinishPanel;
import oracle.ide.wizard.Step;
import oracle.ide.wizard.WelcomePanel;
import oracle.ide.wizard.Wizard;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.xml.j2ee.SecurityRole;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.jsp.JspArb;
import oracle.jdevimpl.webapp.jsp.wizards.panels.NewWebAppTraversablePanel;
import oracle.portlet.server.containerimpl.meta.DisplayNameType;
import oracle.portlet.server.containerimpl.meta.PortletApp;
import oracle.portlet.server.containerimpl.meta.PortletType;
import oracle.portlet.server.containerimpl.meta.ext.PortletAppExtension;
import oracle.portlet.server.containerimpl.meta.ext.PortletExtensionType;
import oracle.webdb.utils.SimpleStringBuffer;

/**
 * Root wizard which coordinates all the subpanels, and is responsible for
 * committing the changes to the portlet application, and changing the
 * web.xml to fit our requirements.
 */
public class PortletWizard
  extends Wizard
  implements Displayable
{
  /**
   * Used as part of the transition names which control the flow of
   * the finite state machine. Please see getFSM() for a more
   * detailed explanation.
   */
  public static final String WIZARD_PATH_PREFS = "pref-trans";
  /**
   * Each of these names labels one outgoing branch registered with addStateTrans in getFSM: the
   * two preference names branch out of the "properties" state and the two WSRP2 names branch out
   * of the "param" state, so a changed value no longer matches what the builder registered.
   */
  public static final String WIZARD_PATH_NOPREFS = "nopref-trans";
  public static final String WIZARD_PATH_WSRP2 = "wsrp2-trans";
  public static final String WIZARD_PATH_NOWSRP2 = "nowsrp2-trans";

  /**
   * createModel appends an index from 1 to 999 to this prefix, for example "Portlet3", and uses
   * the lowercase form "portlet3" as the portlet name.
   */
  private static final String PORTLET_NAME_PREFIX = "Portlet";

  /**
   * All titles, labels and descriptions come from this bundle; it is looked up when the class
   * loads.
   */
  private static final ResourceBundle sBundle =
    ResourceBundle.getBundle(PortletAppBundle.class.getName());

  /**
   * Key in the IDE design-time cache; invoke reads it to preset the version and writes back the
   * version chosen in each finished run.
   */
  public static final String LAST_WEB_APP_VERSION_PREF =
    "wsrp.PortletWizard.LAST_WEB_APP_VERSION_PREF";

  /**
   * Filled on the first getIcon call and reused by every later call and instance.
   */
  private static Icon sIcon = null;

  public PortletWizard()
  {
    super();
  }

  public String getName()
  {
    return sBundle.getString("BASIC_PORTLET_WIZARD_NAME");
  }

  public String getMenuLabel()
  {
    return null;
  }

  public MenuSpec getMenuSpecification()
  {
    return null; // don't appear in any context menu
  }

  /**
   * Returns true only for a non-null context with a project, and only when the add-in's JAXB
   * context and object factory both exist; invoke checks this first, so descriptor work is never
   * started without them.
   */
  public boolean isAvailable(Context context)
  {
    if (context != null) {
      Project project = context.getProject();
      
      if ((project != null) &&
          (PortletDevelopmentAddin.getJAXBContext() != null) &&
          (PortletDevelopmentAddin.getObjectFactory() != null)) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  public Icon getIcon()
  {
    // The image resource is loaded once; later calls return the cached icon.
    if (sIcon == null) {
      Image img =
        GraphicsUtils.loadFromResource("WizardIcon.gif", PortletAppBundle.class);
      sIcon = GraphicsUtils.createImageIcon(img);
    }

    return sIcon;
  }

  public boolean invoke(Context context)
  {
    if (isAvailable(context) == false)
      return false;

    try {
      Project project = context.getProject();
      // The node may be newly made rather than already part of the project, which is why it is
      // added to the project after Finish only when it is not yet a child.
      PortletAppNode pAppNode =
        PortletAppNode.findOrCreateIn(project);
      WebAppNode wAppNode = WebAppNode.findInElement(project);

      // The model is filled with names that clash with no existing portlet, class or display name.
      PortletWizardModel model = createModel(project, pAppNode.getPortletApp());

      Namespace ns = new Namespace();
      // The Namespace is handed to FSMWizard, so what is stored here is the state the steps can
      // read and update.
      ns.put(PortletWizardModel.KEY, model);

      DTCache dtcache = Ide.getDTCache();
      String webAppVersion = dtcache.getString(LAST_WEB_APP_VERSION_PREF);

      // With nothing cached, for example on the first run, version 2.4 is assumed.
      if(webAppVersion == null) {
        webAppVersion = "2.4";
      }
      // After the dialog, the same literal key is read back to learn the version in effect when
      // Finish was pressed.
      ns.put("NewWebAppTraversablePanel.WEB_APP_VERSION_KEY", webAppVersion);

      // getFSM adds a web app version step only when the project has no web.xml yet.
      FSMWizard fsmWizard =
        new FSMWizard(this.getFSM(pAppNode.getPortletApp(), project), ns);
      fsmWizard.setWizardTitle(sBundle.getString("WIZARD_TITLE"));
      fsmWizard.updateImage(GraphicsUtils.loadFromResource("WizardImage.gif",
                                                           PortletAppBundle.class));
      fsmWizard.setShowStepNumber(true);
      fsmWizard.setWelcomePageAdded(true);
      fsmWizard.setFinishPageAdded(true);

      WizardDialog dialog = fsmWizard.getDialog(Ide.getMainWindow());

      // runDialog returns true only when the user finishes. On cancel nothing is written, yet
      // invoke still returns true.
      boolean finished = dialog.runDialog();
      dialog.dispose();

      if (finished == true) {
        webAppVersion =
          (String) ns.get("NewWebAppTraversablePanel.WEB_APP_VERSION_KEY");
        String descriptorVersion = null;

        // Only the exact string "2.3" selects the DTD; "2.4" and any other value select the 2.4
        // schema.
        if("2.3".equals(webAppVersion)) {
          descriptorVersion = "http://java.sun.com/dtd/web-app_2_3.dtd";
        }
        else {
          descriptorVersion = "http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd";
        }

        // The web app node is looked up again after the dialog and passed the descriptor matching
        // the chosen version.
        wAppNode =
          WebAppNode.findOrCreateIn(project, descriptorVersion,
                                    false,false);

        // Remember the version for any other uses of this wizard.
        dtcache.putString(LAST_WEB_APP_VERSION_PREF, webAppVersion);

        // The generator turns the completed model into the portlet entry, the extension entry,
        // class and bundle URLs, and the JSP contents used below.
        PortletContentGenerator pcg =
          new PortletContentGenerator(model, project);

        //
        // Configure Portlet Application
        //
        PortletType portlet = pcg.getPortletType();
        // The new portlet is appended to the existing list and the whole application is committed,
        // so earlier portlets stay in the descriptor.
        PortletApp pApp = pAppNode.getPortletApp();
        pApp.getPortlet().add(portlet);
        pAppNode.commitPortletApp(pApp);

        if (!project.containsChild(pAppNode)) {
          project.add(pAppNode, true);
        }

        // The extension descriptor is touched only for WSRP2 portlets; otherwise it is neither
        // looked up nor created.
        if (model.isWSRP2() == true) {
          PortletAppExtensionNode appExtNode =
            PortletAppExtensionNode.findOrCreateIn(project);
          PortletAppExtension appExt = appExtNode.getPortletAppExtension();
          PortletExtensionType portletExt = pcg.getPortletExtensionType();
          appExt.getPortletExtension().add(portletExt);
          appExtNode.commitPortletAppExtension(appExt);

        }

        //
        // Configuring WebApp Security Roles
        //
        List webAppRoles = model.getWebAppSecurityRoles();

        // A null or empty role list leaves web.xml unchanged. Otherwise each role is added by
        // name, its description is copied, and the node is marked dirty before commit so the
        // change is written.
        if ((webAppRoles != null) && (!webAppRoles.isEmpty())) {
          WebApp wApp = wAppNode.getWebApp();

          Iterator it = webAppRoles.iterator();

          while (it.hasNext()) {
            SecurityRole roleBean = (SecurityRole)it.next();
            SecurityRole webAppRole = wApp.addSecurityRole(roleBean.getRoleName());
            webAppRole.setDescription(roleBean.getDescription());
          }

          wAppNode.markDirty(true);
          wAppNode.commit();
        }

        // The web app node is added to the project even when no roles were written.
        if (!project.containsChild(wAppNode)) {
          project.add(wAppNode, true);
        }

        //
        // Add the generated portlet class and portlet bundle class to the
        // project.
        //
        JavaSourceNode sourceNode =
          (JavaSourceNode)NodeFactory.findOrCreate(JavaSourceNode.class,
                                                   pcg.getPortletClassURL());
        project.add(sourceNode, true);

        // This creates a dirty file for the portlet class.
        sourceNode.markDirty(true);

        sourceNode =
          (JavaSourceNode)NodeFactory.findOrCreate(JavaSourceNode.class,
                                                   pcg.getBundleClassURL());
        project.add(sourceNode, true);

        // This creates a dirty file for the portlet bundle class.
        sourceNode.markDirty(true);

        // Generating the JSPs of the portlet
        //
        if (!pcg.getJSPMap().isEmpty()) {
          Iterator it = pcg.getJSPMap().entrySet().iterator();
          Map.Entry entry = null;
  
          while (it.hasNext()) {
            entry = (Map.Entry)it.next();
            
            TextNode node = (TextNode)NodeFactory.findOrCreate(JspSourceNode.class,
                                                               (URL)entry.getKey());
            node.open();
            
            TextBuffer buff = node.acquireTextBuffer();
            buff.read(new StringReader((String)entry.getValue()));
            node.markDirty(true);
            
            project.add(node, true);
            
            node.releaseTextBuffer();
            node.save();
          }
          
          
          // add location to taglibraries
          PortletDevelopmentAddin.updateProjectTagLibraries(project);
        }

        // Project libraries are updated on every finished run, whether or not JSPs were generated.
        PortletDevelopmentAddin.updateProjectLibraries(project);
      }

      return true;
    }
    catch (Exception e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      return false;
    }
  }

  public String getShortLabel()
  {
    return this.getName();
  }

  public String getLongLabel()
  {
    return sBundle.getString("WIZARD_DESCRIPTION");
  }

  public String getToolTipText()
  {
    return this.getShortLabel();
  }

  public String toString()
  {
    return this.getShortLabel();
  }

  /**
   * Gathers the portlet names and display names of every existing portlet, then tries "Portlet1",
   * "Portlet2" and so on until a candidate passes every check. Example: with package com.x and an
   * existing portlet named "portlet1", index 1 is skipped. For "Portlet2", neither com.x.Portlet2
   * nor com.x.resource.Portlet2Bundle may exist as a source class, and no display name may equal
   * "Portlet2". The portlet id is the current time in milliseconds as a string.
   */
  private PortletWizardModel createModel(final Project         project,
                                         final PortletApp      pApp)
    throws JAXBException
  {
    PortletWizardModel model = new PortletWizardModel();

    JavaProject jp = JavaProject.getInstance(project);

    String packageName = jp.getDefaultPackage();

    // Looping through entire portlet app and get all the portlet
    // identifiers. This is required in order to generate names that
    // are unique to this context.
    Set existingPortletNames = new HashSet(5);
    Set existingPortletClasses = new HashSet(5);
    Set existingDisplayNames = new HashSet(5);
    Set existingResourceClasses = new HashSet(5);

    Iterator it = pApp.getPortlet().iterator();

    while (it.hasNext()) {
      PortletType portlet = (PortletType)it.next();
      existingPortletNames.add(portlet.getPortletName().getValue());
      existingPortletClasses.add(portlet.getPortletClass());


      List displayNames = portlet.getDisplayName();
      Iterator dispIterator = displayNames.iterator();

      // get all the display names
      while (dispIterator.hasNext()) {
        String displayName = ((DisplayNameType)dispIterator.next()).getValue();
        existingDisplayNames.add(displayName);
      }

      // The resource bundle element is optional.
      if (portlet.getResourceBundle() != null)
        existingResourceClasses.add(portlet.getResourceBundle().getValue());
    }

    int index = 0;
    String suggestedPortletClass = null;

    JavaManager mgr = JavaManager.getJavaManager(project);

    // We're going to provide a generous 1000 slot for portlet names, in hopes
    // we don't run into a situation, where all 1000 are taken.
    for (index = 1; index < 1000; ++index) {
      suggestedPortletClass =
          new SimpleStringBuffer(10).append(PORTLET_NAME_PREFIX).append(index).
          toString();

      // First we check the portlet names and display names
      if (existingPortletNames.contains(suggestedPortletClass.toLowerCase()) == false) {
        String fullClassName =
               new SimpleStringBuffer(20).append(packageName).append(".").
               append(suggestedPortletClass).toString();

        // Using mgr to find the portlet class only apply to Java based
        // portlets
        if ((mgr.getSourceClass(fullClassName) == null) &&
            (existingDisplayNames.contains(suggestedPortletClass) == false)) {
          // The associated resource bundle class must not exist either.
          String suggestedResourceClassName =
                 new SimpleStringBuffer(30).append(packageName).append(".").
                 append("resource").append(".").append(suggestedPortletClass).
                 append("Bundle").toString();

          if (mgr.getSourceClass(suggestedResourceClassName) == null) {
            break;
          }
        }
      }
    }

    // The portlet name is the lower case form of the suggested class name.
    model.setPortletName(suggestedPortletClass.toLowerCase());
    model.setPortletClass(suggestedPortletClass);
    model.setPortletPackage(packageName);
    model.setPortletId(String.valueOf(System.currentTimeMillis()));

    return model;
  }

  private FSM getFSM(PortletApp pApp, Project project)
    throws FSMInvalidException, IOException
  {
    // Steps are created first and then wired into named states. The supports step passes the
    // application's custom portlet modes to its panel's constructor as a List argument.
    FSMBuilder fsmb = new FSMBuilder();

    String helpId = "f1_portal_addin_ptdev_portalstudiolink_html";

    /*
     * Sub panels are implemented as steps, which are then linked together
     * in a finite state machine assembled at runtime.
     */

    //
    // WELCOME
    //
    Step welcomeStep =
      WelcomePanel.newStep(sBundle.getString("WIZARD_TITLE"),
                           sBundle.getString("WIZARD_WELCOME_TEXT"),
                           sBundle.getString("WIZARD_WELCOME_DESC"),
                           PortletWizard.class.getName() + ".welcome",
                           "f1_jps_jsrpcwelcome_html");

    //
    // Step: General Properties
    //
    Step propStep =
      new Step(sBundle.getString("PROPERTIES_PANEL_TITLE"),
               PropertiesPanel.class, "f1_jps_jsrpcgenprop_html");

    //
    // Step: Name and Attribution
    //
    Step attribStep =
      new Step(sBundle.getString("ATTRIB_PANEL_TITLE"),
               AttributionPanel.class, "f1_jps_jsrpcnameattribs_html");

    //
    // Step: Content Types, Supported Modes
    //
    Step suppStep =
      new Step(sBundle.getString("SUPPORTS_PANEL_TITLE"),
               SupportsPanel.class, new Class[] { List.class },
               new Object[] { pApp.getCustomPortletMode() }, "f1_jps_jsrpctypesmodes_html");

    //
    // Step: Portlet Preferences
    //
    Step prefStep =
      new Step(sBundle.getString("PREF_PANEL_TITLE"),
               PreferencesPanel.class, "f1_jps_jsrpccustprefs_html");

    //
    // Step: Security Roles
    //
    WebAppNode webAppNode = WebAppNode.findInElement(project);
    // webApp stays null when the project has no web.xml; that null is passed to the security panel
    // and decides below whether the version step appears.
    WebApp webApp = null;
    if (webAppNode != null) {
      webApp = webAppNode.getWebApp();
    }

    Step secStep =
      new Step(sBundle.getString("SECURITY_PANEL_TITLE"),
               SecurityPanel.class, new Class[] { WebApp.class },
               new Object[] { webApp }, "f1_jps_jsrpcsecurityroles_html");

    //
    // Step Caching
    //
    Step cacheStep =
      new Step(sBundle.getString("CACHE_PANEL_TITLE"),
               CachePanel.class, "f1_jps_jsrpccaching_html");

    //
    // Step Initialization Parameters
    //
    Step paramStep =
      new Step(sBundle.getString("INITPARAM_PANEL_TITLE"),
               InitParamPanel.class,
               "f1_jps_jsrpcinitparams_html");
               
               
    //
    // Step: Navigational Params
    // (only used when WSRP2 is enabled)
    //
    Step navParamsStep =
      new Step(sBundle.getString("NAVIGATION_PANEL_TITLE"), NavParamPanel.class,
               "f1_jps_jsrpcnavparams_html");

    //
    // FINAL
    //
    Step endStep =
      FinishPanel. newStep(sBundle.getString("FINISH_TEXT"),
                           sBundle.getString("FINISH_DESC"),
                           "f1_jps_jsrpcfinish_html");

    boolean webAppExisted = (webApp != null);

    if (!webAppExisted) {
      Step webAppVersionStep = null;

      // The title comes from a JspArb lookup; the step is built only when no web app exists yet.
      webAppVersionStep =
        new Step(JspArb.getString(55),
                 NewWebAppTraversablePanel.class,
                 "f1_jps_jsrpcwebapp_html");
    
      // Without a web.xml the path is welcome, then version choice, then properties; with one,
      // welcome leads straight to properties.
      fsmb.newStartState(welcomeStep, "chooseWebAppVersion");
      fsmb.newState("chooseWebAppVersion", webAppVersionStep, "properties");
    }
    else {
      fsmb.newStartState(welcomeStep, "properties");
    }

    //
    // The properties state branches on whether preferences are enabled,
    // and the parameters state branches on whether WSRP2 is enabled; the
    // navigational parameters step is only shown for WSRP2.
    //
    fsmb.newState("properties", propStep, null);
    // Set up the preference transition branch.
    fsmb.addStateTrans(WIZARD_PATH_PREFS, "attrib-pref");
    // Set up the non-preference transition branch.
    fsmb.addStateTrans(WIZARD_PATH_NOPREFS, "attrib-nopref");

    // The attribution and supports steps each appear in two states, so the choice made after
    // properties carries through the supports step. With preferences, supp-pref leads to the
    // preferences step; without them, supp-nopref goes directly to security.
    fsmb.newState("attrib-pref", attribStep, "supp-pref");
    fsmb.newState("attrib-nopref", attribStep, "supp-nopref");

    fsmb.newState("supp-pref", suppStep, "pref");
    fsmb.newState("supp-nopref", suppStep, "sec");

    fsmb.newState("pref", prefStep, "sec");
    fsmb.newState("sec", secStep, "cache");

    fsmb.newState("cache", cacheStep, "param");
    // Like "properties", this state has no default successor and continues only through the branch
    // names registered after it: with WSRP2 the path runs param, nav-params, end; without it,
    // param goes straight to end.
    fsmb.newState("param", paramStep, null);

    // Set up the WSRP2 transition branch
    fsmb.addStateTrans(WIZARD_PATH_WSRP2, "nav-params");

    // Set up the non-WSRP v2 transition branch.
    fsmb.addStateTrans(WIZARD_PATH_NOWSRP2, "end");
    fsmb.newState("nav-params", navParamsStep, "end");
    
    fsmb.newFinalState("end", endStep);

    // Building can throw FSMInvalidException; invoke catches it with the other exceptions and
    // shows it to the user.
    return fsmb.getFSM();
  }
}
