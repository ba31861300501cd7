// Stand-in for the IDE host's utility class: not the host itself.
package oracle.ide.util;

import javax.lang.model.SourceVersion;

public class IdeUtil
{
  /** The IDE's file encoding (IANA name). */
  public static String getIdeIanaEncoding()
  {
    return "UTF-8";
  }

  /** True for a simple Java identifier that is not a keyword. */
  public static boolean isJavaIdentifier(String name)
  {
    return name != null && SourceVersion.isIdentifier(name) && !SourceVersion.isKeyword(name);
  }

  /** True for dotted Java identifiers; "" (the default package) is accepted too. */
  public static boolean isPackageIdentifier(String name)
  {
    if (name == null)
      return false;
    if (name.length() == 0)
      return true;
    return SourceVersion.isName(name);
  }
}
