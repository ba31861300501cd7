// Stand-in for the IDE host's URL path (a class path): not the host itself.
package oracle.ide.net;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class URLPath
{
  private final List mEntries;

  public URLPath(int capacity)
  {
    mEntries = new ArrayList(capacity);
  }

  public void add(URL url)
  {
    mEntries.add(url);
  }

  /** The first entry, or null when the path is empty. */
  public URL getFirstEntry()
  {
    return mEntries.isEmpty() ? null : (URL)mEntries.get(0);
  }
}
