// Stand-in for the IDE's OK/Cancel dialog: not the host itself.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

/** A modal dialog around one content component, with OK (named "OK") and Cancel (named "Cancel"). */
public class JEWTDialog extends JDialog
{
  private final JButton mOK = new JButton("OK");
  private final JButton mCancel = new JButton("Cancel");
  private boolean mAccepted;

  public JEWTDialog(Frame parent, JComponent content, final Component defaultFocus, String title)
  {
    super(parent, title, true);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    mOK.setName("OK");
    mCancel.setName("Cancel");
    mOK.addActionListener(e -> close(true));
    mCancel.addActionListener(e -> close(false));

    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(mOK);
    buttons.add(mCancel);
    content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    getContentPane().add(content, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    getRootPane().setDefaultButton(mOK);
    if (defaultFocus != null) {
      addWindowListener(new WindowAdapter() {
        public void windowOpened(WindowEvent e)
        {
          defaultFocus.requestFocusInWindow();
        }
      });
    }
  }

  public void setOKButtonEnabled(boolean enabled)
  {
    mOK.setEnabled(enabled);
  }

  public void setPreferredSize(int width, int height)
  {
    setPreferredSize(new Dimension(width, height));
  }

  /** Shows the dialog modally; true when it was closed with OK. */
  public boolean runDialog()
  {
    mAccepted = false;
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return mAccepted;
  }

  private void close(boolean accepted)
  {
    mAccepted = accepted;
    setVisible(false);
    dispose();
  }
}
