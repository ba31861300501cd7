// Stand-in for the IDE's multi-line label control: not the host itself.
package oracle.ide.controls;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/** A label whose text wraps at word boundaries over several lines. */
public class JWrappedLabel extends JTextArea
{
  public JWrappedLabel()
  {
    setEditable(false);
    setFocusable(false);
    setLineWrap(true);
    setWrapStyleWord(true);
    setOpaque(false);
    setBorder(null);
    setFont(UIManager.getFont("Label.font"));
    setForeground(UIManager.getColor("Label.foreground"));
  }
}
