// Stand-in for the IDE host's deployment exception: not the host itself.
package oracle.jdeveloper.deploy;

public class DeployException extends Exception
{
  public DeployException(String message)
  {
    super(message);
  }

  public DeployException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
