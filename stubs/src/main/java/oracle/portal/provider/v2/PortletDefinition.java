// Stand-in for the portal runtime's portlet definition: not the runtime itself.
package oracle.portal.provider.v2;

import java.util.Locale;

/** A portlet as declared in provider.xml. The Locale arguments may be null (default text). */
public interface PortletDefinition {
  String getName(Locale locale);

  void setName(String name);

  String getTitle(Locale locale);

  void setTitle(String title);

  String getDescription(Locale locale);

  void setDescription(String description);

  String getTimeoutMessage(Locale locale);

  void setTimeoutMessage(String message);

  int getTimeout();

  void setTimeout(int seconds);

  ParameterDefinition[] getInputParameters();

  EventDefinition[] getEvents();
}
