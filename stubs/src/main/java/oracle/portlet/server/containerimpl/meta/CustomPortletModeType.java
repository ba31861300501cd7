// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** A custom-portlet-mode element: portlet-mode. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "custom-portlet-modeType")
public class CustomPortletModeType {
  @XmlElement(name = "portlet-mode", required = true)
  private PortletModeType portletMode;

  public PortletModeType getPortletMode() {
    return portletMode;
  }

  public void setPortletMode(PortletModeType value) {
    portletMode = value;
  }
}
