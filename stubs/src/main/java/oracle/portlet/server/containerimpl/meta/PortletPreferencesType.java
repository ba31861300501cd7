// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** A portlet-preferences element: preference*. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "portlet-preferencesType")
public class PortletPreferencesType {
  @XmlElement(name = "preference")
  private List<PreferenceType> preference = new ArrayList<PreferenceType>();

  public List<PreferenceType> getPreference() {
    return preference;
  }
}
