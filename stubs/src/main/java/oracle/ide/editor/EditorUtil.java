// Stand-in for the IDE host's editors: not the host itself; it only reports the node it opens.
package oracle.ide.editor;

import oracle.ide.model.Node;

public class EditorUtil
{
  public static void openDefaultEditorInFrame(Node node)
  {
    System.out.println("Opened in the default editor: " + node.getURL());
  }
}
