/*
 * Drives the real wizard dialog page by page through WizardDriver, sets widgets reached by
 * reflection on the current page's private fields and acts on them on the event thread, then
 * parses the generated provider.xml and web.xml with XPath and reads the other generated files.
 * Two tests call ProviderContentManager and PortletContentManager directly to check numbering,
 * that existing files are kept, and that the preference store is written once. panel finds the
 * showing window named WizardDialog and its first DefaultTraversablePanel, and xpath joins several
 * results with "|" so one assertEquals checks many values.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.WizardDriver;
import oracle.ide.Context;
import oracle.ide.Launcher;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.portal.provider.v2.DefaultParameterDefinition;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The PDK-Java portlet wizard: a run through its real dialog creates the producer and its first
 * portlet; the content managers number portlets, keep existing files and add one preference store;
 * the pages refuse bad input with their message.
 */
public class PdkPortletWizardTest
{
  @Test
  public void newProducerWithOnePortlet() throws Exception
  {
    Project project = WizardDriver.openProject();
    WizardDriver wizard = WizardDriver.start(PortletWizard.class, project);
    // nextUntil presses Next until the named page is shown.
    wizard.nextUntil("BasicInfoPanel");
    setText("mPortletNameTextField", "MyPortlet");
    setText("mTimeoutSecsTextField", "30");
    setText("mTimeoutMsgTextField", "Too slow");
    wizard.nextUntil("CustomizeInfoPanel");              // show stays a JSP
    // A Java edit style produces an editPage given by class, MyPortletEditRenderer, with its
    // source in src.
    setStyle("mEditTrio", PortletModel.IMPL_STYLE_JAVA);
    wizard.nextUntil("ExtraInfoPanel");
    // The check boxes turn on the help and about pages; HTML help gives an .html resource path,
    // and servlet about gives a servlet path plus web.xml entries.
    press("mHelpCheckBox");
    press("mAboutCheckBox");
    setStyle("mHelpTrio", PortletModel.IMPL_STYLE_HTML);
    setStyle("mAboutTrio", PortletModel.IMPL_STYLE_SERVLET);
    wizard.nextUntil("ParametersPanel");
    // One parameter row is added with its default name name0, which the input parameter, the event
    // and the event's parameter all carry.
    press("mAddButton");
    wizard.nextUntil("EventsPanel");
    press("mEventAddButton");
    press("mParamAddButton");
    wizard.nextUntil("ProviderInfoPanel");
    setText("mProvNameTextField", "Sample");
    assertTrue(wizard.finish());

    File html = new File(project.getBaseDirectory(), "public_html");
    Document provider = parse(new File(html, "WEB-INF/providers/sample/provider.xml"));
    assertEquals("oracle.portal.provider.v2.DefaultProviderDefinition", xpath(provider, "/provider/@class"));
    assertEquals("1", xpath(provider, "count(/provider/portlet)"));
    String p = "/provider/portlet/";
    // Trace: the first portlet gets id 1; title and description are built from the name MyPortlet
    // split into "My Portlet"; timeout and message come from the basic page; all three flags are
    // true because edit, help and about were chosen.
    assertEquals("1|MyPortlet|My Portlet|My Portlet Description|30|Too slow|true|true|true",
                 xpath(provider, p + "id", p + "name", p + "title", p + "description", p + "timeout",
                       p + "timeoutMessage", p + "hasAbout", p + "showEdit", p + "hasHelp"));
    assertEquals("name0|name0|name0", xpath(provider, p + "inputParameter/name", p + "event/name",
                                            p + "event/parameter/name"));
    String r = p + "renderer/";
    // The show page stays a JSP under htdocs/ plus the lower-cased portlet name; the about servlet
    // is reached at /MyPortletAboutServlet.
    assertEquals("/htdocs/myportlet/MyPortletShowPage.jsp|MyPortletEditRenderer|/htdocs/myportlet/MyPortletHelpPage.html|/MyPortletAboutServlet",
                 xpath(provider, r + "showPage/resourcePath", r + "editPage/@class",
                       r + "helpPage/resourcePath", r + "aboutPage/resourcePath"));
    assertEquals("oracle.portal.provider.v2.preference.FilePreferenceStore|oracle.portal.provider.v2.personalize.NameValuePersonalizationObject",
                 xpath(provider, "/provider/preferenceStore/@class", p + "personalizationManager/dataClass"));

    Document web = parse(new File(html, "WEB-INF/web.xml"));
    // Matching on local-name() ignores the namespace web.xml may use; the about servlet comes
    // after the two producer servlets.
    assertEquals("SOAPServlet|ResourceServlet|MyPortletAboutServlet",
                 xpath(web, "//*[local-name()='servlet'][1]/*[local-name()='servlet-name']",
                       "//*[local-name()='servlet'][2]/*[local-name()='servlet-name']",
                       "//*[local-name()='servlet'][3]/*[local-name()='servlet-name']"));
    assertEquals("/providers|/providers/*|/pdkresource/*|/MyPortletAboutServlet",
                 xpath(web, "//*[local-name()='servlet-mapping'][1]/*[local-name()='url-pattern']",
                       "//*[local-name()='servlet-mapping'][2]/*[local-name()='url-pattern']",
                       "//*[local-name()='servlet-mapping'][3]/*[local-name()='url-pattern']",
                       "//*[local-name()='servlet-mapping'][4]/*[local-name()='url-pattern']"));

    // Both deployment property files point at the same definition path, relative to WEB-INF.
    for (String name : new String[] { "sample.properties", "_default.properties" }) {
      Properties props = new Properties();
      props.load(new FileReader(new File(html, "WEB-INF/deployment/" + name)));
      assertEquals("providers/sample/provider.xml", props.getProperty("definition"));
    }
    assertTrue(new File(html, "index.jsp").isFile());
    assertTrue(read(new File(html, "htdocs/myportlet/MyPortletShowPage.jsp")).contains("getInputParameters()"));
    assertTrue(new File(html, "htdocs/myportlet/MyPortletHelpPage.html").isFile());
    assertTrue(read(new File(project.getBaseDirectory(), "src/MyPortletEditRenderer.java")).contains("extends BaseManagedRenderer"));
    assertTrue(read(new File(project.getBaseDirectory(), "src/MyPortletAboutServlet.java")).contains("extends HttpServlet"));
    // Finishing also adds the library to the project's libraries property.
    assertTrue(project.getProperties().getProperty("libraries").contains("Portlet Development"));
  }

  @Test
  public void contentManagersNumberPortletsKeepFilesAndAddOnePreferenceStore() throws Exception
  {
    // This is the project written to; opening a second one makes it inactive, so the managers must
    // act on the project they are given.
    Project project = WizardDriver.openProject();
    WizardDriver.openProject();                            // the active project is another one
    File html = new File(project.getBaseDirectory(), "public_html");
    // Files written beforehand contain "mine"; the generators must leave them alone.
    File index = write(new File(html, "index.jsp"));
    File showPage = write(new File(html, "htdocs/myportlet/MyPortletShowPage.jsp"));
    URL definition = null;
    // Two runs over one project: the second must add portlet 2 without a second preference store
    // or repeated web.xml mappings.
    for (int run = 0; run < 2; run++) {
      ProviderModel provider = new ProviderModel();
      provider.setName("Sample");
      ProviderContentManager pcm = new ProviderContentManager(provider, project);
      pcm.generateIndexJSP();
      pcm.addWebXMLEntries("2.4");
      definition = pcm.addDefinitionEntries();
      PortletModel portlet = new PortletModel(new Context(null, project));
      portlet.getImplementationStyleModel(1).setImplemented(true);
      portlet.getImplementationStyleModel(3).setImplemented(true);
      if (run == 1) {
        // On the second run, a Java setting for style 1 with one input parameter is what produces
        // src/MyPortletShowRenderer.java, checked below.
        portlet.getImplementationStyleModel(1).setImplStyle(PortletModel.IMPL_STYLE_JAVA);
        DefaultParameterDefinition param = new DefaultParameterDefinition();
        param.setName("city");
        ((MutablePortletDefinition)portlet.getPortletDefinition()).addInputParameter(param);
      }
      PortletContentManager manager = new PortletContentManager(portlet, project);
      manager.generateRenderers();
      // The portlet entry goes into the definition URL that the provider manager returned.
      manager.addDefinitionEntries(definition);
    }
    assertEquals("mine", read(index));
    assertEquals("mine", read(showPage));
    Document provider = parse(new File(definition.toURI()));
    // Ids go 1 then 2, and only one preferenceStore exists after two runs.
    assertEquals("1|2|1", xpath(provider, "/provider/portlet[1]/id", "/provider/portlet[2]/id",
                                "count(//preferenceStore)"));
    // Each producer mapping appears once, although addWebXMLEntries ran twice.
    assertEquals("1|1", xpath(parse(new File(html, "WEB-INF/web.xml")),
                              "count(//*[local-name()='url-pattern'][.='/providers'])",
                              "count(//*[local-name()='url-pattern'][.='/providers/*'])"));
    String show = read(new File(project.getBaseDirectory(), "src/MyPortletShowRenderer.java"));
    // the row is the loop's last statement, and the table is closed right after the loop
    assertTrue(show, show.matches("(?s).*\\n {12}out\\.println\\(\"<tr><td>[^\\n]*name[^\\n]*value[^\\n]*</tr>\"\\);\\n {8}}\\n {8}out\\.println\\(\"</table>\"\\);.*"));
  }

  @Test
  public void anUnreadableWebXmlIsLeftAsItIs() throws Exception
  {
    Project project = WizardDriver.openProject();
    // The file holds "mine", which is not XML; adding entries and generating a servlet renderer
    // must leave it byte for byte and not throw.
    File webXml = write(new File(project.getBaseDirectory(), "public_html/WEB-INF/web.xml"));
    ProviderModel provider = new ProviderModel();
    provider.setName("Sample");
    new ProviderContentManager(provider, project).addWebXMLEntries("2.4");
    PortletModel portlet = new PortletModel(new Context(null, project));
    portlet.getImplementationStyleModel(1).setImplemented(true);
    portlet.getImplementationStyleModel(1).setImplStyle(PortletModel.IMPL_STYLE_SERVLET);
    new PortletContentManager(portlet, project).generateRenderers();
    assertEquals("mine", read(webXml));
  }

  @Test
  public void pagesKeepBadInputWithTheirMessage() throws Exception
  {
    // cancel runs in finally so a failed check does not leave the dialog open for later tests.
    WizardDriver wizard = WizardDriver.start(PortletWizard.class, WizardDriver.openProject());
    try {
      wizard.nextUntil("BasicInfoPanel");
      // A name of a single space counts as no name.
      setText("mPortletNameTextField", " ");
      assertRefused(wizard, "Next", "Please enter a valid portlet name.", "BasicInfoPanel");
      setText("mPortletNameTextField", "MyPortlet");
      setText("mTimeoutSecsTextField", "-1");
      assertRefused(wizard, "Next", "Please enter a valid timeout value.", "BasicInfoPanel");
      setText("mTimeoutSecsTextField", "40");
      wizard.nextUntil("ExtraInfoPanel");
      press("mHelpCheckBox");
      // The file-name field lives inside the help trio, so it is reached through two field reads.
      final JTextComponent file = (JTextComponent)field(field(panel(), "mHelpTrio"), "mFileNameTextField");
      WizardDriver.onEdt(() -> { file.setText(""); return null; });
      assertRefused(wizard, "Next", "Please supply a valid file name.", "ExtraInfoPanel");
      // Unticking help drops the need for a file name, so Next passes while the field is still
      // empty.
      press("mHelpCheckBox");                              // no help page after all
      wizard.nextUntil("ParametersPanel");
      press("mAddButton");
      final JTable table = (JTable)field(panel(), "mTable");
      // Table edits go through onEdt as well; a blank parameter name must be refused.
      WizardDriver.onEdt(() -> { table.setValueAt(" ", 0, 0); return null; });
      assertRefused(wizard, "Next", "Please supply a valid input parameter name.", "ParametersPanel");
      WizardDriver.onEdt(() -> { table.setValueAt("city", 0, 0); return null; });
      wizard.nextUntil("ProviderInfoPanel");
      setText("mProvNameTextField", "");
      // On the last page the check runs on Finish instead of Next.
      assertRefused(wizard, "Finish", "Please supply a valid producer name.", "ProviderInfoPanel");
    } finally {
      wizard.cancel();
    }
  }

  @Test
  public void addPortletOnProviderXmlAddsAPortletWithoutTheProducerPages() throws Exception
  {
    File dir = new File(WizardDriver.openProject().getBaseDirectory());
    // A first wizard run with only the producer page filled in creates provider.xml; the host
    // exits before a new one starts on the same folder and finds that file.
    Launcher host = Launcher.start(dir);
    WizardDriver wizard = WizardDriver.start(PortletWizard.class, host.getProject());
    wizard.nextUntil("ProviderInfoPanel");
    setText("mProvNameTextField", "Sample");
    assertTrue(wizard.finish());
    host.exit();

    host = Launcher.start(dir);
    File providerXml = new File(dir, "public_html/WEB-INF/providers/sample/provider.xml");
    // The Add Portlet entry belongs to the menu of the provider.xml node, so this wizard knows its
    // producer already.
    final JMenuItem item = host.findMenuItem(providerXml, "Add Portlet");
    wizard = WizardDriver.start(() -> { item.doClick(); return true; });
    List<String> pages = new ArrayList<>();
    // Records each page until FinishPanel, stopping after 15 so a wizard that never reaches it
    // cannot loop forever.
    while (!"FinishPanel".equals(wizard.page()) && pages.size() < 15) {
      pages.add(wizard.page());
      wizard.click("Next");
    }
    assertFalse(pages.toString(), pages.contains("ProviderInfoPanel"));
    wizard.finish();
    host.exit();

    // The first run's portlet keeps id 1, the added one gets 2, and the store is still written
    // once.
    assertEquals("1|2|1", xpath(parse(providerXml), "/provider/portlet[1]/id", "/provider/portlet[2]/id",
                                "count(//preferenceStore)"));
  }

  private static void assertRefused(WizardDriver wizard, String button, String message, String page)
    throws Exception
  {
    // After the refused click, closeMessage returns the message box text and closes it; the wizard
    // must still be on the same page.
    wizard.click(button);
    assertEquals(message, wizard.closeMessage());
    assertEquals(page, wizard.page());
  }

  /** The page shown in the wizard dialog. */
  private static DefaultTraversablePanel panel() throws Exception
  {
    // The window search runs on the event thread; it uses the first showing window named
    // WizardDialog and returns null if there is none.
    return WizardDriver.onEdt(() -> {
      for (Window w : Window.getWindows())
        if (w.isShowing() && "WizardDialog".equals(w.getName()))
          return find((Container)w);
      return null;
    });
  }

  /**
   * Depth-first: the first DefaultTraversablePanel in component order is taken as the current
   * page.
   */
  private static DefaultTraversablePanel find(Container root)
  {
    for (Component c : root.getComponents()) {
      if (c instanceof DefaultTraversablePanel)
        return (DefaultTraversablePanel)c;
      DefaultTraversablePanel page = c instanceof Container ? find((Container)c) : null;
      if (page != null)
        return page;
    }
    return null;
  }

  /** The page's field of that name: its widgets are not named, so they are reached this way. */
  private static Object field(Object owner, String name) throws Exception
  {
    // getDeclaredField looks only at the object's own class, so the name must be declared there
    // and not in a superclass.
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }

  private static void setText(String name, String text) throws Exception
  {
    final JTextComponent c = (JTextComponent)field(panel(), name);
    WizardDriver.onEdt(() -> { c.setText(text); return null; });
  }

  private static void press(String name) throws Exception
  {
    final AbstractButton b = (AbstractButton)field(panel(), name);
    // doClick(0) presses with no hold delay; invokeAndWait returns once the listeners have run.
    SwingUtilities.invokeAndWait(() -> b.doClick(0));
  }

  private static void setStyle(String trio, int style) throws Exception
  {
    final JComboBox combo = (JComboBox)field(field(panel(), trio), "mImplStyleCombo");
    // The style constant is used as the combo index, so the combo's order must match the
    // constants.
    WizardDriver.onEdt(() -> { combo.setSelectedIndex(style); return null; });
  }

  private static Document parse(File file) throws Exception
  {
    return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
  }

  /** The values of the expressions, joined by "|". */
  private static String xpath(Document doc, String... expressions) throws Exception
  {
    StringBuilder out = new StringBuilder();
    for (String e : expressions)
      out.append(out.length() == 0 ? "" : "|").append(XPathFactory.newInstance().newXPath().evaluate(e, doc));
    return out.toString();
  }

  private static File write(File file) throws Exception
  {
    file.getParentFile().mkdirs();
    // Every file written here holds "mine", the value the keep-file checks expect to read back.
    Files.write(file.toPath(), "mine".getBytes(StandardCharsets.UTF_8));
    return file;
  }

  private static String read(File file) throws Exception
  {
    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
  }
}
