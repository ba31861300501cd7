// Stand-in for the portal runtime's event definition: not the runtime itself.
package oracle.portal.provider.v2;

import java.util.Locale;

/** A portlet event with its parameters. The Locale arguments may be null (default text). */
public interface EventDefinition {
  String getName();

  void setName(String name);

  String getDisplayName(Locale locale);

  void setDisplayName(String displayName);

  String getDescription(Locale locale);

  void setDescription(String description);

  ParameterDefinition[] getParameters();
}
