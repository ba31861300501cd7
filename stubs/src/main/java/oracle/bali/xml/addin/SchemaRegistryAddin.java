// Stand-in for the IDE host's XML schema registry: not the host itself; it records schemas.
package oracle.bali.xml.addin;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class SchemaRegistryAddin
{
  private static final Map sSchemas = new HashMap();

  public static void registerSchema(URL xsd, String extension)
  {
    sSchemas.put(xsd, extension);
  }
}
