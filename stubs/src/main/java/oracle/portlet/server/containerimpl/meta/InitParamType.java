// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** An init-param element: description*, name, value. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "init-paramType", propOrder = { "description", "name", "value" })
public class InitParamType {
  @XmlElement(name = "description")
  private List<DescriptionType> description = new ArrayList<DescriptionType>();
  @XmlElement(name = "name", required = true)
  private NameType name;
  @XmlElement(name = "value", required = true)
  private ValueType value;

  public List<DescriptionType> getDescription() {
    return description;
  }

  public NameType getName() {
    return name;
  }

  public void setName(NameType text) {
    name = text;
  }

  public ValueType getValue() {
    return value;
  }

  public void setValue(ValueType text) {
    value = text;
  }
}
