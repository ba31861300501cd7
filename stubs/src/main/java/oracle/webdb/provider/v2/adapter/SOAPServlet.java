// Stand-in for a portal runtime class loaded only by name (Class.forName): not the runtime itself.
package oracle.webdb.provider.v2.adapter;

public class SOAPServlet {
}
