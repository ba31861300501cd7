/*
 * Checks that starting the host on a prepared project makes the add-in recognise portlet
 * descriptors by root element and namespace, build its JAXB contexts, read its locales and load
 * the saved mime types, and that the gallery shows its three entries. startHost runs once before
 * any test and builds a temporary system directory and project, so every test shares one host and
 * one mime-types file. The shut-down test changes both the file and the in-memory list, and
 * restores the list in a finally block so the other tests still see the two loaded types. The
 * dialog test shows an exception dialog on a separate thread and finds its window by polling.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletWizard;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.ProviderDefinitionNode;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletAppExtensionNode;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletAppNode;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.xml.bind.JAXBException;

import oracle.ide.Ide;
import oracle.ide.Launcher;
import oracle.javatools.dialogs.ExceptionDialog;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Start-up and shut-down of the add-in as the host example loads it: descriptor node types, JAXB,
 * locales and the saved mime types.
 */
public class PortletDevelopmentAddinTest
{
  /**
   * The saved mime-type list under the temporary system directory; it is read when the host starts
   * and deleted or rewritten by the shut-down test.
   */
  private static File sMimeTypes;
  /**
   * One host for the whole class, started once in startHost and used by the node lookups and the
   * gallery and exit calls.
   */
  private static Launcher sHost;

  @BeforeClass
  public static void startHost() throws Exception
  {
    File base = Files.createTempDirectory("addin").toFile();
    // Set before Launcher.start, so the mime-types path below lies inside the temporary tree.
    System.setProperty("ide.system.dir", new File(base, "system").getPath());
    sMimeTypes = new File(base, "system/PortalAddin/mime-types.xml");
    // These two types, in this order, are what getPersistedMimeTypes must return after start-up.
    write(sMimeTypes, "<wsrp-wizard><mime-type>text/html</mime-type><mime-type>text/xml</mime-type></wsrp-wizard>");
    File project = new File(base, "project");
    write(new File(project, "public_html/WEB-INF/portlet.xml"),
      "<portlet-app xmlns='http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd' version='1.0'/>");
    write(new File(project, "public_html/WEB-INF/oracle-portlet.xml"),
      "<portlet-app-extension xmlns='http://xmlns.oracle.com/portlet/oracle-portlet-app'/>");
    // A provider definition sits under providers/<name>/ with a provider root element, which is
    // how the third descriptor node type is expected to be chosen.
    write(new File(project, "public_html/WEB-INF/providers/sample/provider.xml"), "<provider class='x'/>");
    // Same root element as portlet.xml but with no namespace, so the first test can show that it
    // is not taken for a portlet descriptor.
    write(new File(project, "public_html/other.xml"), "<portlet-app/>");
    sHost = Launcher.start(project);
  }

  @Test
  public void startUpRegistersDescriptorNodesAndLoadsSettings() throws Exception
  {
    assertTrue(node("public_html/WEB-INF/portlet.xml") instanceof PortletAppNode);
    assertTrue(node("public_html/WEB-INF/oracle-portlet.xml") instanceof PortletAppExtensionNode);
    assertTrue(node("public_html/WEB-INF/providers/sample/provider.xml") instanceof ProviderDefinitionNode);
    // the same root element outside the portlet namespace stays a plain node
    assertFalse(node("public_html/other.xml") instanceof PortletAppNode);

    // The JAXB contexts, object factory and locale document exist only if the add-in's start-up
    // ran against this host.
    assertNotNull(PortletDevelopmentAddin.getJAXBContext());
    assertNotNull(PortletDevelopmentAddin.getExtensionJAXBContext());
    assertNotNull(PortletDevelopmentAddin.getObjectFactory());
    assertTrue(PortletDevelopmentAddin.getLocaleDocument().getElementsByTagName("locale").getLength() > 0);
    assertEquals(Arrays.asList("text/html", "text/xml"), PortletDevelopmentAddin.getPersistedMimeTypes());

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // The gallery command prints to standard output, so output is captured here; the finally block
    // restores System.out even when run throws.
    System.setOut(new PrintStream(out, true));
    try {
      sHost.run("gallery", new String[0]);
    } finally {
      System.setOut(stdout);
    }
    String gallery = out.toString();
    // Entry 1 is reported unavailable because this project already holds a portlet.xml.
    assertTrue(gallery, gallery.contains("1. portlet.xml (Portlet Deployment Descriptor) (not available here)"));
    assertTrue(gallery, gallery.contains("2. Standards-based Java Portlet (JSR 168)\n"));
    // The third name comes from the wizard's resource bundle, so the check follows that text
    // rather than a fixed string.
    assertTrue(gallery, gallery.contains("3. " + PortletWizard.getResource().getString("PORTLET_WIZARD_NAME") + "\n"));
  }

  @Test
  public void shutDownRewritesMimeTypesOnlyWhenTheirNumberChanged() throws Exception
  {
    // With the file gone and the list count unchanged, exit must not write; the file's absence
    // afterwards proves no save took place.
    sMimeTypes.delete();
    sHost.exit();
    assertFalse(sMimeTypes.exists());

    // A third type changes the count, which makes exit rewrite the file; it is removed in finally
    // so the shared list keeps two entries.
    PortletDevelopmentAddin.getPersistedMimeTypes().add("text/plain");
    try {
      sHost.exit();
    } finally {
      PortletDevelopmentAddin.getPersistedMimeTypes().remove("text/plain");
    }
    String saved = new String(Files.readAllBytes(sMimeTypes.toPath()), StandardCharsets.UTF_8);
    // Whitespace is stripped so indentation in the written XML does not matter, while the order of
    // the three types still must match, with the new one last.
    assertTrue(saved, saved.replaceAll("\\s", "").contains(
      "<wsrp-wizard><mime-type>text/html</mime-type><mime-type>text/xml</mime-type><mime-type>text/plain</mime-type></wsrp-wizard>"));
  }

  @Test
  public void exceptionDialogListsTheLinkedExceptionTheAddinReturns() throws Exception
  {
    final JAXBException outer = new JAXBException("outer", new IllegalStateException("linked"));
    // The dialog is shown on its own thread so this thread can go on looking for its window while
    // the call is still showing it.
    Thread shower = new Thread(() -> ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), outer));
    shower.start();
    JDialog dialog = null;
    // Polls up to 100 times at 100 ms, about ten seconds, for a showing JDialog titled Error.
    for (int i = 0; i < 100 && dialog == null; i++) {
      Thread.sleep(100);
      for (Window w : Window.getWindows()) {
        if (w instanceof JDialog && w.isShowing() && "Error".equals(((JDialog)w).getTitle()))
          dialog = (JDialog)w;
      }
    }
    JList list = find(dialog, JList.class);
    // Two rows: the outer JAXBException and, second, the linked exception it carries.
    assertEquals(2, list.getModel().getSize());
    assertTrue(list.getModel().getElementAt(1).toString().contains("IllegalStateException: linked"));
    dialog.dispose();
    // The wait is capped at five seconds so a dialog thread that does not end cannot hang the
    // test.
    shower.join(5000);
  }

  /**
   * Depth-first search in component order; returns the first component of the type, or null if the
   * tree holds none.
   */
  private static <T> T find(Container root, Class<T> type)
  {
    for (Component c : root.getComponents()) {
      if (type.isInstance(c))
        return type.cast(c);
      T found = c instanceof Container ? find((Container)c, type) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  /**
   * The path is resolved against the project's base directory, and whatever node object the
   * project holds for that file is returned.
   */
  private static Object node(String path)
  {
    return sHost.getProject().findChild(new File(sHost.getProject().getBaseDirectory(), path));
  }

  private static void write(File f, String text) throws Exception
  {
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }
}
