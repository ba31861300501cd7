// Stand-in for the IDE's JSP wizard string table: not the host itself.
package oracle.jdevimpl.webapp.jsp;

/** The JSP wizard strings the add-in borrows, by number. */
public class JspArb
{
  /** Title of the page that chooses the web application version. */
  private static final int WEB_APP_VERSION_TITLE = 55;

  public static String getString(int id)
  {
    switch (id) {
      case WEB_APP_VERSION_TITLE:
        return "Web Application Version";
      default:
        throw new IllegalArgumentException("No string " + id);
    }
  }
}
