// Stand-in for the IDE's wizard dialog frame: not the host itself.
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A modal wizard window: an optional image at the left, the page heading and page in the middle,
 * and the buttons Back, Next, Finish and Cancel (each JButton is named like its text). Back, Next
 * and Finish are passed to the navigator as action commands; Cancel and closing the window end
 * the dialog with false.
 */
public class WizardDialog extends JDialog
{
  private final JButton mBack = button("Back");
  private final JButton mNext = button("Next");
  private final JButton mFinish = button("Finish");
  private final JButton mCancel = button("Cancel");
  private final JLabel mHeading = new JLabel();
  private final JPanel mPageArea = new JPanel(new BorderLayout());
  private boolean mFinished;

  public WizardDialog(Frame parent, String title, Image image, ActionListener navigator)
  {
    super(parent, title, true);
    setName("WizardDialog");
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e)
      {
        close(false);
      }
    });
    mBack.addActionListener(navigator);
    mNext.addActionListener(navigator);
    mFinish.addActionListener(navigator);
    mCancel.addActionListener(e -> close(false));

    mHeading.setFont(mHeading.getFont().deriveFont(Font.BOLD, mHeading.getFont().getSize2D() + 2f));
    JPanel center = new JPanel(new BorderLayout(0, 8));
    center.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    center.add(mHeading, BorderLayout.NORTH);
    center.add(mPageArea, BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(mBack);
    buttons.add(mNext);
    buttons.add(mFinish);
    buttons.add(mCancel);
    if (image != null)
      getContentPane().add(new JLabel(new ImageIcon(image)), BorderLayout.WEST);
    getContentPane().add(center, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);
  }

  private static JButton button(String text)
  {
    JButton b = new JButton(text);
    b.setName(text);
    b.setActionCommand(text);
    return b;
  }

  /** Replaces the page; the window grows when the page needs more room. */
  public void showPage(Component page, String heading)
  {
    mHeading.setText(heading);
    mPageArea.removeAll();
    mPageArea.add(page, BorderLayout.CENTER);
    if (isDisplayable()) {
      Dimension pref = getPreferredSize();
      setSize(Math.max(pref.width, getWidth()), Math.max(pref.height, getHeight()));
    }
    mPageArea.revalidate();
    mPageArea.repaint();
  }

  /** Enables or disables Back, Next and Finish; null leaves a button unchanged. */
  public void setButtonsEnabled(Boolean back, Boolean next, Boolean finish)
  {
    if (back != null)
      mBack.setEnabled(back.booleanValue());
    if (next != null)
      mNext.setEnabled(next.booleanValue());
    if (finish != null)
      mFinish.setEnabled(finish.booleanValue());
  }

  /** Ends runDialog with the given result. */
  public void close(boolean finished)
  {
    mFinished = finished;
    setVisible(false);
  }

  /** Shows the dialog modally; true when it was ended by Finish. */
  public boolean runDialog()
  {
    mFinished = false;
    pack();
    setLocationRelativeTo(getOwner());
    setVisible(true);
    return mFinished;
  }
}
