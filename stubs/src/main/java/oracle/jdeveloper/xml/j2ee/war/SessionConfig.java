// Stand-in for the IDE host's web.xml session-config element: not the host itself.
package oracle.jdeveloper.xml.j2ee.war;

import org.w3c.dom.Element;

/** A session-config element of web.xml. */
public class SessionConfig
{
  private static final String[] ORDER = { "session-timeout" };

  private final WebApp mWebApp;
  private final Element mElement;

  SessionConfig(WebApp webApp, Element element)
  {
    mWebApp = webApp;
    mElement = element;
  }

  Element getElement()
  {
    return mElement;
  }

  /** The timeout in minutes. */
  public void setSessionTimeout(Integer minutes)
  {
    mWebApp.setChildText(mElement, "session-timeout", String.valueOf(minutes), ORDER);
  }
}
