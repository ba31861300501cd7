// Stand-in for the IDE host's URL file system: not the host itself.
package oracle.ide.net;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

public class URLFileSystem
{
  public static boolean exists(URL url)
  {
    return toFile(url).exists();
  }

  public static boolean mkdirs(URL url)
  {
    return toFile(url).mkdirs();
  }

  private static File toFile(URL url)
  {
    try {
      return new File(url.toURI());
    } catch (URISyntaxException use) {
      throw new IllegalArgumentException(use);
    }
  }
}
