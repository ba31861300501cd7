// Stand-in for a portal runtime class loaded only by name (Class.forName): not the runtime itself.
package oracle.portal.provider.v2.render.http;

public class BaseManagedRenderer {
}
