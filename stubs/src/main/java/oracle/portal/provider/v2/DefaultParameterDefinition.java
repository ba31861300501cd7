// Stand-in for the portal runtime's parameter definition: not the runtime itself.
package oracle.portal.provider.v2;

import java.util.Locale;

/** Holds a parameter's name and texts, one text per property whatever the locale. */
public class DefaultParameterDefinition implements ParameterDefinition {
  private String mName;
  private String mDisplayName;
  private String mDescription;

  public DefaultParameterDefinition() {
  }

  public String getName() {
    return mName;
  }

  public void setName(String name) {
    mName = name;
  }

  public String getDisplayName(Locale locale) {
    return mDisplayName;
  }

  public void setDisplayName(String displayName) {
    mDisplayName = displayName;
  }

  public String getDescription(Locale locale) {
    return mDescription;
  }

  public void setDescription(String description) {
    mDescription = description;
  }
}
