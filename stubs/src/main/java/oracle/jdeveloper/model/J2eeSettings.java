// Stand-in for the IDE host's J2EE project settings: not the host itself.
package oracle.jdeveloper.model;

import java.io.File;
import java.net.URL;

import oracle.ide.model.Project;

public class J2eeSettings
{
  private final Project mProject;

  private J2eeSettings(Project project)
  {
    mProject = project;
  }

  public static J2eeSettings getInstance(Project project)
  {
    return new J2eeSettings(project);
  }

  /** <project>/public_html/, the web root. */
  public URL getHtmlRootDirectory()
  {
    return Project.toURL(new File(mProject.getBaseDirectory(), "public_html"), true);
  }
}
