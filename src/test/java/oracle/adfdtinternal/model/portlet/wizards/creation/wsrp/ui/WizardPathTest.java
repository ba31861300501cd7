/*
 * Drives the portlet creation wizard through WizardDriver and checks the exact sequence of page
 * names it shows. assertPath builds the expected list from a fixed head, each test's tail and
 * FinishPanel, then walks forward with Next and back with Back, recording every page. Each
 * direction is compared against that one list before the wizard is cancelled.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletWizard;

import org.junit.Test;

/**
 * The pages the portlet wizard shows: the properties page picks the preferences branch by
 * Editable, the init-param page the navigation-parameters page by WSRP 2; Back retraces the path.
 */
public class WizardPathTest
{
  @Test
  public void editablePortletShowsPreferences() throws Exception
  {
    assertPath(true, false, "PreferencesPanel", "SecurityPanel", "CachePanel", "InitParamPanel");
  }

  @Test
  public void notEditableWsrp2PortletSkipsPreferencesAndShowsNavigationParameters() throws Exception
  {
    assertPath(false, true, "SecurityPanel", "CachePanel", "InitParamPanel", "NavParamPanel");
  }

  private static void assertPath(boolean editable, boolean wsrp2, String... tail) throws Exception
  {
    WizardDriver wizard = WizardDriver.start(PortletWizard.class, WizardDriver.openProject());
    List<String> expected = new ArrayList<>(Arrays.asList("WelcomePanel", "NewWebAppTraversablePanel",
      "PropertiesPanel", "AttributionPanel", "SupportsPanel"));
    expected.addAll(Arrays.asList(tail));
    expected.add("FinishPanel");

    List<String> forward = new ArrayList<>();
    forward.add(wizard.page());
    // The cap of 15 pages ends a walk that never reaches FinishPanel, so the test fails on the
    // assertion instead of looping forever; the expected path holds 10 pages (5 fixed, 4 tail,
    // FinishPanel).
    while (!"FinishPanel".equals(wizard.page()) && forward.size() < 15) {
      // The checkboxes are set while the properties page is current, before Next leaves it,
      // because their values pick the branch the wizard takes afterwards.
      if ("PropertiesPanel".equals(wizard.page())) {
        wizard.setText("package", "p");
        wizard.setSelected("editable", editable);
        wizard.setSelected("wsrp2", wsrp2);
      }
      wizard.click("Next");
      forward.add(wizard.page());
    }
    assertEquals(expected, forward);

    List<String> backward = new ArrayList<>();
    backward.add(wizard.page());
    while (!"WelcomePanel".equals(wizard.page()) && backward.size() < 15) {
      wizard.click("Back");
      backward.add(wizard.page());
    }
    // Backward is recorded from FinishPanel down to WelcomePanel, so reversing it lets the same
    // expected list prove that Back retraces exactly the pages Next visited.
    Collections.reverse(backward);
    assertEquals(expected, backward);
    wizard.cancel();
  }
}
