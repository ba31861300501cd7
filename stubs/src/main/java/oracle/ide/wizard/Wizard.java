// Stand-in for the IDE host's gallery wizard contract: not the host itself.
package oracle.ide.wizard;

import oracle.ide.Context;

public abstract class Wizard
{
  public abstract boolean invoke(Context context);

  public boolean isAvailable(Context context)
  {
    return true;
  }

  public String getShortLabel()
  {
    return getClass().getName();
  }
}
