// Stand-in for the IDE host's connection manager: not the host itself.
package oracle.jdeveloper.cm;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.ide.Ide;

/** The connections, kept in <system dir>/connections.properties as lines "name=type". */
public class ConnectionManager
{
  private static final ConnectionManager sInstance = new ConnectionManager();

  public static ConnectionManager getInstance()
  {
    return sInstance;
  }

  /** The connection of that name, or null. */
  public ConnectionDescriptor getConnectionDescriptor(String connectionName) throws IOException
  {
    String type = load().getProperty(connectionName);
    return type == null ? null : new ConnectionDescriptor(type);
  }

  private static Properties load() throws IOException
  {
    Properties connections = new Properties();
    File file = getFile();
    if (file.isFile()) {
      InputStream in = new FileInputStream(file);
      try {
        connections.load(in);
      } finally {
        in.close();
      }
    }
    return connections;
  }

  private static File getFile()
  {
    return new File(Ide.getSystemDirectory(), "connections.properties");
  }
}
