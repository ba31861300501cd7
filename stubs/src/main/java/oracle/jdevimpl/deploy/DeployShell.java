// Stand-in for the IDE host's deployment shell: not the host itself.
package oracle.jdevimpl.deploy;

import java.io.PrintWriter;

/** What a running deployment shows its deployers: the log, the main sequence and the connection. */
public class DeployShell
{
  private final PrintWriter mLog;
  private final String mMainSequence;
  private final String mConnectionName;

  public DeployShell(PrintWriter log, String mainSequence, String connectionName)
  {
    mLog = log;
    mMainSequence = mainSequence;
    mConnectionName = connectionName;
  }

  public PrintWriter getLog()
  {
    return mLog;
  }

  public String getMainDeploymentSequence()
  {
    return mMainSequence;
  }

  /** The target connection of a remote deployment, else null. */
  public String getConnectionName()
  {
    return mConnectionName;
  }
}
