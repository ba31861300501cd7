// Stand-in for the IDE host's wizard page context: not the host itself.
package oracle.ide.panels;

import oracle.ide.util.Namespace;
import oracle.ide.wizard.WizardCallbacks;

/** What a wizard page sees: the wizard's Namespace, the direction of travel and the button callbacks. */
public class TraversableContext
{
  private final Namespace mNamespace;
  private final WizardCallbacks mCallbacks;
  private int mDirection = 1;

  public TraversableContext(Namespace namespace, WizardCallbacks callbacks)
  {
    mNamespace = namespace;
    mCallbacks = callbacks;
  }

  public Object get(String key)
  {
    return mNamespace.get(key);
  }

  public void put(String key, Object value)
  {
    mNamespace.put(key, value);
  }

  /** 1 while moving forward (Next, Finish), -1 while moving back. */
  public int getDirection()
  {
    return mDirection;
  }

  public void setDirection(int direction)
  {
    mDirection = direction;
  }

  public WizardCallbacks getWizardCallbacks()
  {
    return mCallbacks;
  }
}
