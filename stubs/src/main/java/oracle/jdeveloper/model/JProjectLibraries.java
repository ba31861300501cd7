// Stand-in for the IDE host's project library settings: not the host itself.
package oracle.jdeveloper.model;

import oracle.ide.model.Project;
import oracle.jdeveloper.library.JLibrary;
import oracle.jdeveloper.library.LibraryList;

/** The project's libraries: the comma-separated names in project.properties under "libraries". */
public class JProjectLibraries
{
  public static final String LIBRARIES_KEY = "libraries";

  private final Project mProject;

  private JProjectLibraries(Project project)
  {
    mProject = project;
  }

  public static JProjectLibraries getInstance(Project project)
  {
    return new JProjectLibraries(project);
  }

  public LibraryList getProjectLibraryList()
  {
    LibraryList list = new LibraryList();
    String[] names = getLibraryNames(mProject);
    for (int i = 0; i < names.length; i++)
      list.add(new JLibrary(names[i]));
    return list;
  }

  static String[] getLibraryNames(Project project)
  {
    String names = project.getProperties().getProperty(LIBRARIES_KEY, "").trim();
    return names.length() == 0 ? new String[0] : names.split("\\s*,\\s*");
  }
}
