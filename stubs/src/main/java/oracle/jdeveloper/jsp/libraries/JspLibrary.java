// Stand-in for the IDE host's JSP tag library: not the host itself.
package oracle.jdeveloper.jsp.libraries;

/** A JSP tag library: its usual prefix and its URI. */
public class JspLibrary
{
  private final String mPrefix;
  private final String mURI;

  public JspLibrary(String prefix, String uri)
  {
    mPrefix = prefix;
    mURI = uri;
  }

  public String getPrefix()
  {
    return mPrefix;
  }

  public String getURI()
  {
    return mURI;
  }
}
