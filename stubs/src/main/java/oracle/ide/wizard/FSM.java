// Stand-in for the IDE host's wizard state machine: not the host itself.
package oracle.ide.wizard;

import java.util.LinkedHashMap;
import java.util.Map;

/** The states of a wizard (built by FSMBuilder, or linear from a Step[]). */
public class FSM
{
  /** One page of the machine: its Step, its default next state and its named transitions. */
  static class State
  {
    final String mName;
    final Step mStep;
    final String mNext;
    final boolean mFinal;
    final Map mTransitions = new LinkedHashMap();

    State(String name, Step step, String next, boolean isFinal)
    {
      mName = name;
      mStep = step;
      mNext = next;
      mFinal = isFinal;
    }
  }

  final State mStart;
  final Map mStates;

  FSM(State start, Map states)
  {
    mStart = start;
    mStates = states;
  }

  State getState(String name)
  {
    return (State)mStates.get(name);
  }

  /** A linear machine: each step leads to the next, the last one is final. */
  static FSM linear(Step[] steps)
  {
    if (steps == null || steps.length == 0)
      throw new IllegalArgumentException("A wizard needs at least one step");
    Map states = new LinkedHashMap();
    for (int i = 0; i < steps.length; i++) {
      boolean last = (i == steps.length - 1);
      String name = String.valueOf(i);
      states.put(name, new State(name, steps[i], last ? null : String.valueOf(i + 1), last));
    }
    return new FSM((State)states.get("0"), states);
  }
}
