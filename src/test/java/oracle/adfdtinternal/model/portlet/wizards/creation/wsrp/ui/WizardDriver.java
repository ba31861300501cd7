package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import oracle.ide.Context;
import oracle.ide.Launcher;
import oracle.ide.model.Project;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.wizard.WizardManager;

/**
 * Drives a gallery wizard through its real dialog, the way the host runs it: invoke() runs on a
 * worker thread while the test finds the windows, sets fields and presses buttons by name.
 * Needs a display (Xvfb, DISPLAY=:99).
 */
public final class WizardDriver
{
  private static final long TIMEOUT_MS = 10000;

  private final Thread mThread;
  private final AtomicReference mResult = new AtomicReference();
  private Window mWizard;

  /**
   * A new project folder, opened as the active project by the host example. The first call also
   * points the IDE system folder into a temp folder; the host creates and initializes the add-in
   * once.
   */
  public static synchronized Project openProject() throws Exception
  {
    File base = Files.createTempDirectory("portlet-wizard").toFile();
    if (System.getProperty("ide.system.dir") == null)
      System.setProperty("ide.system.dir", new File(base, "system").getPath());
    return Launcher.start(new File(base, "project")).getProject();
  }

  /** Invokes the wizard on the project and waits for its dialog. */
  public static WizardDriver start(final Class wizardClass, final Project project) throws Exception
  {
    return start(() -> WizardManager.getInstance().getWizard(wizardClass).invoke(new Context(null, project)));
  }

  /** Runs what opens a wizard (and returns its result) on a worker thread; waits for the dialog. */
  public static WizardDriver start(Callable<Boolean> opener) throws Exception
  {
    WizardDriver driver = new WizardDriver(opener);
    driver.mWizard = waitForWindow(null);
    return driver;
  }

  private WizardDriver(final Callable<Boolean> opener)
  {
    mThread = new Thread(() -> {
      try {
        mResult.set(opener.call());
      } catch (Exception e) {
        mResult.set(e);
      }
    }, "wizard");
    mThread.setDaemon(true);
    mThread.start();
  }

  /** The class name of the page shown, e.g. "PropertiesPanel". */
  public String page() throws Exception
  {
    return onEdt(() -> {
      Component c = find(mWizard, DefaultTraversablePanel.class, null);
      return c == null ? null : c.getClass().getSimpleName();
    });
  }

  /** Presses a button of the wizard (Back, Next, Finish, Cancel or a page's button). */
  public void click(String name) throws Exception
  {
    final AbstractButton b = (AbstractButton)component(name);
    SwingUtilities.invokeLater(() -> b.doClick(0));
    sync();
  }

  /** Presses Next until the page is shown; fails after 15 presses. */
  public void nextUntil(String page) throws Exception
  {
    for (int i = 0; i < 15 && !page.equals(page()); i++)
      click("Next");
    if (!page.equals(page()))
      throw new AssertionError("page " + page + " not reached, at " + page());
  }

  public void setText(String name, String text) throws Exception
  {
    final JTextComponent field = (JTextComponent)component(name);
    onEdt(() -> { field.setText(text); return null; });
  }

  public void setSelected(String name, boolean selected) throws Exception
  {
    final AbstractButton b = (AbstractButton)component(name);
    onEdt(() -> { b.setSelected(selected); return null; });
  }

  /** Selects the first row of a tree or list (by name) of the wizard shown as text. */
  public void select(String name, String text) throws Exception
  {
    select(component(name), text);
  }

  /** Selects the first row of a list (by name) of an option pane shown as text; a list that
   *  allows several selected rows keeps those selected before. */
  public void select(JOptionPane pane, String name, String text) throws Exception
  {
    select(onEdt(() -> find(pane, JList.class, name)), text);
  }

  private static void select(final Component c, final String text) throws Exception
  {
    boolean found = onEdt(() -> {
      if (c instanceof JTree) {
        JTree tree = (JTree)c;
        for (int i = 0; i < tree.getRowCount(); i++)
          if (text.equals(tree.getPathForRow(i).getLastPathComponent().toString())) {
            tree.setSelectionRow(i);
            return true;
          }
      }
      else {
        JList list = (JList)c;
        for (int i = 0; i < list.getModel().getSize(); i++)
          if (text.equals(String.valueOf(list.getModel().getElementAt(i)))) {
            list.addSelectionInterval(i, i);
            return true;
          }
      }
      return false;
    });
    if (!found)
      throw new AssertionError(text + " not in " + c.getName());
  }

  public void setCell(String tableName, int row, int column, String value) throws Exception
  {
    final JTable table = (JTable)component(tableName);
    onEdt(() -> { table.setValueAt(value, row, column); return null; });
  }

  /** A component of the wizard dialog by name; read it through onEdt. */
  public Component component(String name) throws Exception
  {
    Component c = onEdt(() -> find(mWizard, Component.class, name));
    if (c == null)
      throw new AssertionError("no component " + name + " on " + page());
    return c;
  }

  /** Waits for a message box (or other option pane) over the wizard. */
  public JOptionPane optionPane() throws Exception
  {
    Window w = waitForWindow(mWizard);
    return (JOptionPane)onEdt(() -> find(w, JOptionPane.class, null));
  }

  /** Waits for a message box, presses its OK and gives its message. */
  public String closeMessage() throws Exception
  {
    JOptionPane pane = optionPane();
    String message = onEdt(() -> String.valueOf(pane.getMessage()));
    pressOk(pane);
    return message;
  }

  /** Sets a text field of an option pane: by name, or the pane's own input field for null. */
  public void setText(JOptionPane pane, String name, String text) throws Exception
  {
    onEdt(() -> { ((JTextComponent)find(pane, JTextComponent.class, name)).setText(text); return null; });
  }

  public void pressOk(JOptionPane pane) throws Exception
  {
    final String ok = UIManager.getString("OptionPane.okButtonText", pane.getLocale());
    final JButton b = onEdt(() -> {
      for (Component c : all(pane))
        if (c instanceof JButton && ok.equals(((JButton)c).getText()))
          return (JButton)c;
      return null;
    });
    SwingUtilities.invokeLater(() -> b.doClick(0));
    sync();
  }

  /** Presses Cancel and gives what invoke() returned. */
  public boolean cancel() throws Exception
  {
    return end("Cancel");
  }

  /** Presses Finish and gives what invoke() returned, once it has written its files. */
  public boolean finish() throws Exception
  {
    return end("Finish");
  }

  private boolean end(String button) throws Exception
  {
    click(button);
    mThread.join(30000);
    return Boolean.TRUE.equals(mResult.get());
  }

  public static <T> T onEdt(Callable<T> call) throws Exception
  {
    AtomicReference<Object> out = new AtomicReference<>();
    SwingUtilities.invokeAndWait(() -> {
      try {
        out.set(call.call());
      } catch (Exception e) {
        out.set(e);
      }
    });
    if (out.get() instanceof Exception)
      throw (Exception)out.get();
    return (T)out.get();
  }

  /** Lets the event queue run what was posted before. */
  private static void sync() throws Exception
  {
    SwingUtilities.invokeAndWait(() -> { });
  }

  /** A showing dialog: the wizard (owner null) or one owned by owner. */
  private static Window waitForWindow(Window owner) throws Exception
  {
    long end = System.currentTimeMillis() + TIMEOUT_MS;
    while (System.currentTimeMillis() < end) {
      Window w = onEdt(() -> {
        for (Window win : Window.getWindows())
          if (win instanceof JDialog && win.isShowing() &&
              (owner == null ? "WizardDialog".equals(win.getName()) : win.getOwner() == owner))
            return win;
        return null;
      });
      if (w != null)
        return w;
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog shown");
  }

  static Component find(Container root, Class type, String name)
  {
    for (Component c : all(root))
      if (type.isInstance(c) && c.isShowing() && (name == null || name.equals(c.getName())))
        return c;
    return null;
  }

  private static java.util.List<Component> all(Container root)
  {
    java.util.List<Component> out = new java.util.ArrayList<>();
    for (Component c : root.getComponents()) {
      out.add(c);
      if (c instanceof Container)
        out.addAll(all((Container)c));
    }
    return out;
  }
}
