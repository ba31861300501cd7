/*
 * An IDE addin that plugs portlet tooling into the host. On startup it maps portlet and provider
 * XML files to node classes and adds an "add portlet" action to their context menus. It also
 * registers XML editors, a schema, JAXB contexts, exception-chain handling, a technology scope, a
 * deployer factory and the library classpath. The JAXB contexts, object factories, locale document
 * and MIME type list are static state filled in by initialize and read by other code through the
 * static getters, so the getters return null or an empty list before that runs or when loading
 * fails. The MIME type list is read from an XML file in the IDE system directory at startup and
 * written back at shutdown.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import oracle.adfdtinternal.model.portlet.wizards.creation.deployment.WSRPDeploymentFactory;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletWizard;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.ProviderDefinitionNode;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletAppException;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletAppExtensionNode;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletAppNode;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppBundle;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppExceptionBundle;
import oracle.bali.xml.addin.SchemaRegistryAddin;
import oracle.bali.xml.addin.XMLEditorAddin;
import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;
import oracle.ide.xml.XMLRecognizer;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.JLibraryManager;
import oracle.jdeveloper.library.LibraryList;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JProjectUtil;
import oracle.portlet.server.containerimpl.meta.ObjectFactory;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public final class PortletDevelopmentAddin
  implements Addin, Controller, ExceptionDialog.ThrowableChainTraverser, ContextMenuListener
{
  public static final String PORTLET_LIBRARY_NAME = "Portlet Development";
  public static final String PORTLET_TAGLIB_PREFIX = "portlet";
  public static final String PTL_EXTENSION_ID = "oracle.portlets";
  /**
   * These four fields are set only by initJAXB. If a JAXBException interrupts it, every field not
   * assigned before the failure stays null.
   */
  private static JAXBContext sJAXBContext = null;
  private static JAXBContext sExtJAXBContext = null;
  private static ObjectFactory sObjectFactory = null;
  private static oracle.portlet.server.containerimpl.meta.ext.ObjectFactory sExtensionObjectFactory = null;
  /**
   * Parsed from the bundled locales.xml during initialize. Stays null if parsing fails.
   */
  private static Document sLocaleDocument = null;

  /**
   * The bundle is looked up by the name of its class. If that class is missing, NoClassDefFoundError
   * is thrown during class initialization, so the addin class itself fails to load.
   */
  private static final ResourceBundle sBundle = ResourceBundle.getBundle(
      PortletAppBundle.class.getName());

  private static final ResourceBundle sExceptionBundle = ResourceBundle.getBundle(
      PortletAppExceptionBundle.class.getName());

  /**
   * A raw list of MIME type strings. getPersistedMimeTypes hands out this same list, so entries
   * callers add are what shutdown writes to disk.
   */
  private static final ArrayList sPersistedMimeTypes = new ArrayList();
  /**
   * The number of mime-type elements found in the file at startup. shutdown compares only this
   * count with the list size to decide whether to rewrite the file.
   */
  private static int sInitialMimeTypeNumber = 0;

  /**
   * sBundle is static, so it is already loaded when this instance field reads the label. The
   * command id is the class name plus ".addPortlet".
   */
  private final IdeAction mAddPortletAction = IdeAction.get(
    Ide.createCmdID(this.getClass().getName() + ".addPortlet"), null, sBundle.getString("ADD_PORTLET_LABEL"));

  /**
   * The key used both to check for and to register the portlet technology scope, so registration
   * happens once.
   */
  private static final String TECH_SCOPE_PORTLET_KEY = "Portlet";

  public static JAXBContext getJAXBContext()
  {
    return sJAXBContext;
  }

  public static JAXBContext getExtensionJAXBContext() {
    return sExtJAXBContext;
  }

  public static ObjectFactory getObjectFactory() {
    return sObjectFactory;
  }

  public static oracle.portlet.server.containerimpl.meta.ext.ObjectFactory getExtensionObjectFactory() {
    return sExtensionObjectFactory;
  }

  public static Document getLocaleDocument() {
    return sLocaleDocument;
  }

  /**
   * Returns the live shared list, not a copy.
   */
  public static List getPersistedMimeTypes()
  {
    return sPersistedMimeTypes;
  }

  /**
   * Returns true only when the project lacks the portlet library and the addin library list has
   * it. It then adds that library together with the servlet and JSP runtime libraries. It returns
   * false when the library is already on the project or cannot be found.
   */
  public static boolean updateProjectLibraries(Project project)
  {
    JProjectLibraries jpl = JProjectLibraries.getInstance(project);
    LibraryList projectLibs = jpl.getProjectLibraryList();
    JLibrary portletLib;
    if ((portletLib = projectLibs.findLibrary("Portlet Development")) == null) {
      portletLib = JLibraryManager.getAddinLibraries().findLibrary("Portlet Development");

      if (portletLib != null) {
        JProjectUtil.addLibraries(project, new String[] { portletLib.getName(), "Servlet Runtime", "JSP Runtime" });

        return true;
      }
    }

    return false;
  }

  /**
   * Looks up the JSP tag library registered under the "portlet" prefix and applies it to the
   * project.
   */
  public static void updateProjectTagLibraries(Project project) {
    JspLibraryManager jspMgr = JspLibraryManager.getInstance();
    JspLibrary portletTagLib = jspMgr.getLibrary("portlet");

    JSPTagUtils.updateProjectWithTagLibrary(portletTagLib, project);
  }

  /**
   * Registering this object as controller is what routes the action to handleEvent and update.
   */
  public PortletDevelopmentAddin()
  {
    this.mAddPortletAction.setEnabled(true);
    this.mAddPortletAction.addController(this);
  }

  public void initialize()
  {
    // The provider file is recognized by root element name alone. The two portlet-app files are
    // recognized by namespace plus element name.
    XMLRecognizer.getInstance().mapRootElementToClass("provider",
      ProviderDefinitionNode.class);

    XMLRecognizer.getInstance().mapNamespaceElemToClass("http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd", "portlet-app",
      PortletAppNode.class);

    XMLRecognizer.getInstance().mapNamespaceElemToClass("http://xmlns.oracle.com/portlet/oracle-portlet-app", "portlet-app-extension",
      PortletAppExtensionNode.class);

    NavigatorManager navMgr = NavigatorManager.getWorkspaceNavigatorManager();

    // These listeners make menuWillShow add the action when any of the three node types is
    // right-clicked in the workspace navigator.
    navMgr.addContextMenuListener(this,
      PortletAppNode.class);

    navMgr.addContextMenuListener(this,
      PortletAppExtensionNode.class);

    navMgr.addContextMenuListener(this,
      ProviderDefinitionNode.class);

    AddinManager addins = AddinManager.getAddinManager();

    XMLEditorAddin xmlEditor = (XMLEditorAddin)addins.getAddin(XMLEditorAddin.class);

    // Editor registration happens only when the XML editor addin is loaded.
    if (xmlEditor != null) {
      XMLEditorAddin.register(PortletAppNode.class, ".xml", null, false);

      XMLEditorAddin.register(PortletAppExtensionNode.class, ".xml", null, false);

      XMLEditorAddin.register(ProviderDefinitionNode.class, ".xml", null, false);
    }

    // The schema is registered only if the resource is found on the class path.
    URL portletXsd = this.getClass().getResource("wsrp/resource/portlet-app_1_0.xsd");
    if (portletXsd != null) {
      SchemaRegistryAddin.registerSchema(portletXsd, ".xml");
    }

    // Runs before anything reads the JAXB getters, and before the exception traversers that unwrap
    // JAXB failures are registered.
    initJAXB();

    ExceptionDialog.registerThrowableChainTraverser(JAXBException.class, this);

    ExceptionDialog.registerThrowableChainTraverser(PortletAppException.class, this);

    fillMimeTypeList();

    sLocaleDocument = getAvailableLocales();

    TechnologyRegistry reg = TechnologyRegistry.getInstance();
    // Registers the scope only when the key is not yet known, with the JSP technology as its
    // parent.
    if (reg.getTechId(TECH_SCOPE_PORTLET_KEY) == null) {
      reg.registerTechnology(TECH_SCOPE_PORTLET_KEY, sBundle.getString("TECH_SCOPE_LABEL"), sBundle.getString("TECH_SCOPE_DESC"), reg.getTechId("JSP"));
    }

    Deployment.registerDeployerWrapperFactory("assembly-sequence", new WSRPDeploymentFactory());

    // The library's classpath is set only if the addin libraries define it.
    JLibrary portletLib = JLibraryManager.getAddinLibraries().findLibrary(PORTLET_LIBRARY_NAME);
    if (portletLib != null) {
      populatePortletLibrary(portletLib);
    }
  }

  public void shutdown()
  {
    // No file is written when the count is unchanged, including the case where the file was absent
    // and the list is still empty.
    if (sPersistedMimeTypes.size() != sInitialMimeTypeNumber)
      persistMimeTypeList();
  }

  public float version()
  {
    return 1.0F;
  }

  public float ideVersion()
  {
    return Ide.getVersion();
  }

  public boolean canShutdown()
  {
    return true;
  }

  /**
   * Returns a list with at most one entry: the linked exception for a JAXBException or the cause
   * for a PortletAppException. It returns an empty list when there is none. Any other type throws
   * IllegalArgumentException; initialize registers this traverser for only these two types.
   */
  public List getThrowableChain(Throwable t)
  {
    if ((t instanceof JAXBException)) {
      List chain = new ArrayList(1);
      Throwable chained = ((JAXBException)t).getLinkedException();
      if (chained != null) {
        chain.add(chained);
      }

      return chain;
    }if ((t instanceof PortletAppException)) {
      List chain = new ArrayList(1);
      Throwable chained = ((PortletAppException)t).getCause();

      if (chained != null) {
        chain.add(chained);
      }

      return chain;
    }

    throw new IllegalArgumentException();
  }

  /**
   * Returns the wizard's invoke result for its own action, and false for a null argument, a
   * different action or an unmatched node.
   */
  public boolean handleEvent(IdeAction action, Context ctx)
  {
    if ((action == null) || (ctx == null)) {
      return false;
    }

    if (action == this.mAddPortletAction) {
      Element el = ctx.getElement();

      // A PortletAppNode or PortletAppExtensionNode goes to the else branch and opens the
      // wsrp-package wizard. Only a ProviderDefinitionNode opens the web-package wizard.
      if (!((el instanceof PortletAppNode)) && 
        
        (!(el instanceof PortletAppExtensionNode))) {
        if ((el instanceof ProviderDefinitionNode)) {
          Wizard w = WizardManager.getInstance().getWizard(PortletWizard.class);

          return w.invoke(ctx);
        }
      }
      else {
        Wizard w = WizardManager.getInstance().getWizard(oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletWizard.class);

        return w.invoke(ctx);
      }
    }

    return false;
  }

  /**
   * Claims and enables only its own action. For others it returns false so other controllers can
   * decide.
   */
  public boolean update(IdeAction action, Context ctx)
  {
    if (action == this.mAddPortletAction) {
      action.setEnabled(true);

      return true;
    }

    return false;
  }

  /**
   * Adds a separator and the action each time one of the registered node menus opens.
   */
  public void menuWillShow(ContextMenu contextMenu) {
    contextMenu.addSeparator();
    contextMenu.add(contextMenu.createMenuItem(this.mAddPortletAction));
  }

  public void menuWillHide(ContextMenu contextMenu)
  {
  }

  public boolean handleDefaultAction(Context ctx)
  {
    return false;
  }

  /**
   * Failures are printed to standard output rather than thrown, so initialize continues and the
   * getters return null. If the second context fails, the first is already assigned.
   */
  private void initJAXB()
  {
    try {
      sJAXBContext = JAXBContext.newInstance("oracle.portlet.server.containerimpl.meta", getClass().getClassLoader());
      sExtJAXBContext = JAXBContext.newInstance("oracle.portlet.server.containerimpl.meta.ext", getClass().getClassLoader());
      sObjectFactory = new ObjectFactory();
      sExtensionObjectFactory = new oracle.portlet.server.containerimpl.meta.ext.ObjectFactory();
    } catch (JAXBException je) {
      String msg = sExceptionBundle.getString("TOOLS_UNAVAILABLE");
      System.out.println(msg);

      msg = sExceptionBundle.getString("JAXB_EXCEPTION");
      System.out.println(msg);

      System.out.println(je.getClass().getName() + ": " + je.getMessage());

      Throwable t = je.getLinkedException();
      if (t != null)
        System.out.println(t.getClass().getName() + ": " + t.getMessage());
    }
  }

  /**
   * Builds the classpath from six jars in the IDE's lib/ext folder. For a home of "/ide" the
   * prefix becomes "/ide/lib/ext/", giving "/ide/lib/ext/pdkjava.jar" and so on.
   */
  private void populatePortletLibrary(JLibrary portletLib)
  {
    String libExt = Ide.getHomeDirectory();
    StringBuffer buff = new StringBuffer(50);
    buff.append(libExt);
    // The separator is added only when missing, so a home ending in one gets no doubled separator.
    if (!libExt.endsWith(File.separator)) {
      buff.append(File.separator);
    }
    buff.append("lib").append(File.separator).append("ext");
    buff.append(File.separator);
    libExt = buff.toString();

    String[] jars = { "wsrp-container.jar", "oracle-portlet-tags.jar", "ptlshare.jar", "pdkjava.jar", "jazn.jar", "jazncore.jar" };
    URLPath cp = new URLPath(jars.length);
    for (int i = 0; i < jars.length; i++) {
      cp.add(URLFactory.newJarURL(new File(libExt, jars[i]), null));
    }

    portletLib.setDefaultClassPath(cp);
  }

  /**
   * A missing file returns quietly, leaving the list empty and the initial count 0. Any other read
   * or parse error is printed and also leaves both unchanged.
   */
  private void fillMimeTypeList()
  {
    File f = new File(getRepositoryDir(), "mime-types.xml");
    BufferedInputStream in = null;
    Document doc = null;
    try {
      in = new BufferedInputStream(new FileInputStream(f));

      DOMParser parser = new DOMParser();
      parser.setPreserveWhitespace(false);
      parser.parse(in);
      doc = parser.getDocument();
    } catch (FileNotFoundException fnfe) {
      return;
    } catch (Exception e) {
      e.printStackTrace();

      return;
    } finally {
      try {
        if (in != null)
          in.close();
      }
      catch (IOException ioe)
      {
      }
    }

    // Matches mime-type elements at any depth, not only children of the root.
    NodeList nl = doc.getElementsByTagName("mime-type");
    if (nl == null) {
      return;
    }
    sPersistedMimeTypes.ensureCapacity(nl.getLength());
    sInitialMimeTypeNumber = nl.getLength();

    Node mimeNode = null;
    for (int i = 0; i < nl.getLength(); i++) {
      mimeNode = nl.item(i).getFirstChild();
      // Elements whose first child is not text are counted but not added, so the sizes then differ
      // and the file is rewritten at shutdown.
      if (mimeNode.getNodeType() == Node.TEXT_NODE)
        sPersistedMimeTypes.add(((Text)mimeNode).getData());
    }
  }

  /**
   * Rebuilds the whole file from the list under a wsrp-wizard root, one mime-type element per
   * entry using toString. It then deletes any existing file and writes the new one. An IOException
   * is printed, not thrown.
   */
  private void persistMimeTypeList()
  {
    XMLDocument doc = new XMLDocument();
    org.w3c.dom.Element root = doc.createElement("wsrp-wizard");
    doc.appendChild(root);

    org.w3c.dom.Element mimeTypeEl = null;
    String mimeType = "mime-type";
    Iterator it = sPersistedMimeTypes.iterator();
    while (it.hasNext()) {
      mimeTypeEl = doc.createElement(mimeType);
      mimeTypeEl.appendChild(doc.createTextNode(it.next().toString()));
      root.appendChild(mimeTypeEl);
    }

    File reposDir = getRepositoryDir();
    // Creates the directory so the first write works on a fresh install.
    reposDir.mkdirs();

    File f = new File(reposDir, "mime-types.xml");
    if (f.exists()) {
      f.delete();
    }

    BufferedOutputStream out = null;
    try {
      f.createNewFile();

      out = new BufferedOutputStream(new FileOutputStream(f));

      doc.print(out);
      out.flush();
    } catch (IOException ioe) {
      ioe.printStackTrace();
    } finally {
      try {
        if (out != null)
          out.close();
      }
      catch (IOException ioe)
      {
      }
    }
  }

  /**
   * Resolves to "<system dir>/PortalAddin/". Reading and writing share it, so both use the same
   * mime-types.xml.
   */
  private File getRepositoryDir()
  {
    StringBuffer buff = new StringBuffer(100);
    buff.append(Ide.getSystemDirectory());
    buff.append(File.separatorChar);
    buff.append("PortalAddin");
    buff.append(File.separatorChar);
    return new File(buff.toString());
  }

  /**
   * Any parse exception is swallowed and null is returned, which is then stored as the locale
   * document.
   */
  private Document getAvailableLocales()
  {
    InputStream in = getClass().getResourceAsStream("wsrp/resource/locales.xml");

    BufferedInputStream bin = new BufferedInputStream(in);

    DOMParser parser = new DOMParser();
    parser.setPreserveWhitespace(false);
    try {
      parser.parse(bin);
      return parser.getDocument();
    } catch (Exception e) {
    }
    finally {
      try {
        // Closes the buffered wrapper and then the underlying resource stream. Close errors are
        // ignored.
        bin.close();
        in.close();
      }
      catch (IOException ioe)
      {
      }
    }
    return null;
  }
}
