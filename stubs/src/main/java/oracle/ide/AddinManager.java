// Stand-in for the IDE host's add-in manager: not the host itself.
package oracle.ide;

import java.util.HashMap;
import java.util.Map;

/** The loaded add-ins by class. */
public class AddinManager
{
  private static final AddinManager sInstance = new AddinManager();
  private final Map mAddins = new HashMap();

  public static AddinManager getAddinManager()
  {
    return sInstance;
  }

  public Addin getAddin(Class addinClass)
  {
    return (Addin)mAddins.get(addinClass);
  }

  public void addAddin(Addin addin)
  {
    mAddins.put(addin.getClass(), addin);
  }
}
