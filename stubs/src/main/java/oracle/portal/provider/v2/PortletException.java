// Stand-in for the portal runtime's portlet exception: not the runtime itself.
package oracle.portal.provider.v2;

public class PortletException extends Exception {
  public PortletException(String message) {
    super(message);
  }
}
