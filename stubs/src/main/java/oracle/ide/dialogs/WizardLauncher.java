// Stand-in for the IDE host's dialog launcher: not the host itself.
package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;

public class WizardLauncher
{
  /** Shows the modal dialog; true when the user pressed OK. */
  public static boolean runDialog(JEWTDialog dialog)
  {
    return dialog.runDialog();
  }
}
