// Stand-in for the IDE host's wizard state machine error: not the host itself.
package oracle.ide.wizard;

/** The wizard state machine is malformed (for example a transition to an unknown state). */
public class FSMInvalidException extends Exception
{
  public FSMInvalidException(String message)
  {
    super(message);
  }
}
