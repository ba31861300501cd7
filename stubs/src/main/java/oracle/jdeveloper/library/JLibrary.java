// Stand-in for the IDE host's code library: not the host itself.
package oracle.jdeveloper.library;

import oracle.ide.net.URLPath;

/** A named library with its class path. */
public class JLibrary
{
  private final String mName;
  private URLPath mDefaultClassPath;

  public JLibrary(String name)
  {
    mName = name;
  }

  public String getName()
  {
    return mName;
  }

  public void setDefaultClassPath(URLPath classPath)
  {
    mDefaultClassPath = classPath;
  }
}
