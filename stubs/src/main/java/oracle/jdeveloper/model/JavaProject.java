// Stand-in for the IDE host's Java project settings: not the host itself.
package oracle.jdeveloper.model;

import oracle.ide.model.Project;

/** The default package is kept in project.properties under "defaultPackage". */
public class JavaProject
{
  public static final String DEFAULT_PACKAGE_KEY = "defaultPackage";

  private final Project mProject;

  private JavaProject(Project project)
  {
    mProject = project;
  }

  public static JavaProject getInstance(Project project)
  {
    return new JavaProject(project);
  }

  /** The project's default package; "" when none is set. */
  public String getDefaultPackage()
  {
    return mProject.getProperties().getProperty(DEFAULT_PACKAGE_KEY, "");
  }
}
