// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/** The text of a portlet-mode element; equality is identity. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "portlet-modeType")
public class PortletModeType {
  @XmlValue
  private String value;

  public String getValue() {
    return value;
  }

  public void setValue(String text) {
    value = text;
  }
}
