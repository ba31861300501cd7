package oracle.adfdtinternal.model.portlet.wizards.creation.web;

import oracle.bali.xml.addin.XMLSourceNode;

/**
 * Node for a PDK-Java producer's provider.xml, recognized by its root element "provider". The
 * add-in writes it through ProviderContentManager and PortletContentManager and offers
 * "Add Portlet" on it.
 */
public class ProviderDefinitionNode
  extends XMLSourceNode {
}
