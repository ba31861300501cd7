// Stand-in for the IDE host's XML editor add-in: not the host itself; it records registrations.
package oracle.bali.xml.addin;

import java.util.ArrayList;
import java.util.List;

public class XMLEditorAddin
{
  private static final List sRegistered = new ArrayList();

  public static void register(Class nodeClass, String extension, String editorClass, boolean isDefault)
  {
    sRegistered.add(nodeClass);
  }
}
