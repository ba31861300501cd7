// Stand-in for the IDE host's web.xml servlet element: not the host itself.
package oracle.jdeveloper.xml.j2ee.war;

import org.w3c.dom.Element;

/** A servlet element of web.xml. */
public class Servlet
{
  // 2.3 puts icon, display-name and description around servlet-name; 2.4 puts them all before it.
  private static final String[] ORDER_2_3 = {
    "icon", "servlet-name", "display-name", "description", "servlet-class", "jsp-file",
    "init-param", "load-on-startup", "run-as", "security-role-ref" };
  private static final String[] ORDER_2_4 = {
    "description", "display-name", "icon", "servlet-name", "servlet-class", "jsp-file",
    "init-param", "load-on-startup", "run-as", "security-role-ref" };

  private final WebApp mWebApp;
  private final Element mElement;

  Servlet(WebApp webApp, Element element)
  {
    mWebApp = webApp;
    mElement = element;
  }

  public void setDescription(String description)
  {
    mWebApp.setChildText(mElement, "description", description, getOrder());
  }

  public void setServletClass(String servletClass)
  {
    mWebApp.setChildText(mElement, "servlet-class", servletClass, getOrder());
  }

  public void addInitParam(String name, String value)
  {
    Element param = mWebApp.createElement("init-param");
    param.appendChild(mWebApp.createTextElement("param-name", name));
    param.appendChild(mWebApp.createTextElement("param-value", value));
    WebApp.insert(mElement, param, getOrder());
  }

  private String[] getOrder()
  {
    return mWebApp.isVersion24() ? ORDER_2_4 : ORDER_2_3;
  }
}
