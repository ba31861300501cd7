// Stand-in for the portlet container's WSRP packaging tool: not the tool itself.
package oracle.portlet.server.containerimpl.deploy;

/** Raised when an archive cannot be repackaged. */
public class PortletDeployException extends Exception {
  public PortletDeployException(String message) {
    super(message);
  }

  public PortletDeployException(String message, Throwable cause) {
    super(message, cause);
  }
}
