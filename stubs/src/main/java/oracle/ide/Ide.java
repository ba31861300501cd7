// Stand-in for the IDE host's main class: not the host itself.
package oracle.ide;

import java.awt.Frame;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.config.ClientSetting;
import oracle.ide.config.DTCache;
import oracle.ide.model.Project;

public class Ide
{
  private static Project sActiveProject;
  private static DTCache sDTCache;
  private static final Map sCmdIds = new HashMap();

  public static Project getActiveProject()
  {
    return sActiveProject;
  }

  public static void setActiveProject(Project project)
  {
    sActiveProject = project;
  }

  /** The host has no main window; dialogs are shown without a parent frame. */
  public static Frame getMainWindow()
  {
    return null;
  }

  public static float getVersion()
  {
    return 11.1F;
  }

  /** The value of -Dide.home, else the working folder. */
  public static String getHomeDirectory()
  {
    return System.getProperty("ide.home", System.getProperty("user.dir"));
  }

  /** The value of -Dide.system.dir, else ~/.portlet-ide/system. */
  public static String getSystemDirectory()
  {
    return System.getProperty("ide.system.dir",
      System.getProperty("user.home") + File.separator + ".portlet-ide" + File.separator + "system");
  }

  /** The IDE's own settings, kept like an extension's in the system folder. */
  public static ClientSetting getSettings()
  {
    return ClientSetting.findOrCreate("oracle.ide");
  }

  public static synchronized DTCache getDTCache()
  {
    if (sDTCache == null)
      sDTCache = new DTCache(new File(getSystemDirectory(), "dtcache.properties"));
    return sDTCache;
  }

  /** One id per command name. */
  public static synchronized int createCmdID(String name)
  {
    Integer id = (Integer)sCmdIds.get(name);
    if (id == null) {
      id = Integer.valueOf(sCmdIds.size() + 1);
      sCmdIds.put(name, id);
    }
    return id.intValue();
  }
}
