// Stand-in for the portlet container's oracle-portlet.xml binding: not the container itself.
package oracle.portlet.server.containerimpl.meta.ext;

import javax.xml.bind.annotation.XmlRegistry;

/** Creates the oracle-portlet.xml objects; also marks this package as a JAXB context path. */
@XmlRegistry
public class ObjectFactory {
  public ObjectFactory() {
  }

  public PortletAppExtension createPortletAppExtension() {
    return new PortletAppExtension();
  }

  public PortletExtensionType createPortletExtensionType() {
    return new PortletExtensionType();
  }

  public PortletNameType createPortletNameType() {
    return new PortletNameType();
  }

  public NavigationParameterType createNavigationParameterType() {
    return new NavigationParameterType();
  }

  public LocalizedStringType createLocalizedStringType() {
    return new LocalizedStringType();
  }
}
