// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import javax.xml.XMLConstants;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/** A display-name element with its xml:lang attribute. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "display-nameType")
public class DisplayNameType {
  @XmlValue
  private String value;
  @XmlAttribute(name = "lang", namespace = XMLConstants.XML_NS_URI)
  private String lang;

  public String getValue() {
    return value;
  }

  public void setValue(String text) {
    value = text;
  }

  public void setLang(String xmlLang) {
    lang = xmlLang;
  }
}
