// Stand-in for the IDE host's node factory: not the host itself.
package oracle.ide.model;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/** Keeps one node per URL. */
public class NodeFactory
{
  private static final Map sNodes = new HashMap();

  public static synchronized Node findOrCreate(Class nodeClass, URL url)
    throws IllegalAccessException, InstantiationException
  {
    Node node = find(url);
    if (node == null) {
      try {
        node = (Node)nodeClass.getDeclaredConstructor().newInstance();
      } catch (NoSuchMethodException | InvocationTargetException e) {
        throw (InstantiationException)new InstantiationException(nodeClass.getName()).initCause(e);
      }
      node.setURL(url);
      sNodes.put(url.toExternalForm(), node);
    }
    return node;
  }

  public static synchronized Node find(URL url)
  {
    return (Node)sNodes.get(url.toExternalForm());
  }
}
