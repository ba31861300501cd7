// Stand-in for the IDE host's technology scopes: not the host itself.
package oracle.ide.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** Technology scopes by key, each with its parent key; the host has "JSP". */
public class TechnologyRegistry
{
  private static final TechnologyRegistry sInstance = new TechnologyRegistry();
  private final Map mParents = new LinkedHashMap();

  private TechnologyRegistry()
  {
    mParents.put("JSP", null);
  }

  public static TechnologyRegistry getInstance()
  {
    return sInstance;
  }

  /** The key itself when registered, else null. */
  public String getTechId(String key)
  {
    return mParents.containsKey(key) ? key : null;
  }

  public String registerTechnology(String key, String label, String description, String parentId)
  {
    mParents.put(key, parentId);
    return key;
  }
}
