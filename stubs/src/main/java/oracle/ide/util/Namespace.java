// Stand-in for the IDE host's wizard namespace: not the host itself.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

/** Named values shared by the pages of a wizard. */
public class Namespace
{
  private final Map mValues = new HashMap();

  public synchronized Object put(String key, Object value)
  {
    return mValues.put(key, value);
  }

  public synchronized Object get(String key)
  {
    return mValues.get(key);
  }
}
