// Stand-in for the IDE host's wizard page base class: not the host itself.
package oracle.ide.panels;

import javax.swing.JPanel;

/** A wizard page: onEntry when shown, onExit when left (throwing TraversalException keeps it). */
public class DefaultTraversablePanel extends JPanel
{
  public void onEntry(TraversableContext context)
  {
  }

  public void onExit(TraversableContext context) throws TraversalException
  {
  }
}
