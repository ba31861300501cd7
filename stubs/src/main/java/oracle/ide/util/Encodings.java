// Stand-in for the IDE host's encoding name table: not the host itself.
package oracle.ide.util;

import java.nio.charset.Charset;

public class Encodings
{
  /** The IANA (canonical charset) name of a JVM encoding name; an unknown name is returned as is. */
  public static String convertJdk2IanaEncoding(String jdkEncoding)
  {
    if (jdkEncoding == null)
      return null;
    try {
      return Charset.forName(jdkEncoding).name();
    } catch (IllegalArgumentException iae) {
      return jdkEncoding;
    }
  }
}
