// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** A preference element: name, value*. Equality is identity (the wizard keys maps by it). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "preferenceType", propOrder = { "name", "value" })
public class PreferenceType {
  @XmlElement(name = "name", required = true)
  private NameType name;
  @XmlElement(name = "value")
  private List<ValueType> value = new ArrayList<ValueType>();

  public NameType getName() {
    return name;
  }

  public void setName(NameType text) {
    name = text;
  }

  public List<ValueType> getValue() {
    return value;
  }
}
