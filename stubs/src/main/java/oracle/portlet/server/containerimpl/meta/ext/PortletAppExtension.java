// Stand-in for the portlet container's oracle-portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta.ext;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** The portlet-app-extension root: portlet-extension*. */
@XmlRootElement(name = "portlet-app-extension")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "portlet-app-extensionType")
public class PortletAppExtension {
  @XmlElement(name = "portlet-extension")
  private List<PortletExtensionType> portletExtension = new ArrayList<PortletExtensionType>();

  public List<PortletExtensionType> getPortletExtension() {
    return portletExtension;
  }
}
