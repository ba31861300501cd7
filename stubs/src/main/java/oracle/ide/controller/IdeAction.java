// Stand-in for the IDE host's actions: not the host itself.
package oracle.ide.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;

/** One action per command id, routed to its controllers. */
public class IdeAction
{
  private static final Map sActions = new HashMap();
  private final String mName;
  private final List mControllers = new ArrayList();
  private boolean mEnabled = false;

  private IdeAction(String name)
  {
    mName = name;
  }

  public static synchronized IdeAction get(int cmdId, String category, String name)
  {
    IdeAction action = (IdeAction)sActions.get(Integer.valueOf(cmdId));
    if (action == null) {
      action = new IdeAction(name);
      sActions.put(Integer.valueOf(cmdId), action);
    }
    return action;
  }

  public String getName()
  {
    return mName;
  }

  public void setEnabled(boolean enabled)
  {
    mEnabled = enabled;
  }

  public void addController(Controller controller)
  {
    if (!mControllers.contains(controller))
      mControllers.add(controller);
  }

  /** Asks each controller to update the action, then hands the event to the first that takes it. */
  public boolean performAction(Context context)
  {
    for (int i = 0; i < mControllers.size(); i++)
      ((Controller)mControllers.get(i)).update(this, context);
    if (!mEnabled)
      return false;
    for (int i = 0; i < mControllers.size(); i++) {
      if (((Controller)mControllers.get(i)).handleEvent(this, context))
        return true;
    }
    return false;
  }
}
