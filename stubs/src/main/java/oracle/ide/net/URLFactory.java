// Stand-in for the IDE host's URL factory: not the host itself.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class URLFactory
{
  /** A jar: URL for the entry inside the archive, or for the archive root when entry is null. */
  public static URL newJarURL(File jar, String entry)
  {
    try {
      return new URL("jar:" + jar.getAbsoluteFile().toURI().toURL().toExternalForm() + "!/" +
        (entry == null ? "" : entry));
    } catch (MalformedURLException mue) {
      throw new IllegalArgumentException(mue);
    }
  }

  /** The child folder, with a trailing slash. */
  public static URL newDirURL(URL base, String name)
  {
    return newURL(base, name.endsWith("/") ? name : name + "/");
  }

  /** The child file of a folder URL. */
  public static URL newURL(URL base, String name)
  {
    try {
      String s = base.toExternalForm();
      return new URL(s.endsWith("/") ? s + name : s + "/" + name);
    } catch (MalformedURLException mue) {
      throw new IllegalArgumentException(mue);
    }
  }
}
