// Stand-in for the IDE's exception dialog: not the host itself.
package oracle.javatools.dialogs;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

/**
 * Shows an exception and the chain of exceptions behind it, which the traverser registered for the
 * exception's class (or its nearest superclass) returns.
 */
public class ExceptionDialog
{
  /** Returns the exceptions linked to t (t's causes), for the dialog to list. */
  public static interface ThrowableChainTraverser
  {
    List getThrowableChain(Throwable t);
  }

  private static final Map sTraversers = new HashMap();

  public static synchronized void registerThrowableChainTraverser(Class throwableClass,
                                                                  ThrowableChainTraverser traverser)
  {
    sTraversers.put(throwableClass, traverser);
  }

  public static void showExceptionDialog(Frame parent, Throwable e)
  {
    showExceptionDialog(parent, e, null);
  }

  public static void showExceptionDialog(Frame parent, Throwable e, String message)
  {
    List lines = new ArrayList();
    lines.add(e.toString());
    for (Object linked : chainOf(e)) {
      if (linked != null && linked != e)
        lines.add("Caused by: " + linked);
    }
    e.printStackTrace();

    Object[] content = (message == null || message.length() == 0)
      ? new Object[] { new JScrollPane(new JList(lines.toArray())) }
      : new Object[] { message, new JScrollPane(new JList(lines.toArray())) };
    JOptionPane.showMessageDialog(parent, content, "Error", JOptionPane.ERROR_MESSAGE);
  }

  private static List chainOf(Throwable e)
  {
    ThrowableChainTraverser traverser = null;
    synchronized (ExceptionDialog.class) {
      for (Class c = e.getClass(); c != null && traverser == null; c = c.getSuperclass())
        traverser = (ThrowableChainTraverser)sTraversers.get(c);
    }
    List chain = traverser != null ? traverser.getThrowableChain(e) : null;
    return chain != null ? chain : new ArrayList();
  }
}
