// Stand-in for the IDE host: the host example that loads the add-in and runs its jobs; not the host itself.
package oracle.ide;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenuItem;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Usage: PROJECT_DIR COMMAND [ARG...], with the commands gallery, new N, add-portlet FILE and
 * deploy [remote CONNECTION].
 */
public class Launcher
{
  private final Project mProject;
  private final Addin mAddin;
  private final List mWizardClasses = new ArrayList();

  private Launcher(Project project, Addin addin)
  {
    mProject = project;
    mAddin = addin;
  }

  public static void main(String[] args) throws Exception
  {
    if (args.length < 2) {
      System.err.println("Usage: PROJECT_DIR gallery | new N | add-portlet FILE | deploy [remote CONNECTION]");
      System.exit(2);
    }
    Launcher host = start(new File(args[0]));
    boolean ok;
    try {
      ok = host.run(args[1], slice(args, 2));
    } finally {
      host.exit();
    }
    if (!ok)
      System.exit(1);
  }

  /**
   * Reads the add-in's extension.xml and, the first time in this process, registers its libraries,
   * creates the add-in and initializes it; then opens the folder as the active project, so that the
   * add-in's node types apply to the files already there.
   */
  public static Launcher start(File projectDir) throws Exception
  {
    Document ext;
    InputStream in = Launcher.class.getResourceAsStream("/META-INF/extension.xml");
    try {
      ext = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
    } finally {
      in.close();
    }
    Class addinClass = Class.forName(((Element)ext.getElementsByTagName("addin").item(0)).getAttribute("class"));
    Addin addin = AddinManager.getAddinManager().getAddin(addinClass);
    if (addin == null) {
      NodeList libs = ext.getElementsByTagName("library");
      for (int i = 0; i < libs.getLength(); i++)
        oracle.jdeveloper.library.JLibraryManager.addAddinLibrary(((Element)libs.item(i)).getAttribute("name"));
      NodeList jspLibs = ext.getElementsByTagName("jsp-library");
      for (int i = 0; i < jspLibs.getLength(); i++) {
        Element lib = (Element)jspLibs.item(i);
        oracle.jdeveloper.jsp.libraries.JspLibraryManager.getInstance().addLibrary(lib.getAttribute("prefix"),
          lib.getAttribute("uri"));
      }
      addin = (Addin)addinClass.getDeclaredConstructor().newInstance();
      AddinManager.getAddinManager().addAddin(addin);
      addin.initialize();
    }

    Project project = Project.open(projectDir);
    Ide.setActiveProject(project);
    Launcher host = new Launcher(project, addin);
    NodeList wizards = ext.getElementsByTagName("wizard");
    for (int i = 0; i < wizards.getLength(); i++)
      host.mWizardClasses.add(Class.forName(((Element)wizards.item(i)).getAttribute("class")));
    return host;
  }

  public Project getProject()
  {
    return mProject;
  }

  /** Runs one command; false when it did not do its job. */
  public boolean run(String command, String[] args) throws Exception
  {
    if (command.equals("gallery")) {
      for (int i = 0; i < mWizardClasses.size(); i++) {
        Wizard w = getGalleryWizard(i + 1);
        System.out.println((i + 1) + ". " + w.getShortLabel() + (w.isAvailable(newContext(null)) ? "" : " (not available here)"));
      }
      return true;
    }
    if (command.equals("new") && args.length == 1)
      return getGalleryWizard(Integer.parseInt(args[0])).invoke(newContext(null));
    if (command.equals("add-portlet") && args.length == 1) {
      File file = new File(args[0]);
      if (!file.isAbsolute())
        file = new File(mProject.getBaseDirectory(), args[0]);
      JMenuItem item = findMenuItem(file, "Add Portlet");
      if (item == null) {
        System.out.println("The context menu of " + args[0] + " has no Add Portlet item.");
        return false;
      }
      item.doClick();
      return true;
    }
    if (command.equals("deploy") && (args.length == 0 || (args.length == 2 && args[0].equals("remote"))))
      return oracle.jdeveloper.deploy.dt.Deployment.deploy(mProject, args.length == 2 ? args[1] : null);
    throw new IllegalArgumentException("Unknown command: " + command);
  }

  public Wizard getGalleryWizard(int number)
  {
    return WizardManager.getInstance().getWizard((Class)mWizardClasses.get(number - 1));
  }

  /** The item of that label in the context menu of the file's node, or null; prints the menu. */
  public JMenuItem findMenuItem(File file, String label)
  {
    Node node = mProject.findChild(file);
    if (node == null)
      return null;
    ContextMenu menu = NavigatorManager.getWorkspaceNavigatorManager().showContextMenu(newContext(node));
    JMenuItem found = null;
    List items = menu.getItems();
    for (int i = 0; i < items.size(); i++) {
      JMenuItem item = (JMenuItem)items.get(i);
      System.out.println("Menu item: " + item.getText());
      if (label.equals(item.getText()))
        found = item;
    }
    return found;
  }

  public Context newContext(Node element)
  {
    return new Context(element, mProject);
  }

  /** Saves every dirty node and project.properties, then shuts the add-in down. */
  public void exit() throws Exception
  {
    mProject.save();
    mAddin.shutdown();
  }

  private static String[] slice(String[] args, int from)
  {
    String[] rest = new String[args.length - from];
    System.arraycopy(args, from, rest, 0, rest.length);
    return rest;
  }
}
