// Stand-in for the IDE host's EAR deployment profile: not the host itself.
package oracle.jdeveloper.deploy.ear;

import java.net.URL;

/** The data of an EAR profile node: where the EAR is written. */
public class EarProfile
{
  private final URL mEarURL;

  public EarProfile(URL earURL)
  {
    mEarURL = earURL;
  }

  public URL getEarURL()
  {
    return mEarURL;
  }
}
