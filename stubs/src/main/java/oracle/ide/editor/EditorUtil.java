// Stand-in for the IDE host's editors: not the host itself; it records the opened node.
package oracle.ide.editor;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.model.Node;

public class EditorUtil
{
  private static final List sOpened = new ArrayList();

  public static void openDefaultEditorInFrame(Node node)
  {
    sOpened.add(node);
    System.out.println("Opened in the default editor: " + node.getURL());
  }

  public static List getOpenedNodes()
  {
    return sOpened;
  }
}
