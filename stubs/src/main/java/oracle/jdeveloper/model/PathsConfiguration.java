// Stand-in for the IDE host's project paths: not the host itself.
package oracle.jdeveloper.model;

import java.io.File;

import oracle.ide.model.Project;
import oracle.ide.net.URLPath;

public class PathsConfiguration
{
  private final Project mProject;

  private PathsConfiguration(Project project)
  {
    mProject = project;
  }

  public static PathsConfiguration getInstance(Project project)
  {
    return new PathsConfiguration(project);
  }

  /** The source roots: <project>/src/ alone. */
  public URLPath getProjectSourcePath()
  {
    URLPath path = new URLPath(1);
    path.add(Project.toURL(new File(mProject.getBaseDirectory(), "src"), true));
    return path;
  }
}
