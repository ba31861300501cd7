/*
 * Checks the validation of the portlet wizard pages through WizardDriver. Each test moves to a
 * page, enters something the page refuses, and expects a message box with a
 * PortletAppExceptionBundle text while the page stays. The at method opens a new project and
 * wizard and steps to the page, keeping mWizard so the @After method can cancel it. assertRefused
 * presses Next, closes the message and checks the page. Other cases check the modes offered, the
 * content types the add-in stores, and the init-param descriptions written on Finish.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTree;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletWizard;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppBundle;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppExceptionBundle;
import oracle.ide.model.Project;

import org.junit.After;
import org.junit.Test;

/**
 * The checks of the wizard pages: a refused entry shows its message and keeps the page.
 */
public class PanelRulesTest
{
  /**
   * Error texts, compared with what the refusal message boxes show.
   */
  private static final ResourceBundle sErrors =
    ResourceBundle.getBundle(PortletAppExceptionBundle.class.getName());
  /**
   * Wizard texts; the message about the compulsory title preference is taken from this bundle
   * rather than from the error bundle.
   */
  private static final ResourceBundle sTexts =
    ResourceBundle.getBundle(PortletAppBundle.class.getName());

  /**
   * The open wizard, cancelled after each test; a test that finishes the wizard sets it to null.
   */
  private WizardDriver mWizard;
  /**
   * Set by at; the Finish case reads portlet.xml from its folder.
   */
  private Project mProject;

  @After
  public void cancel() throws Exception
  {
    if (mWizard != null)
      mWizard.cancel();
  }

  @Test
  public void propertiesRefuseBadNamesAndExistingClass() throws Exception
  {
    Project project = WizardDriver.openProject();
    // A class p.Existing already in the sources, so package p with class Existing must be refused.
    File existing = new File(project.getBaseDirectory(), "src/p/Existing.java");
    existing.getParentFile().mkdirs();
    Files.write(existing.toPath(), "package p;\npublic class Existing {}\n".getBytes("UTF-8"));
    mWizard = WizardDriver.start(PortletWizard.class, project);
    mWizard.nextUntil("PropertiesPanel");

    // Each bad value is followed by a valid one, so the next refusal comes from the field being
    // tested.
    mWizard.setText("name", "");
    assertRefused("INVALID_PORTLET_NAME_MSG", "PropertiesPanel");
    mWizard.setText("name", "p1");
    mWizard.setText("package", "");
    assertRefused("INVALID_PACKAGE_MSG", "PropertiesPanel");
    // A package with an empty segment is refused just like an empty package.
    mWizard.setText("package", "a..b");
    assertRefused("INVALID_PACKAGE_MSG", "PropertiesPanel");
    mWizard.setText("package", "p");
    mWizard.setText("class", "Existing");
    assertRefused("PORTLET_CLASS_EXISTS_MSG", "PropertiesPanel");
  }

  @Test
  public void supportsKeepViewAndOneContentType() throws Exception
  {
    at("SupportsPanel", false);
    // Removing view is refused with a message at once, without pressing Next.
    mWizard.select("tree", "view");
    mWizard.click("remove");
    assertEquals(sErrors.getString("CANNOT_REMOVE_VIEW_MSG"), mWizard.closeMessage());
    mWizard.select("tree", "view");

    mWizard.click("types");
    JOptionPane pane = mWizard.optionPane();
    mWizard.setText(pane, "newType", "text/xml");
    mWizard.pressOk(pane);
    // Adding a content type also stores it in the add-in's persisted mime types.
    assertTrue(PortletDevelopmentAddin.getPersistedMimeTypes().contains("text/xml"));
    mWizard.select("tree", "text/xml");
    mWizard.click("modes");
    pane = mWizard.optionPane();
    mWizard.select(pane, "availableModes", "edit");
    mWizard.pressOk(pane);
    mWizard.select("tree", "edit");

    mWizard.select("tree", "text/html");
    mWizard.click("remove");
    // With text/html and then text/xml removed, no supports entry is left, which Next refuses.
    mWizard.select("tree", "text/xml");
    mWizard.click("remove");
    assertRefused("INVALID_SUPPORTS_NUMBER_MSG", "SupportsPanel");
  }

  @Test
  public void editModesOnlyForAnEditablePortlet() throws Exception
  {
    at("SupportsPanel", false);
    // While the portlet is editable, the dialog offers edit and edit_defaults; edit is chosen, so
    // the tree gains an edit row.
    assertEquals("[edit, help, about, config, edit_defaults, preview, print]", offeredModes("text/html", "edit"));
    mWizard.select("tree", "edit");
    // Two Backs reach the properties page, where editable is cleared.
    mWizard.click("Back");
    mWizard.click("Back");
    mWizard.setSelected("editable", false);
    mWizard.nextUntil("SupportsPanel");
    // Clearing editable removes edit and edit_defaults from the offer and the chosen edit row from
    // the tree, leaving only text/html and view.
    assertEquals("[help, about, config, preview, print]", offeredModes("text/html", null));
    assertEquals("[text/html, view]", rows(mWizard.component("tree")).toString());
  }

  @Test
  public void preferencesKeepTitleAndNeedUniqueNames() throws Exception
  {
    at("PreferencesPanel", false);
    // Deleting the Portlet Title preference is refused with an information message from the texts
    // bundle.
    mWizard.select("prefs", "Portlet Title");
    mWizard.click("delete");
    assertEquals(sTexts.getString("PREF_PANEL_INFO_TITLE_COMPULSORY_MESSAGE"), mWizard.closeMessage());
    mWizard.select("prefs", "Portlet Title");

    mWizard.click("new");
    JOptionPane pane = mWizard.optionPane();
    // The new-preference dialog accepts an empty name; Next then refuses it.
    mWizard.setText(pane, null, "");
    mWizard.pressOk(pane);
    assertRefused("INVALID_PREF_NAME_MSG", "PreferencesPanel");
    // Renaming the entry to the title's name makes a duplicate.
    mWizard.setText("prefName", "Portlet Title");
    assertRefused("DUPLICATE_PREF_NAME_MSG", "PreferencesPanel");
  }

  @Test
  public void securityRoleNeedsName() throws Exception
  {
    at("SecurityPanel", false);
    mWizard.click("newRole");
    // OK on an empty role dialog shows the error at once; a named role then appears in the
    // available list.
    mWizard.pressOk(mWizard.optionPane());
    assertEquals(sErrors.getString("INVALID_SEC_ROLE_NAME_MSG"), mWizard.closeMessage());
    mWizard.click("newRole");
    JOptionPane pane = mWizard.optionPane();
    mWizard.setText(pane, "roleName", "manager");
    mWizard.pressOk(pane);
    mWizard.select("available", "manager");
  }

  @Test
  public void parametersNeedValidUniqueNames() throws Exception
  {
    // WSRP 2 is set, and after the init parameter page, Next leads to the navigation parameter
    // page, as asserted below.
    at("InitParamPanel", true);
    mWizard.click("add");
    mWizard.click("add");
    mWizard.setCell("table", 0, 0, "a");
    // Two rows named a are refused as duplicates; an empty name is then refused as invalid.
    mWizard.setCell("table", 1, 0, "a");
    assertRefused("NAME_NOT_UNIQUE_MSG", "InitParamPanel");
    mWizard.setCell("table", 1, 0, "");
    assertRefused("INVALID_PARAM_NAME_MSG", "InitParamPanel");
    mWizard.setCell("table", 1, 0, "b");
    // Only row b gets a description, which is checked in portlet.xml after Finish.
    mWizard.setCell("table", 1, 2, "second");
    mWizard.click("Next");

    assertEquals("NavParamPanel", mWizard.page());
    mWizard.click("add");
    // A navigation parameter name containing a space is refused.
    mWizard.setCell("table", 0, 0, "a b");
    assertRefused("WSRP2_NP_INVALID_NAME", "NavParamPanel");
    mWizard.setCell("table", 0, 0, "ab");
    mWizard.nextUntil("FinishPanel");
    assertTrue(mWizard.finish());
    // Finish has ended the wizard, so the @After method must not press Cancel.
    mWizard = null;
    // a description only where one was typed
    String portletXml = new String(Files.readAllBytes(new File(mProject.getBaseDirectory(),
      "public_html/WEB-INF/portlet.xml").toPath()), "UTF-8").replaceAll(">\\s+<", "><");
    assertTrue(portletXml, portletXml.contains("<init-param><name>a</name>"));
    // The description element may carry attributes, hence [^>]*, and it comes before the name; row
    // a, with no description, has its name right after init-param.
    assertTrue(portletXml, portletXml.matches("(?s).*<init-param><description[^>]*>second</description><name>b</name>.*"));
  }

  /** Starts the wizard and goes to the page, with WSRP 2 set on the properties page. */
  private void at(String page, boolean wsrp2) throws Exception
  {
    mProject = WizardDriver.openProject();
    mWizard = WizardDriver.start(PortletWizard.class, mProject);
    mWizard.nextUntil("PropertiesPanel");
    mWizard.setText("package", "p");
    mWizard.setSelected("wsrp2", wsrp2);
    mWizard.nextUntil(page);
  }

  /** The modes the Portlet Modes dialog offers for the content type; OK with the mode chosen. */
  private String offeredModes(String mime, String choice) throws Exception
  {
    mWizard.select("tree", mime);
    mWizard.click("modes");
    JOptionPane pane = mWizard.optionPane();
    // The list is read before any choice is made, so the result is exactly what the dialog
    // offered.
    String offered = rows(WizardDriver.onEdt(() -> WizardDriver.find(pane, JList.class, "availableModes"))).toString();
    if (choice != null)
      mWizard.select(pane, "availableModes", choice);
    mWizard.pressOk(pane);
    return offered;
  }

  /** The rows of a tree or list, as text. */
  private static List<String> rows(Component c) throws Exception
  {
    return WizardDriver.onEdt(() -> {
      List<String> rows = new ArrayList<>();
      // For a tree, each visible row gives its last path element; for a list, each model element
      // is given as text.
      if (c instanceof JTree)
        for (int i = 0; i < ((JTree)c).getRowCount(); i++)
          rows.add(((JTree)c).getPathForRow(i).getLastPathComponent().toString());
      else
        for (int i = 0; i < ((JList)c).getModel().getSize(); i++)
          rows.add(String.valueOf(((JList)c).getModel().getElementAt(i)));
      return rows;
    });
  }

  /** Next shows the message of the key and stays on the page. */
  private void assertRefused(String messageKey, String page) throws Exception
  {
    // Next must bring up the message box with the key's text and leave the wizard on the same
    // page.
    mWizard.click("Next");
    assertEquals(sErrors.getString(messageKey), mWizard.closeMessage());
    assertEquals(page, mWizard.page());
  }
}
