// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** A security-role-ref element: role-name. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "security-role-refType")
public class SecurityRoleRefType {
  @XmlElement(name = "role-name", required = true)
  private String roleName;

  public void setRoleName(String value) {
    roleName = value;
  }
}
