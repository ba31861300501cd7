/*
 * Drives the JSR 168 portlet wizard end to end through WizardDriver and inspects what Finish
 * leaves in a temporary project. finishWritesThePortlet fills each page in turn, then reads
 * portlet.xml back with JAXB and marshals it again. It also reads oracle-portlet.xml, web.xml, the
 * generated sources, the JSPs and the project properties, compiles the sources, and starts a
 * second run to check the suggested class name. The other test seeds a portlet.xml by hand and
 * checks the suggested portlet name. The static compile and read helpers are shared with
 * PortletContentGeneratorTest.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppBundle;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.WizardDriver;
import oracle.ide.model.Project;
import oracle.portlet.server.containerimpl.meta.InitParamType;
import oracle.portlet.server.containerimpl.meta.PortletApp;
import oracle.portlet.server.containerimpl.meta.PortletModeType;
import oracle.portlet.server.containerimpl.meta.PortletType;
import oracle.portlet.server.containerimpl.meta.SupportsType;

import org.junit.Test;

/**
 * Finish of the JSR 168 portlet wizard, driven through its dialog: the descriptors, web.xml, the
 * Java classes, the JSPs and the project's libraries it leaves.
 */
public class PortletWizardFinishTest
{
  /**
   * Wizard label texts, used to find the unnamed cache radio button by the label it shows.
   */
  private static final ResourceBundle sTexts =
    ResourceBundle.getBundle(PortletAppBundle.class.getName());

  @Test
  public void finishWritesThePortlet() throws Exception
  {
    Project project = WizardDriver.openProject();
    File dir = new File(project.getBaseDirectory());
    // Every later check reads files under dir, so they pass only if the wizard writes into the
    // project given in its context.
    WizardDriver.openProject();                            // the active project is another one

    WizardDriver w = WizardDriver.start(PortletWizard.class, project);
    w.nextUntil("NewWebAppTraversablePanel");
    // The 2.3 choice is what the web.xml check later ties to the web-app 2.3 DTD.
    w.setSelected("2.3", true);
    w.nextUntil("PropertiesPanel");
    w.setText("package", "portlets");
    // Editable makes the edit mode available on the Supports page, which is used just below.
    w.setSelected("editable", true);
    w.setSelected("wsrp2", true);

    w.nextUntil("SupportsPanel");
    // Edit is added to text/html and then set to custom code, so no edit JSP is generated and the
    // class calls doEditHtml, as checked further down.
    w.select("tree", "text/html");
    w.click("modes");
    JOptionPane pane = w.optionPane();
    w.select(pane, "availableModes", "edit");
    w.pressOk(pane);
    w.select("tree", "edit");
    w.click("custCode");
    // A second content type, text/xml, gets its own view JSP under portlet1/xml.
    w.click("types");
    pane = w.optionPane();
    w.setText(pane, "newType", "text/xml");
    w.pressOk(pane);

    w.nextUntil("PreferencesPanel");
    w.click("new");
    pane = w.optionPane();
    // The preference name is typed into the pane's own input field, hence the null name.
    w.setText(pane, null, "Favourite Colour");
    w.pressOk(pane);
    // A comma-separated list in which a quoted value may hold a backslash; the bundle must end up
    // with red and "blue\green" as Java string literals.
    w.setText("defaultValues", "red, \"blue\\green\"");
    // With translate set, portlet.xml carries the placeholders value1 and value2 while the real
    // defaults go to the bundle, as asserted below.
    w.setSelected("translate", true);

    w.nextUntil("SecurityPanel");
    w.click("newRole");
    pane = w.optionPane();
    w.setText(pane, "roleName", "manager");
    w.pressOk(pane);
    // Moving the new role from available to the portlet puts it in both portlet.xml and web.xml.
    w.select("available", "manager");
    w.click("add");

    w.nextUntil("CachePanel");
    // The second cache option is chosen by its label and given 300, which must appear as
    // expiration-cache in portlet.xml.
    clickRadio(sTexts.getString("CACHE_PANEL_LBL2"));
    setExpiry("300");

    w.nextUntil("InitParamPanel");
    w.click("add");
    // Row 0 of the new parameter: column 0 is the name and column 2 the description.
    w.setCell("table", 0, 0, "greeting");
    w.setCell("table", 0, 1, "hello");
    w.setCell("table", 0, 2, "A greeting");

    w.nextUntil("NavParamPanel");
    w.click("add");
    w.setCell("table", 0, 0, "city");
    w.setCell("table", 0, 1, "City");
    w.setCell("table", 0, 2, "Your city");

    w.nextUntil("FinishPanel");
    // finish gives what the wizard's invoke returned, once the wizard thread has ended.
    assertTrue(w.finish());
    // Saving writes the project's properties file, which is read later for the added libraries.
    project.save();

    // portlet.xml read back with JAXB; what JAXB did read is written out again to be checked
    File webInf = new File(dir, "public_html/WEB-INF");
    JAXBContext ctx = PortletDevelopmentAddin.getJAXBContext();
    Object root = ctx.createUnmarshaller().unmarshal(new File(webInf, "portlet.xml"));
    // The unmarshaller may give a JAXBElement wrapper or the PortletApp itself, so both forms are
    // unwrapped the same way.
    PortletApp app = (PortletApp)(root instanceof JAXBElement ? ((JAXBElement)root).getValue() : root);
    assertEquals(1, app.getPortlet().size());
    PortletType p = (PortletType)app.getPortlet().get(0);
    assertEquals("portlet1", p.getPortletName().getValue());
    assertEquals("portlets.Portlet1", p.getPortletClass());
    assertEquals("portlets.resource.Portlet1Bundle", p.getResourceBundle().getValue());
    assertEquals("greeting", ((InitParamType)p.getInitParam().get(0)).getName().getValue());
    assertEquals(2, p.getSupports().size());
    SupportsType html = (SupportsType)p.getSupports().get(0);
    assertEquals("text/html", html.getMimeType().getValue());
    assertEquals("edit", ((PortletModeType)html.getPortletMode().get(0)).getValue());
    assertEquals("text/xml", ((SupportsType)p.getSupports().get(1)).getMimeType().getValue());
    StringWriter again = new StringWriter();
    ctx.createMarshaller().marshal(root, again);
    // Whitespace between tags is removed so the one-line contains checks match whatever
    // indentation the marshaller used.
    String xml = again.toString().replaceAll(">\\s+<", "><");
    // The portlet element must carry a numeric id attribute.
    assertTrue(xml, xml.matches("(?s).*<portlet id=\"\\d+\">.*"));
    assertTrue(xml, xml.contains("<expiration-cache>300</expiration-cache>"));
    assertTrue(xml, xml.contains("<security-role-ref><role-name>manager</role-name></security-role-ref>"));
    // The title preference has no value, and the typed name is turned into a camel-case key:
    // Favourite Colour becomes favouriteColour.
    assertTrue(xml, xml.contains("<portlet-preferences><preference><name>portletTitle</name></preference>"
                                 + "<preference><name>favouriteColour</name><value>value1</value>"
                                 + "<value>value2</value></preference></portlet-preferences>"));

    String ext = read(new File(webInf, "oracle-portlet.xml"));
    assertTrue(ext, ext.contains("city") && ext.contains("Your city"));
    // The extension descriptor's schema location points to an oracle-portlet-app.xsd in the same
    // folder.
    assertTrue(ext, ext.contains("schemaLocation=\"" + PortletAppExtensionNode.NAMESPACE_URI + " ./oracle-portlet-app.xsd\""));
    String webXml = read(new File(webInf, "web.xml"));
    assertTrue(webXml, webXml.contains("<role-name>manager</role-name>") && webXml.contains("web-app_2_3.dtd"));

    File src = new File(dir, "src/portlets");
    String portletJava = read(new File(src, "Portlet1.java"));
    String bundleJava = read(new File(src, "resource/Portlet1Bundle.java"));
    assertTrue(portletJava, portletJava.contains("doEditHtml(request, response)"));
    // The typed value "blue\green", with its quotes, must appear escaped inside a Java literal as
    // \"blue\\green\".
    assertTrue(bundleJava, bundleJava.contains("\"red\"") && bundleJava.contains("\"\\\"blue\\\\green\\\"\""));
    compile(new File(src, "Portlet1.java"), new File(src, "resource/Portlet1Bundle.java"));

    // A view JSP exists for each content type, but none for edit, which uses custom code.
    assertTrue(new File(dir, "public_html/portlet1/html/view.jsp").isFile());
    assertTrue(new File(dir, "public_html/portlet1/xml/view.jsp").isFile());
    assertFalse(new File(dir, "public_html/portlet1/html/edit.jsp").exists());

    Properties props = new Properties();
    // The project's properties must list the Portlet Development library and the portlet tag
    // library after Finish.
    try (FileInputStream in = new FileInputStream(new File(dir, Project.PROPERTIES_FILE))) {
      props.load(in);
    }
    assertTrue(props.toString(), props.getProperty("libraries", "").contains("Portlet Development"));
    assertTrue(props.toString(), props.getProperty("taglibraries", "").contains("http://java.sun.com/portlet"));

    // A second run in the same project suggests the next name.
    w = WizardDriver.start(PortletWizard.class, Project.open(dir));
    w.nextUntil("PropertiesPanel");
    assertEquals("Portlet2", ((JTextField)w.component("class")).getText());
    w.cancel();
  }

  @Test
  public void aPortletWithoutABundleStillLetsTheWizardSuggestTheNextName() throws Exception
  {
    Project project = WizardDriver.openProject();
    File portletXml = new File(project.getBaseDirectory(), "public_html/WEB-INF/portlet.xml");
    portletXml.getParentFile().mkdirs();
    // The portlet has no resource-bundle element; the wizard must still read it and suggest
    // portlet2.
    Files.write(portletXml.toPath(), ("<portlet-app xmlns='" + PortletAppNode.NAMESPACE_URI + "' version='1.0'>" +
      "<portlet><portlet-name>portlet1</portlet-name><portlet-class>p.Portlet1</portlet-class>" +
      "<supports><mime-type>text/html</mime-type></supports></portlet></portlet-app>").getBytes("UTF-8"));

    WizardDriver w = WizardDriver.start(PortletWizard.class, project);
    w.nextUntil("PropertiesPanel");
    assertEquals("portlet2", ((JTextField)w.component("name")).getText());
    w.cancel();
  }

  /** Compiles the files against the portlet API jar on the class path; fails with the messages. */
  static void compile(File... files) throws Exception
  {
    // Class files go to a new temporary folder, away from the project's sources.
    File out = Files.createTempDirectory("portlet-classes").toFile();
    java.io.ByteArrayOutputStream err = new java.io.ByteArrayOutputStream();
    // Four leading options (-cp, the jar, -d, the folder), then one path per file.
    String[] args = new String[files.length + 4];
    args[0] = "-cp";
    // The class path is the location of the jar or folder holding javax.portlet.GenericPortlet.
    args[1] = javax.portlet.GenericPortlet.class.getProtectionDomain().getCodeSource().getLocation().getPath();
    args[2] = "-d";
    args[3] = out.getPath();
    for (int i = 0; i < files.length; i++)
      args[4 + i] = files[i].getPath();
    // Diagnostics go to err, which becomes the assertion message when the return code is not zero.
    int rc = ToolProvider.getSystemJavaCompiler().run(null, null, err, args);
    assertEquals(err.toString(), 0, rc);
  }

  static String read(File f) throws Exception
  {
    return new String(Files.readAllBytes(f.toPath()), "UTF-8");
  }

  /** The cache page's radio buttons and field carry no names: found by label and type. */
  private static void clickRadio(String label) throws Exception
  {
    // The lookup runs on the event thread, and the click runs there too, with invokeAndWait
    // waiting for it to finish.
    final AbstractButton b = (AbstractButton)WizardDriver.onEdt(() -> find(wizard(), JRadioButton.class, label));
    SwingUtilities.invokeAndWait(() -> b.doClick(0));
  }

  private static void setExpiry(String secs) throws Exception
  {
    // The expiry field is taken as the first showing text field in the wizard, since the page's
    // fields carry no names.
    WizardDriver.onEdt(() -> { ((JTextField)find(wizard(), JTextField.class, null)).setText(secs); return null; });
  }

  private static Window wizard()
  {
    // Only a showing window named WizardDialog counts; null when none is open.
    for (Window win : Window.getWindows())
      if ("WizardDialog".equals(win.getName()) && win.isShowing())
        return win;
    return null;
  }

  /**
   * Depth-first search for the first showing component of the type; with text given, only a button
   * whose label equals it matches, unlike WizardDriver.find, which matches component names.
   */
  private static Component find(Container root, Class type, String text)
  {
    for (Component c : root.getComponents()) {
      if (type.isInstance(c) && c.isShowing() &&
          (text == null || (c instanceof AbstractButton && text.equals(((AbstractButton)c).getText()))))
        return c;
      if (c instanceof Container) {
        Component found = find((Container)c, type, text);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
