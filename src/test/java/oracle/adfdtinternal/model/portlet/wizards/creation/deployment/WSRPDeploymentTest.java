/*
 * Deploys temporary projects through the host's deploy command and answers the deployment-type
 * dialog by clicking its Swing buttons, then checks the EAR files that result and the captured
 * log. Each deploy call starts a fresh host on the project and runs the command on a worker thread
 * through a CompletableFuture, because the command waits for the dialog; the test thread polls for
 * the window, clicks on the event thread, and then waits up to 20 seconds for the boolean result.
 * Yes repackages the EAR and keeps a _generic.ear backup, No keeps it as built, and Cancel makes
 * the deploy return false. Remote deploys take their connection type from a connections file in
 * the shared system directory.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.deployment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import oracle.ide.Launcher;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Deploys a project's EAR profile through the host example (`deploy [remote C]`), with the add-in's
 * WSRP deployment hook registered by initialize(). Needs a display (Xvfb, DISPLAY=:99).
 */
public class WSRPDeploymentTest
{
  /**
   * The dialog is recognised among all open windows by this exact title.
   */
  private static final String TITLE = "Select deployment type";
  /**
   * Temporary root shared by every test; each project is a folder named after it, so project names
   * must differ across tests.
   */
  private static File sBase;

  @BeforeClass
  public static void setSystemDir() throws Exception
  {
    sBase = Files.createTempDirectory("wsrp-deploy").toFile();
    // The system directory lies inside the temporary root; the remote cases later write
    // connections.properties there.
    System.setProperty("ide.system.dir", new File(sBase, "system").getPath());
  }

  @Test
  public void wsrpChoiceRepackagesTheEar() throws Exception
  {
    File project = newProject("wsrp", true);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // Output is captured because the backup and WSDL progress messages are checked afterwards.
    System.setOut(new PrintStream(out, true));
    try {
      CompletableFuture<Boolean> done = deploy(project);
      JDialog dlg = waitForDialog();
      // Choosing Yes makes the deploy repackage, so both the generic backup and the final EAR must
      // hold a WAR containing WEB-INF/portlet.xml.
      click(find(dlg, JRadioButton.class, "Yes"));
      click(find(dlg, AbstractButton.class, "OK"));
      assertTrue(done.get(20, TimeUnit.SECONDS));
    } finally {
      System.setOut(stdout);
    }
    // The backup keeps the project's name with _generic.ear in the deploy folder, for example
    // deploy/wsrp_generic.ear.
    File generic = new File(project, "deploy/wsrp_generic.ear");
    assertTrue(holdsPortletWar(generic, "wsrp.war"));
    assertTrue(holdsPortletWar(new File(project, "deploy/wsrp.ear"), "wsrp.war"));
    String log = out.toString();
    assertTrue(log, log.contains("Backing up generic archive file :" + generic.getPath()));
    assertTrue(log, log.contains("Creating WSDLs"));
    assertTrue(log, log.contains("have been created"));
  }

  @Test
  public void savedChoiceCancelRemoteTypesAndPlainProjects() throws Exception
  {
    // JSR 168, not asked again: the EAR stays as built, now and on the next deploy without a dialog
    File jsr = newProject("jsr", true);
    CompletableFuture<Boolean> done = deploy(jsr);
    JDialog dlg = waitForDialog();
    click(find(dlg, JRadioButton.class, "No"));
    click(find(dlg, JCheckBox.class, "Do not show"));
    click(find(dlg, AbstractButton.class, "OK"));
    assertTrue(done.get(20, TimeUnit.SECONDS));
    // Nothing answers a dialog on this second deploy, so it can finish within 20 seconds only if
    // the saved choice stops the dialog from appearing.
    assertTrue(deploy(jsr).get(20, TimeUnit.SECONDS));
    assertTrue(new File(jsr, "deploy/jsr.ear").isFile());
    assertFalse(new File(jsr, "deploy/jsr_generic.ear").exists());

    // Cancel stops the deployment
    File cancelled = newProject("cancelled", true);
    done = deploy(cancelled);
    click(find(waitForDialog(), AbstractButton.class, "Cancel"));
    // Cancel makes the command return false, and no backup EAR is written.
    assertFalse(done.get(20, TimeUnit.SECONDS));
    assertFalse(new File(cancelled, "deploy/cancelled_generic.ear").exists());

    // remote: J2EE_1.4 repackages without a dialog, another connection type leaves the EAR alone
    File system = new File(System.getProperty("ide.system.dir"));
    system.mkdirs();
    // The remote argument names a connection: C has type J2EE_1.4, which repackages without
    // asking, and W has another type, which leaves the EAR unchanged.
    Files.writeString(new File(system, "connections.properties").toPath(), "C=J2EE_1.4\nW=OTHER\n");
    File remote = newProject("remote", true);
    assertTrue(deploy(remote, "remote", "C").get(20, TimeUnit.SECONDS));
    assertTrue(new File(remote, "deploy/remote_generic.ear").isFile());
    File other = newProject("other", true);
    assertTrue(deploy(other, "remote", "W").get(20, TimeUnit.SECONDS));
    assertFalse(new File(other, "deploy/other_generic.ear").exists());

    // no portlet.xml: deployed unwrapped, no dialog
    File plain = newProject("plain", false);
    assertTrue(deploy(plain).get(20, TimeUnit.SECONDS));
    assertTrue(new File(plain, "deploy/plain.ear").isFile());
    assertFalse(new File(plain, "deploy/plain_generic.ear").exists());
    // findDialog checks just once, without polling: a project with no portlet.xml must deploy with
    // no deployment-type dialog open.
    assertNull(findDialog());
  }

  /** A project folder with a web root; with portlet.xml when asked. */
  private static File newProject(String name, boolean portlet) throws Exception
  {
    File project = new File(sBase, name);
    File webInf = new File(project, "public_html/WEB-INF");
    webInf.mkdirs();
    Files.writeString(new File(webInf, "web.xml").toPath(), "<web-app/>");
    if (portlet)
      Files.writeString(new File(webInf, "portlet.xml").toPath(),
        "<portlet-app xmlns='http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd' version='1.0'/>");
    return project;
  }

  /** Starts the host on the project and runs `deploy ARGS` on a worker thread. */
  private static CompletableFuture<Boolean> deploy(File project, String... args) throws Exception
  {
    // The host starts on the calling thread; only the deploy command moves to the worker.
    final Launcher host = Launcher.start(project);
    return CompletableFuture.supplyAsync(() -> {
      try {
        return host.run("deploy", args);
      } catch (Exception e) {
        // Supplier cannot throw checked exceptions, so they are wrapped; get then reports them as
        // an ExecutionException.
        throw new RuntimeException(e);
      }
    });
  }

  private static JDialog findDialog()
  {
    Window[] windows = Window.getWindows();
    for (int i = 0; i < windows.length; i++) {
      if (windows[i] instanceof JDialog && windows[i].isShowing() && TITLE.equals(((JDialog)windows[i]).getTitle()))
        return (JDialog)windows[i];
    }
    return null;
  }

  private static JDialog waitForDialog() throws InterruptedException
  {
    // 200 polls at 50 ms give about ten seconds before the AssertionError.
    for (int i = 0; i < 200; i++) {
      JDialog dlg = findDialog();
      if (dlg != null)
        return dlg;
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog \"" + TITLE + "\"");
  }

  /** The button of that type whose name is the key or whose text holds it. */
  private static <T extends AbstractButton> T find(Container c, Class<T> type, String key)
  {
    Component[] children = c.getComponents();
    for (int i = 0; i < children.length; i++) {
      // A button matches by its component name or by text containing the key, so a partial key
      // such as "Do not show" is enough.
      if (type.isInstance(children[i]) &&
          (key.equals(children[i].getName()) || ((AbstractButton)children[i]).getText().contains(key)))
        return type.cast(children[i]);
      if (children[i] instanceof Container) {
        T found = find((Container)children[i], type, key);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  private static void click(AbstractButton button) throws Exception
  {
    // invokeAndWait runs the click on the event thread and returns only after its listeners have
    // run.
    SwingUtilities.invokeAndWait(() -> button.doClick());
  }

  /** True when the EAR holds that WAR and the WAR holds WEB-INF/portlet.xml. */
  private static boolean holdsPortletWar(File ear, String war) throws Exception
  {
    // The WAR is read as a zip stream nested inside the EAR, and the method returns true at the
    // first WEB-INF/portlet.xml entry.
    try (ZipFile zip = new ZipFile(ear)) {
      ZipEntry entry = zip.getEntry(war);
      if (entry == null)
        return false;
      ZipInputStream in = new ZipInputStream(zip.getInputStream(entry));
      for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
        if (e.getName().equals("WEB-INF/portlet.xml"))
          return true;
      }
      return false;
    }
  }
}
