// Stand-in for the IDE host's WAR deployment profile: not the host itself.
package oracle.jdeveloper.deploy.war;

import java.net.URL;

/** The data of a WAR profile node: where the EAR holding the WAR is written. */
public class WarProfile
{
  private final URL mEarURL;

  public WarProfile(URL earURL)
  {
    mEarURL = earURL;
  }

  public URL getEarURL()
  {
    return mEarURL;
  }
}
