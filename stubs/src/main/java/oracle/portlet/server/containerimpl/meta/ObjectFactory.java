// Stand-in for the portlet container's portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta;

import javax.xml.bind.annotation.XmlRegistry;

/** Creates the portlet.xml objects; also marks this package as a JAXB context path. */
@XmlRegistry
public class ObjectFactory {
  public ObjectFactory() {
  }

  public PortletApp createPortletApp() {
    return new PortletApp();
  }

  public PortletType createPortletType() {
    return new PortletType();
  }

  public CustomPortletModeType createCustomPortletModeType() {
    return new CustomPortletModeType();
  }

  public PortletModeType createPortletModeType() {
    return new PortletModeType();
  }

  public SupportsType createSupportsType() {
    return new SupportsType();
  }

  public MimeTypeType createMimeTypeType() {
    return new MimeTypeType();
  }

  public PreferenceType createPreferenceType() {
    return new PreferenceType();
  }

  public NameType createNameType() {
    return new NameType();
  }

  public InitParamType createInitParamType() {
    return new InitParamType();
  }

  public ValueType createValueType() {
    return new ValueType();
  }

  public DescriptionType createDescriptionType() {
    return new DescriptionType();
  }

  public PortletNameType createPortletNameType() {
    return new PortletNameType();
  }

  public DisplayNameType createDisplayNameType() {
    return new DisplayNameType();
  }

  public ExpirationCacheType createExpirationCacheType() {
    return new ExpirationCacheType();
  }

  public SupportedLocaleType createSupportedLocaleType() {
    return new SupportedLocaleType();
  }

  public ResourceBundleType createResourceBundleType() {
    return new ResourceBundleType();
  }

  public PortletPreferencesType createPortletPreferencesType() {
    return new PortletPreferencesType();
  }

  public SecurityRoleRefType createSecurityRoleRefType() {
    return new SecurityRoleRefType();
  }
}
