// Stand-in for the IDE host's wizard step: not the host itself.
package oracle.ide.wizard;

import oracle.ide.help.HelpSystem;
import oracle.ide.panels.DefaultTraversablePanel;

/**
 * A wizard page: its title and the class of its panel, built by reflection (through the public
 * no-arg constructor, or the one with the given parameter types) the first time it is shown. A
 * Step shared by several states keeps its one panel.
 */
public class Step
{
  private final String mTitle;
  private final Class mPanelClass;
  private final Class[] mCtorTypes;
  private final Object[] mCtorArgs;
  private final String mHelpTopic;
  private DefaultTraversablePanel mPanel;

  public Step(String title, Class panelClass, String helpTopic)
  {
    this(title, panelClass, new Class[0], new Object[0], helpTopic);
  }

  public Step(String title, Class panelClass, Class[] ctorTypes, Object[] ctorArgs, String helpTopic)
  {
    mTitle = title;
    mPanelClass = panelClass;
    mCtorTypes = ctorTypes;
    mCtorArgs = ctorArgs;
    mHelpTopic = helpTopic;
  }

  String getTitle()
  {
    return mTitle;
  }

  DefaultTraversablePanel getPanel()
  {
    if (mPanel == null) {
      try {
        mPanel = (DefaultTraversablePanel)mPanelClass.getConstructor(mCtorTypes).newInstance(mCtorArgs);
      } catch (ReflectiveOperationException roe) {
        Throwable cause = roe.getCause() != null ? roe.getCause() : roe;
        throw new IllegalStateException("Cannot create the page " + mPanelClass.getName(), cause);
      }
      HelpSystem.getHelpSystem().registerTopic(mPanel, mHelpTopic);
    }
    return mPanel;
  }
}
