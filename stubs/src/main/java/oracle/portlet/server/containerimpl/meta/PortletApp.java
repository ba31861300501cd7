// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** The portlet-app root: portlet*, custom-portlet-mode*, attribute version. */
@XmlRootElement(name = "portlet-app")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "portlet-appType", propOrder = { "portlet", "customPortletMode" })
public class PortletApp {
  @XmlElement(name = "portlet")
  private List<PortletType> portlet = new ArrayList<PortletType>();
  @XmlElement(name = "custom-portlet-mode")
  private List<CustomPortletModeType> customPortletMode = new ArrayList<CustomPortletModeType>();
  @XmlAttribute(name = "version", required = true)
  private String version;

  public List<PortletType> getPortlet() {
    return portlet;
  }

  public List<CustomPortletModeType> getCustomPortletMode() {
    return customPortletMode;
  }

  public void setVersion(String value) {
    version = value;
  }
}
