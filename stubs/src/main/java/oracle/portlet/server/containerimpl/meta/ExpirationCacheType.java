// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/** An expiration-cache element: seconds, 0 for no caching. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "expiration-cacheType")
public class ExpirationCacheType {
  @XmlValue
  private int value;

  public void setValue(int seconds) {
    value = seconds;
  }
}
