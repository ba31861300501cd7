// Stand-in for the IDE host's image helpers: not the host itself.
package oracle.ide.util;

import java.awt.Image;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class GraphicsUtils
{
  /** Loads the image named relative to the package of relativeTo; null when it is missing. */
  public static Image loadFromResource(String name, Class relativeTo)
  {
    if (name == null || relativeTo == null)
      return null;
    URL url = relativeTo.getResource(name);
    if (url == null)
      return null;
    return new ImageIcon(url).getImage();
  }

  /** An icon for the image; null for a null image. */
  public static Icon createImageIcon(Image image)
  {
    return image == null ? null : new ImageIcon(image);
  }
}
