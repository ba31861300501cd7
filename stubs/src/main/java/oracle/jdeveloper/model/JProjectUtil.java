// Stand-in for the IDE host's project utilities: not the host itself.
package oracle.jdeveloper.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.ide.model.Project;

public class JProjectUtil
{
  /** Adds the names the project does not have yet to its "libraries" in project.properties. */
  public static void addLibraries(Project project, String[] names)
  {
    List libraries = new ArrayList(Arrays.asList(JProjectLibraries.getLibraryNames(project)));
    for (int i = 0; i < names.length; i++)
      if (!libraries.contains(names[i]))
        libraries.add(names[i]);
    project.getProperties().setProperty(JProjectLibraries.LIBRARIES_KEY, String.join(",", libraries));
  }
}
