// Stand-in for the portlet container's oracle-portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta.ext;

import javax.xml.XMLConstants;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/** Text with an xml:lang attribute: a navigation parameter's label or hint. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "localized-stringType")
public class LocalizedStringType {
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
