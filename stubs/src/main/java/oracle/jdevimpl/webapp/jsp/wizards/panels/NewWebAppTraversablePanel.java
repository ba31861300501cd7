// Stand-in for the IDE's web application version wizard page: not the host itself.
package oracle.jdevimpl.webapp.jsp.wizards.panels;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;

/**
 * Chooses the version of the new web application, "2.3" or "2.4" (radio buttons named so). The
 * choice is read from and written back to the wizard namespace under WEB_APP_VERSION_KEY.
 */
public class NewWebAppTraversablePanel extends DefaultTraversablePanel
{
  private static final String WEB_APP_VERSION_KEY = "NewWebAppTraversablePanel.WEB_APP_VERSION_KEY";

  private final JRadioButton m23 = new JRadioButton("Servlet 2.3 / JSP 1.2 (J2EE 1.3)");
  private final JRadioButton m24 = new JRadioButton("Servlet 2.4 / JSP 2.0 (J2EE 1.4)");

  public NewWebAppTraversablePanel()
  {
    m23.setName("2.3");
    m24.setName("2.4");
    ButtonGroup group = new ButtonGroup();
    group.add(m23);
    group.add(m24);
    JPanel choices = new JPanel(new GridLayout(0, 1, 0, 4));
    choices.add(new JLabel("Select the version of the web application to create:"));
    choices.add(m23);
    choices.add(m24);
    add(choices);
  }

  public void onEntry(TraversableContext context)
  {
    if ("2.3".equals(context.get(WEB_APP_VERSION_KEY)))
      m23.setSelected(true);
    else
      m24.setSelected(true);
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
    context.put(WEB_APP_VERSION_KEY, m23.isSelected() ? "2.3" : "2.4");
  }
}
