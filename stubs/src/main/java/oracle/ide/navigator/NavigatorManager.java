// Stand-in for the IDE host's navigator: not the host itself; it keeps context-menu listeners.
package oracle.ide.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;

/** Context-menu listeners per node class. */
public class NavigatorManager
{
  private static final NavigatorManager sWorkspace = new NavigatorManager();
  private final List mListeners = new ArrayList();
  private final List mNodeClasses = new ArrayList();

  public static NavigatorManager getWorkspaceNavigatorManager()
  {
    return sWorkspace;
  }

  public void addContextMenuListener(ContextMenuListener listener, Class nodeClass)
  {
    mListeners.add(listener);
    mNodeClasses.add(nodeClass);
  }

  /** Builds the context menu of the context's element from the listeners of its class. */
  public ContextMenu showContextMenu(Context context)
  {
    ContextMenu menu = new ContextMenu(context);
    for (int i = 0; i < mListeners.size(); i++) {
      if (((Class)mNodeClasses.get(i)).isInstance(context.getElement()))
        ((ContextMenuListener)mListeners.get(i)).menuWillShow(menu);
    }
    return menu;
  }
}
