package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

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
  private static final ResourceBundle sErrors =
    ResourceBundle.getBundle(PortletAppExceptionBundle.class.getName());
  private static final ResourceBundle sTexts =
    ResourceBundle.getBundle(PortletAppBundle.class.getName());

  private WizardDriver mWizard;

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
    File existing = new File(project.getBaseDirectory(), "src/p/Existing.java");
    existing.getParentFile().mkdirs();
    Files.write(existing.toPath(), "package p;\npublic class Existing {}\n".getBytes("UTF-8"));
    mWizard = WizardDriver.start(PortletWizard.class, project);
    mWizard.nextUntil("PropertiesPanel");

    mWizard.setText("name", "");
    assertRefused("INVALID_PORTLET_NAME_MSG", "PropertiesPanel");
    mWizard.setText("name", "p1");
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
    mWizard.select("tree", "view");
    mWizard.click("remove");
    assertEquals(sErrors.getString("CANNOT_REMOVE_VIEW_MSG"), mWizard.closeMessage());
    mWizard.select("tree", "view");

    mWizard.click("types");
    JOptionPane pane = mWizard.optionPane();
    mWizard.setText(pane, "newType", "text/xml");
    mWizard.pressOk(pane);
    assertTrue(PortletDevelopmentAddin.getPersistedMimeTypes().contains("text/xml"));
    mWizard.select("tree", "text/xml");
    mWizard.click("modes");
    pane = mWizard.optionPane();
    mWizard.select(pane, "availableModes", "edit");
    mWizard.pressOk(pane);
    mWizard.select("tree", "edit");

    mWizard.select("tree", "text/html");
    mWizard.click("remove");
    mWizard.select("tree", "text/xml");
    mWizard.click("remove");
    assertRefused("INVALID_SUPPORTS_NUMBER_MSG", "SupportsPanel");
  }

  @Test
  public void preferencesKeepTitleAndNeedUniqueNames() throws Exception
  {
    at("PreferencesPanel", false);
    mWizard.select("prefs", "Portlet Title");
    mWizard.click("delete");
    assertEquals(sTexts.getString("PREF_PANEL_INFO_TITLE_COMPULSORY_MESSAGE"), mWizard.closeMessage());
    mWizard.select("prefs", "Portlet Title");

    mWizard.click("new");
    JOptionPane pane = mWizard.optionPane();
    mWizard.setText(pane, null, "");
    mWizard.pressOk(pane);
    assertRefused("INVALID_PREF_NAME_MSG", "PreferencesPanel");
    mWizard.setText("prefName", "Portlet Title");
    assertRefused("DUPLICATE_PREF_NAME_MSG", "PreferencesPanel");
  }

  @Test
  public void securityRoleNeedsName() throws Exception
  {
    at("SecurityPanel", false);
    mWizard.click("newRole");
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
    at("InitParamPanel", true);
    mWizard.click("add");
    mWizard.click("add");
    mWizard.setCell("table", 0, 0, "a");
    mWizard.setCell("table", 1, 0, "a");
    assertRefused("NAME_NOT_UNIQUE_MSG", "InitParamPanel");
    mWizard.setCell("table", 1, 0, "");
    assertRefused("INVALID_PARAM_NAME_MSG", "InitParamPanel");
    mWizard.setCell("table", 1, 0, "b");
    mWizard.click("Next");

    assertEquals("NavParamPanel", mWizard.page());
    mWizard.click("add");
    mWizard.setCell("table", 0, 0, "a b");
    assertRefused("WSRP2_NP_INVALID_NAME", "NavParamPanel");
  }

  /** Starts the wizard and goes to the page, with WSRP 2 set on the properties page. */
  private void at(String page, boolean wsrp2) throws Exception
  {
    mWizard = WizardDriver.start(PortletWizard.class, WizardDriver.openProject());
    mWizard.nextUntil("PropertiesPanel");
    mWizard.setSelected("wsrp2", wsrp2);
    mWizard.nextUntil(page);
  }

  /** Next shows the message of the key and stays on the page. */
  private void assertRefused(String messageKey, String page) throws Exception
  {
    mWizard.click("Next");
    assertEquals(sErrors.getString(messageKey), mWizard.closeMessage());
    assertEquals(page, mWizard.page());
  }
}
