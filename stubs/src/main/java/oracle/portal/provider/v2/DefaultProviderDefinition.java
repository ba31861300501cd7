// Stand-in for the portal runtime's provider definition: not the runtime itself.
package oracle.portal.provider.v2;

/** A provider that keeps no session and passes only its own portlets' URL parameters. */
public class DefaultProviderDefinition implements ProviderDefinition {
  private boolean mHasSession = false;
  private boolean mPassAllUrlParams = false;

  public DefaultProviderDefinition() {
  }

  public boolean getHasSession() {
    return mHasSession;
  }

  public boolean getPassAllUrlParams() {
    return mPassAllUrlParams;
  }
}
