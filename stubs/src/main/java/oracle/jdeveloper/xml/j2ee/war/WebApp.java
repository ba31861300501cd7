// Stand-in for the IDE host's web.xml model: not the host itself.
package oracle.jdeveloper.xml.j2ee.war;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdeveloper.xml.j2ee.SecurityRole;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The web-app element of a web.xml document, edited in place in its DOM. New children go where the
 * 2.3 DTD wants them; the 2.4 schema takes web-app's children in any order, so that order suits both.
 */
public class WebApp
{
  private static final String[] WEB_APP_ORDER = {
    "icon", "display-name", "description", "distributable", "context-param", "filter",
    "filter-mapping", "listener", "servlet", "servlet-mapping", "session-config", "mime-mapping",
    "welcome-file-list", "error-page", "jsp-config", "taglib", "resource-env-ref", "resource-ref",
    "security-constraint", "login-config", "security-role", "env-entry", "ejb-ref", "ejb-local-ref",
    "service-ref", "message-destination-ref", "message-destination", "locale-encoding-mapping-list" };
  private static final String[] SECURITY_ROLE_ORDER = { "description", "role-name" };

  private final Element mRoot;

  WebApp(Element root)
  {
    mRoot = root;
  }

  /** True for a 2.4 web.xml, whose elements are in the j2ee namespace. */
  boolean isVersion24()
  {
    return mRoot.getNamespaceURI() != null;
  }

  public void setDisplayName(String displayName)
  {
    setChildText(mRoot, "display-name", displayName, WEB_APP_ORDER);
  }

  public void setDescription(String description)
  {
    setChildText(mRoot, "description", description, WEB_APP_ORDER);
  }

  /** A session-config element not yet in the document; setSessionConfig puts it there. */
  public SessionConfig createSessionConfig()
  {
    return new SessionConfig(this, createElement("session-config"));
  }

  public void setSessionConfig(SessionConfig sessionConfig)
  {
    Element old = getChild(mRoot, "session-config");
    if (old != null)
      mRoot.replaceChild(sessionConfig.getElement(), old);
    else
      insert(mRoot, sessionConfig.getElement(), WEB_APP_ORDER);
  }

  /** The servlet of that name, or null. */
  public Servlet findServlet(String servletName)
  {
    Element servlet = findByServletName("servlet", servletName);
    return servlet == null ? null : new Servlet(this, servlet);
  }

  /** Adds a servlet element with its name and class (the flag is not used here). */
  public Servlet addServlet(String servletName, String servletClass, boolean flag)
  {
    Element element = createElement("servlet");
    element.appendChild(createTextElement("servlet-name", servletName));
    insert(mRoot, element, WEB_APP_ORDER);
    Servlet servlet = new Servlet(this, element);
    servlet.setServletClass(servletClass);
    return servlet;
  }

  public void addServletMapping(String servletName, String urlPattern)
  {
    Element mapping = createElement("servlet-mapping");
    mapping.appendChild(createTextElement("servlet-name", servletName));
    mapping.appendChild(createTextElement("url-pattern", urlPattern));
    insert(mRoot, mapping, WEB_APP_ORDER);
  }

  /** The first servlet-mapping element of the servlet, or null. */
  public Element findServletMapping(String servletName)
  {
    return findByServletName("servlet-mapping", servletName);
  }

  /** Adds a security-role element and gives it as a SecurityRole that edits it. */
  public SecurityRole addSecurityRole(String roleName)
  {
    Element element = createElement("security-role");
    insert(mRoot, element, WEB_APP_ORDER);
    SecurityRole role = new Role(element);
    role.setRoleName(roleName);
    return role;
  }

  /** The security roles of web.xml, each a SecurityRole that edits its element. */
  public List getSecurityRoles()
  {
    List elements = getChildren(mRoot, "security-role");
    List roles = new ArrayList();
    for (int i = 0; i < elements.size(); i++)
      roles.add(new Role((Element)elements.get(i)));
    return roles;
  }

  private Element findByServletName(String elementName, String servletName)
  {
    List elements = getChildren(mRoot, elementName);
    for (int i = 0; i < elements.size(); i++) {
      Element element = (Element)elements.get(i);
      if (servletName.equals(getChildText(element, "servlet-name")))
        return element;
    }
    return null;
  }

  /** A new element in the document's namespace (none for 2.3). */
  Element createElement(String name)
  {
    return mRoot.getOwnerDocument().createElementNS(mRoot.getNamespaceURI(), name);
  }

  Element createTextElement(String name, String text)
  {
    Element element = createElement(name);
    element.setTextContent(text);
    return element;
  }

  /** Sets the text of parent's first child of that name, adding it in its place; null removes it. */
  void setChildText(Element parent, String name, String text, String[] order)
  {
    Element child = getChild(parent, name);
    if (text == null) {
      if (child != null)
        parent.removeChild(child);
      return;
    }
    if (child == null) {
      child = createElement(name);
      insert(parent, child, order);
    }
    child.setTextContent(text);
  }

  /** Inserts child before the first child of parent that comes later in order, else at the end. */
  static void insert(Element parent, Element child, String[] order)
  {
    List names = Arrays.asList(order);
    int rank = names.indexOf(child.getLocalName());
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE && names.indexOf(n.getLocalName()) > rank) {
        parent.insertBefore(child, n);
        return;
      }
    }
    parent.appendChild(child);
  }

  static List getChildren(Element parent, String name)
  {
    List children = new ArrayList();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getLocalName()))
        children.add(n);
    return children;
  }

  static Element getChild(Element parent, String name)
  {
    List children = getChildren(parent, name);
    return children.isEmpty() ? null : (Element)children.get(0);
  }

  static String getChildText(Element parent, String name)
  {
    Element child = getChild(parent, name);
    return child == null ? null : child.getTextContent().trim();
  }

  /** A security-role element. */
  private class Role implements SecurityRole
  {
    private final Element mElement;

    Role(Element element)
    {
      mElement = element;
    }

    public String getRoleName()
    {
      return getChildText(mElement, "role-name");
    }

    public void setRoleName(String roleName)
    {
      setChildText(mElement, "role-name", roleName, SECURITY_ROLE_ORDER);
    }

    public String getDescription()
    {
      return getChildText(mElement, "description");
    }

    public void setDescription(String description)
    {
      setChildText(mElement, "description", description, SECURITY_ROLE_ORDER);
    }
  }
}
