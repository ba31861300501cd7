// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** A supports element: mime-type, portlet-mode*. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "supportsType", propOrder = { "mimeType", "portletMode" })
public class SupportsType {
  @XmlElement(name = "mime-type", required = true)
  private MimeTypeType mimeType;
  @XmlElement(name = "portlet-mode")
  private List<PortletModeType> portletMode = new ArrayList<PortletModeType>();

  public MimeTypeType getMimeType() {
    return mimeType;
  }

  public void setMimeType(MimeTypeType value) {
    mimeType = value;
  }

  public List<PortletModeType> getPortletMode() {
    return portletMode;
  }
}
