// Stand-in for the portal runtime's portlet definition: not the runtime itself.
package oracle.portal.provider.v2;

import java.util.Locale;

/**
 * Holds a portlet's texts and timeout, one text per property whatever the locale. Subclasses
 * supply the input parameters and events.
 */
public abstract class DefaultPortletDefinition implements PortletDefinition {
  private String mName;
  private String mTitle;
  private String mDescription;
  private String mTimeoutMessage;
  private int mTimeout;

  public String getName(Locale locale) {
    return mName;
  }

  public void setName(String name) {
    mName = name;
  }

  public String getTitle(Locale locale) {
    return mTitle;
  }

  public void setTitle(String title) {
    mTitle = title;
  }

  public String getDescription(Locale locale) {
    return mDescription;
  }

  public void setDescription(String description) {
    mDescription = description;
  }

  public String getTimeoutMessage(Locale locale) {
    return mTimeoutMessage;
  }

  public void setTimeoutMessage(String message) {
    mTimeoutMessage = message;
  }

  public int getTimeout() {
    return mTimeout;
  }

  public void setTimeout(int seconds) {
    mTimeout = seconds;
  }
}
