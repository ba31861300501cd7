// Stand-in for the IDE host's action context: not the host itself.
package oracle.ide;

import oracle.ide.model.Element;
import oracle.ide.model.Project;

/** The selected element and the active project. */
public class Context
{
  private final Element mElement;
  private final Project mProject;

  public Context(Element element, Project project)
  {
    mElement = element;
    mProject = project;
  }

  public Element getElement()
  {
    return mElement;
  }

  public Project getProject()
  {
    return mProject;
  }
}
