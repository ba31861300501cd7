// Stand-in for the portlet container's oracle-portlet.xml binding: not the container itself.
@XmlSchema(namespace = "http://xmlns.oracle.com/portlet/oracle-portlet-app",
           elementFormDefault = XmlNsForm.QUALIFIED)
package oracle.portlet.server.containerimpl.meta.ext;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
