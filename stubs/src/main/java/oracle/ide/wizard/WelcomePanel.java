// Stand-in for the IDE host's wizard welcome page: not the host itself.
package oracle.ide.wizard;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;

import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;

/** A page showing a heading and a description. */
public class WelcomePanel extends DefaultTraversablePanel
{
  public WelcomePanel(String text, String description)
  {
    setLayout(new BorderLayout(0, 12));
    JLabel heading = new JLabel(text);
    heading.setFont(heading.getFont().deriveFont(Font.BOLD));
    JWrappedLabel desc = new JWrappedLabel();
    desc.setText(description);
    add(heading, BorderLayout.NORTH);
    add(desc, BorderLayout.CENTER);
    setPreferredSize(new Dimension(480, 300));
  }

  /** A step titled title whose page shows text and description (the id is not used here). */
  public static Step newStep(String title, String text, String description, String id,
                             String helpTopic)
  {
    return new Step(title, WelcomePanel.class, new Class[] { String.class, String.class },
                    new Object[] { text, description }, helpTopic);
  }
}
