// Stand-in for the IDE host's JSP tag utilities: not the host itself.
package oracle.jdeveloper.jsp.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;

/** A project's tag libraries: the comma-separated URIs in project.properties under "taglibraries". */
public class JSPTagUtils
{
  public static final String TAG_LIBRARIES_KEY = "taglibraries";

  /** Adds the library's URI unless the project has it; a missing (null) library adds nothing. */
  public static void updateProjectWithTagLibrary(JspLibrary library, Project project)
  {
    if (library == null)
      return;
    String value = project.getProperties().getProperty(TAG_LIBRARIES_KEY, "").trim();
    List uris = new ArrayList();
    if (value.length() > 0)
      uris.addAll(Arrays.asList(value.split("\\s*,\\s*")));
    if (!uris.contains(library.getURI())) {
      uris.add(library.getURI());
      project.getProperties().setProperty(TAG_LIBRARIES_KEY, String.join(",", uris));
    }
  }
}
