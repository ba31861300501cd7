/*
 * End-to-end test of the Add Portlet context-menu item. It first creates a portlet project with
 * the wizard in a launched host and restarts the host on the same folder. It then checks that the
 * item is offered on oracle-portlet.xml and portlet.xml but not on web.xml, and runs the wizard
 * from the portlet.xml item. Its name field must default to portlet2. After a last start the
 * descriptor must list two portlets.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.text.JTextComponent;

import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletAppNode;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletWizard;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.WizardDriver;
import oracle.ide.Launcher;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * "Add Portlet" in the context menu of the descriptor nodes, built and fired the way the host
 * example does it: the add-in's listener adds the item, its controller opens the wizard.
 */
public class AddPortletTest
{
  @BeforeClass
  public static void systemFolder() throws Exception
  {
    // Set before any host starts, so each run uses a fresh temporary system folder.
    System.setProperty("ide.system.dir", Files.createTempDirectory("addportlet-system").toString());
  }

  @Test
  public void addPortletOnPortletXmlRunsTheJsr168WizardForASecondPortlet() throws Exception
  {
    File dir = Files.createTempDirectory("addportlet").toFile();
    // The same folder is reused by all three starts, so each start sees what the one before it
    // wrote.
    Launcher host = Launcher.start(dir);
    WizardDriver w = WizardDriver.start(PortletWizard.class, host.getProject());
    w.nextUntil("PropertiesPanel");
    w.setText("package", "portlets");
    w.setSelected("wsrp2", true);
    assertTrue(w.finish());
    // The menu checks below run in a fresh host started on the saved project.
    host.exit();

    host = Launcher.start(dir);
    assertTrue(host.findMenuItem(new File(dir, "public_html/WEB-INF/oracle-portlet.xml"), "Add Portlet") != null);
    assertNull(host.findMenuItem(new File(dir, "public_html/WEB-INF/web.xml"), "Add Portlet"));
    final JMenuItem item = host.findMenuItem(new File(dir, "public_html/WEB-INF/portlet.xml"), "Add Portlet");
    // This time the wizard is opened by clicking the menu item rather than by wizard class.
    w = WizardDriver.start(() -> { item.doClick(); return true; });
    w.nextUntil("PropertiesPanel");
    assertEquals("portlet2", ((JTextComponent)w.component("name")).getText());
    w.setText("package", "portlets");
    w.finish();
    host.exit();

    PortletAppNode node = PortletAppNode.findIn(Launcher.start(dir).getProject());
    // One portlet from each wizard run.
    assertEquals(2, node.getPortletApp().getPortlet().size());
  }
}
