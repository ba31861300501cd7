// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/** One portlet element, children in the JSR 168 order. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "portletType",
         propOrder = { "description", "portletName", "displayName", "portletClass", "initParam",
                       "expirationCache", "supports", "supportedLocale", "resourceBundle",
                       "portletPreferences", "securityRoleRef" })
public class PortletType {
  @XmlElement(name = "description")
  private List<DescriptionType> description = new ArrayList<DescriptionType>();
  @XmlElement(name = "portlet-name", required = true)
  private PortletNameType portletName;
  @XmlElement(name = "display-name")
  private List<DisplayNameType> displayName = new ArrayList<DisplayNameType>();
  @XmlElement(name = "portlet-class", required = true)
  private String portletClass;
  @XmlElement(name = "init-param")
  private List<InitParamType> initParam = new ArrayList<InitParamType>();
  @XmlElement(name = "expiration-cache")
  private ExpirationCacheType expirationCache;
  @XmlElement(name = "supports", required = true)
  private List<SupportsType> supports = new ArrayList<SupportsType>();
  @XmlElement(name = "supported-locale")
  private List<SupportedLocaleType> supportedLocale = new ArrayList<SupportedLocaleType>();
  @XmlElement(name = "resource-bundle")
  private ResourceBundleType resourceBundle;
  @XmlElement(name = "portlet-preferences")
  private PortletPreferencesType portletPreferences;
  @XmlElement(name = "security-role-ref")
  private List<SecurityRoleRefType> securityRoleRef = new ArrayList<SecurityRoleRefType>();
  @XmlAttribute(name = "id")
  private String id;

  public List<DescriptionType> getDescription() {
    return description;
  }

  public PortletNameType getPortletName() {
    return portletName;
  }

  public void setPortletName(PortletNameType value) {
    portletName = value;
  }

  public List<DisplayNameType> getDisplayName() {
    return displayName;
  }

  public String getPortletClass() {
    return portletClass;
  }

  public void setPortletClass(String value) {
    portletClass = value;
  }

  public List<InitParamType> getInitParam() {
    return initParam;
  }

  public void setExpirationCache(ExpirationCacheType value) {
    expirationCache = value;
  }

  public List<SupportsType> getSupports() {
    return supports;
  }

  public List<SupportedLocaleType> getSupportedLocale() {
    return supportedLocale;
  }

  public ResourceBundleType getResourceBundle() {
    return resourceBundle;
  }

  public void setResourceBundle(ResourceBundleType value) {
    resourceBundle = value;
  }

  public void setPortletPreferences(PortletPreferencesType value) {
    portletPreferences = value;
  }

  public List<SecurityRoleRefType> getSecurityRoleRef() {
    return securityRoleRef;
  }

  public void setId(String value) {
    id = value;
  }
}
