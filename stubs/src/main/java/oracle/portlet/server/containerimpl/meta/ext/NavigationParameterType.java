// Stand-in for the portlet container's oracle-portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta.ext;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** A navigation-parameters element: name, label, hint (label and hint carry xml:lang). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "navigation-parameterType", propOrder = { "name", "label", "hint" })
public class NavigationParameterType {
  @XmlElement(name = "name", required = true)
  private String name;
  @XmlElement(name = "label")
  private LocalizedStringType label;
  @XmlElement(name = "hint")
  private LocalizedStringType hint;

  public String getName() {
    return name;
  }

  public void setName(String value) {
    name = value;
  }

  public LocalizedStringType getLabel() {
    return label;
  }

  public void setLabel(LocalizedStringType value) {
    label = value;
  }

  public LocalizedStringType getHint() {
    return hint;
  }

  public void setHint(LocalizedStringType value) {
    hint = value;
  }
}
