/*
 * Runs the portlet.xml gallery wizard, entry 1, in a new temporary project, checks the written
 * file's version and schema location, and checks its custom portlet modes by unmarshalling it with
 * the add-in's JAXB context. It then shows that once the file exists the wizard is unavailable and
 * the file is left as it is. The second test reads descriptors already in a project through
 * PortletAppNode, where malformed XML is reported as a PortletAppException.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.ide.Launcher;
import oracle.portlet.server.containerimpl.meta.CustomPortletModeType;
import oracle.portlet.server.containerimpl.meta.PortletApp;

import org.junit.Test;

/**
 * The portlet.xml gallery wizard, and reading a portlet.xml that is already in the project.
 */
public class PortletAppDDWizardTest
{
  /**
   * The portlet-app 1.0 namespace; it is also the first token of the written schemaLocation pair.
   */
  private static final String NS = "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd";

  @Test
  public void wizardCreatesTheDescriptorOnceInANewProject() throws Exception
  {
    File dir = Files.createTempDirectory("ddwizard").toFile();
    Launcher host = Launcher.start(dir);
    // new with the argument 1 runs the first gallery entry, the portlet.xml wizard; true means it
    // ran.
    assertTrue(host.run("new", new String[] { "1" }));
    host.exit();

    // The file is read from disk after the host has exited.
    File portletXml = new File(dir, "public_html/WEB-INF/portlet.xml");
    String text = new String(Files.readAllBytes(portletXml.toPath()), StandardCharsets.UTF_8);
    assertTrue(text, text.contains("version=\"1.0\""));
    // The trailing space checks that the namespace is followed by a schema location within the
    // same attribute.
    assertTrue(text, text.contains("schemaLocation=\"" + NS + " "));
    PortletApp app = (PortletApp)PortletDevelopmentAddin.getJAXBContext().createUnmarshaller().unmarshal(portletXml);
    List modes = new ArrayList();
    for (Object mode : app.getCustomPortletMode())
      modes.add(((CustomPortletModeType)mode).getPortletMode().getValue());
    // Exactly these five custom modes, in this order.
    assertEquals(List.of("about", "config", "edit_defaults", "preview", "print"), modes);

    // with a portlet.xml in the project the wizard is unavailable and leaves the file alone
    Files.write(portletXml.toPath(), "<portlet-app xmlns='http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd'/>".getBytes());
    host = Launcher.start(dir);
    assertFalse(host.getGalleryWizard(1).isAvailable(host.newContext(null)));
    // With the wizard unavailable, the command returns false and writes nothing.
    assertFalse(host.run("new", new String[] { "1" }));
    host.exit();
    assertEquals("<portlet-app xmlns='http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd'/>",
      new String(Files.readAllBytes(portletXml.toPath()), StandardCharsets.UTF_8));
  }

  @Test
  public void existingDescriptorIsReadBackAndMalformedOneIsAnUnmarshallingError() throws Exception
  {
    PortletAppNode node = openDescriptor("<portlet-app xmlns='" + NS + "' version='1.0'><portlet>" +
      "<portlet-name>Weather</portlet-name><portlet-class>p.Weather</portlet-class>" +
      "<supports><mime-type>text/html</mime-type></supports></portlet></portlet-app>");
    PortletApp app = node.getPortletApp();
    assertEquals(1, app.getPortlet().size());
    assertEquals("Weather", app.getPortlet().get(0).getPortletName().getValue());

    // The unclosed portlet element makes the XML not well-formed, so reading it must fail.
    node = openDescriptor("<portlet-app xmlns='" + NS + "'><portlet></portlet-app>");
    try {
      node.getPortletApp();
      fail("malformed XML was read");
    } catch (PortletAppException pae) {
      // Only the message prefix is fixed; the parser's detail after it may vary.
      assertTrue(pae.getMessage(), pae.getMessage().startsWith("XML unmarshalling error"));
    }
  }

  private static PortletAppNode openDescriptor(String text) throws Exception
  {
    File dir = Files.createTempDirectory("ddread").toFile();
    File portletXml = new File(dir, "public_html/WEB-INF/portlet.xml");
    portletXml.getParentFile().mkdirs();
    Files.write(portletXml.toPath(), text.getBytes(StandardCharsets.UTF_8));
    // A host started on the folder opens the project, and findIn returns that project's
    // portlet.xml node.
    return PortletAppNode.findIn(Launcher.start(dir).getProject());
  }
}
