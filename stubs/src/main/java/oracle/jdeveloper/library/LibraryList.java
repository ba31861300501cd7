// Stand-in for the IDE host's library list: not the host itself.
package oracle.jdeveloper.library;

import java.util.ArrayList;
import java.util.List;

public class LibraryList
{
  private final List mLibraries = new ArrayList();

  public void add(JLibrary library)
  {
    mLibraries.add(library);
  }

  /** The library of that name, or null. */
  public JLibrary findLibrary(String name)
  {
    for (int i = 0; i < mLibraries.size(); i++) {
      JLibrary library = (JLibrary)mLibraries.get(i);
      if (library.getName().equals(name))
        return library;
    }
    return null;
  }
}
