// Stand-in for the IDE host's JSP tag library manager: not the host itself.
package oracle.jdeveloper.jsp.libraries;

import java.util.HashMap;
import java.util.Map;

/** The tag libraries add-ins declare, by prefix. */
public class JspLibraryManager
{
  private static final JspLibraryManager sInstance = new JspLibraryManager();
  private final Map mLibraries = new HashMap();

  public static JspLibraryManager getInstance()
  {
    return sInstance;
  }

  /** Called by the host for each tag library it reads from an add-in's extension.xml. */
  public void addLibrary(String prefix, String uri)
  {
    mLibraries.put(prefix, new JspLibrary(uri));
  }

  /** The library with that prefix, or null. */
  public JspLibrary getLibrary(String prefix)
  {
    return (JspLibrary)mLibraries.get(prefix);
  }
}
