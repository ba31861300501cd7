// Stand-in for the portal runtime's provider definition: not the runtime itself.
package oracle.portal.provider.v2;

/** The provider-wide settings written to provider.xml. */
public interface ProviderDefinition {
  boolean getHasSession();

  boolean getPassAllUrlParams();
}
