// Stand-in for the IDE host's JSP tag library: not the host itself.
package oracle.jdeveloper.jsp.libraries;

/** A JSP tag library, known by its URI. */
public class JspLibrary
{
  private final String mURI;

  public JspLibrary(String uri)
  {
    mURI = uri;
  }

  public String getURI()
  {
    return mURI;
  }
}
