// Stand-in for the IDE host's one-page dialog factory: not the host itself.
package oracle.ide.dialogs;

import java.awt.Component;

import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

public class OnePageWizardDialogFactory
{
  /** Wraps the content in a modal OK/Cancel dialog owned by the main window. */
  public static JEWTDialog createJEWTDialog(JComponent content, Component defaultFocus, String title)
  {
    return new JEWTDialog(Ide.getMainWindow(), content, defaultFocus, title);
  }
}
