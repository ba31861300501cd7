// Stand-in for the IDE host's wizard state machine builder: not the host itself.
package oracle.ide.wizard;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds an FSM: one start state, named states with a default next state (or null, in which case
 * the page picks one of the named transitions added with addStateTrans), and final states.
 */
public class FSMBuilder
{
  private FSM.State mStart;
  private FSM.State mLast;
  private final Map mStates = new LinkedHashMap();
  private String mError;

  public void newStartState(Step step, String nextState)
  {
    if (mStart != null)
      fail("more than one start state");
    mStart = new FSM.State(null, step, nextState, false);
    mLast = mStart;
  }

  public void newState(String name, Step step, String nextState)
  {
    add(new FSM.State(name, step, nextState, false));
  }

  public void newFinalState(String name, Step step)
  {
    add(new FSM.State(name, step, null, true));
  }

  /** Adds a named transition to the state created most recently. */
  public void addStateTrans(String transitionName, String targetState)
  {
    if (mLast == null)
      fail("transition " + transitionName + " before any state");
    else
      mLast.mTransitions.put(transitionName, targetState);
  }

  /** The machine, checked: a start state, a final state and only known targets. */
  public FSM getFSM() throws FSMInvalidException
  {
    if (mError == null && mStart == null)
      fail("no start state");
    boolean hasFinal = false;
    for (Iterator it = mStates.values().iterator(); it.hasNext(); )
      hasFinal |= ((FSM.State)it.next()).mFinal;
    if (mError == null && !hasFinal)
      fail("no final state");
    if (mError == null) {
      check(mStart);
      for (Iterator it = mStates.values().iterator(); it.hasNext(); )
        check((FSM.State)it.next());
    }
    if (mError != null)
      throw new FSMInvalidException(mError);
    return new FSM(mStart, new LinkedHashMap(mStates));
  }

  private void add(FSM.State state)
  {
    if (state.mName == null || mStates.containsKey(state.mName))
      fail("missing or duplicate state name " + state.mName);
    mStates.put(state.mName, state);
    mLast = state;
  }

  private void check(FSM.State state)
  {
    String name = state.mName == null ? "start" : state.mName;
    if (state.mStep == null)
      fail("state " + name + " has no step");
    if (state.mFinal && !state.mTransitions.isEmpty())
      fail("final state " + name + " has transitions");
    if (!state.mFinal && state.mNext == null && state.mTransitions.isEmpty())
      fail("state " + name + " leads nowhere");
    if (state.mNext != null && !mStates.containsKey(state.mNext))
      fail("state " + name + " leads to unknown state " + state.mNext);
    for (Iterator it = state.mTransitions.values().iterator(); it.hasNext(); ) {
      Object target = it.next();
      if (!mStates.containsKey(target))
        fail("state " + name + " has a transition to unknown state " + target);
    }
  }

  private void fail(String error)
  {
    if (mError == null)
      mError = "Invalid wizard state machine: " + error;
  }
}
