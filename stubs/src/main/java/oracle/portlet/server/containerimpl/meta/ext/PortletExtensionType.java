// Stand-in for the portlet container's oracle-portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta.ext;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** A portlet-extension element: portlet-name, portlet-id, navigation-parameters*. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "portlet-extensionType",
         propOrder = { "portletName", "portletId", "navigationParameters" })
public class PortletExtensionType {
  @XmlElement(name = "portlet-name", required = true)
  private PortletNameType portletName;
  @XmlElement(name = "portlet-id")
  private String portletId;
  @XmlElement(name = "navigation-parameters")
  private List<NavigationParameterType> navigationParameters =
    new ArrayList<NavigationParameterType>();

  public void setPortletName(PortletNameType value) {
    portletName = value;
  }

  public void setPortletId(String value) {
    portletId = value;
  }

  public List<NavigationParameterType> getNavigationParameters() {
    return navigationParameters;
  }
}
