// Stand-in for the IDE's message boxes: not the host itself.
package oracle.javatools.dialogs;

import java.awt.Component;

import javax.swing.JOptionPane;

/** Modal message boxes; the help topic is not shown (there is no help viewer). */
public class MessageDialog
{
  public static void error(Component parent, String message, String title, String helpTopic)
  {
    show(parent, message, title, JOptionPane.ERROR_MESSAGE);
  }

  public static void information(Component parent, String message, String title, String helpTopic)
  {
    show(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
  }

  private static void show(Component parent, String message, String title, int type)
  {
    JOptionPane.showMessageDialog(parent, message, title, type);
  }
}
