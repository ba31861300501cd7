// Stand-in for the portal runtime's base exception: not the runtime itself.
package oracle.portal;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Its message is the text for msgKey in the named resource bundle, formatted with the arguments
 * by MessageFormat. A key (or bundle) that cannot be found is used as the message itself.
 */
public class PortalException extends Exception {
  public PortalException(String bundleName, String msgKey) {
    this(bundleName, msgKey, null, null);
  }

  public PortalException(String bundleName, String msgKey, Object[] args, Throwable cause) {
    super(message(bundleName, msgKey, args), cause);
  }

  private static String message(String bundleName, String msgKey, Object[] args) {
    try {
      String text = ResourceBundle.getBundle(bundleName).getString(msgKey);
      return MessageFormat.format(text, args);
    } catch (MissingResourceException mre) {
      return msgKey;
    }
  }
}
