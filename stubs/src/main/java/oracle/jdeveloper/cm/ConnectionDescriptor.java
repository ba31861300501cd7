// Stand-in for the IDE host's connection descriptor: not the host itself.
package oracle.jdeveloper.cm;

public class ConnectionDescriptor
{
  private final String mConnectionType;

  public ConnectionDescriptor(String connectionType)
  {
    mConnectionType = connectionType;
  }

  /** For example "J2EE_1.4" or "IAS_OPMN". */
  public String getConnectionType()
  {
    return mConnectionType;
  }
}
