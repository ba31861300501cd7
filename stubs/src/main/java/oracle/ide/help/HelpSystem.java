// Stand-in for the IDE host's help system: not the host itself.
package oracle.ide.help;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

/** Only records which help topic belongs to which component; there is no help viewer. */
public class HelpSystem
{
  private static final HelpSystem sInstance = new HelpSystem();
  private final Map mTopics = new WeakHashMap();

  public static HelpSystem getHelpSystem()
  {
    return sInstance;
  }

  public synchronized void registerTopic(Component component, String topicId)
  {
    mTopics.put(component, topicId);
  }
}
