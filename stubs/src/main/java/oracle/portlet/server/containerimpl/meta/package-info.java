// Stand-in for the portlet container's portlet.xml binding: not the container itself.
@XmlSchema(namespace = "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd",
           elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.portlet.server.containerimpl.meta;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
