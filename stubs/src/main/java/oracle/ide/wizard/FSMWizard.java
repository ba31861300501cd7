// Stand-in for the IDE host's state-machine wizard: not the host itself.
package oracle.ide.wizard;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.MessageDialog;

/**
 * Runs the pages of an FSM in a WizardDialog. Pages get a TraversableContext backed by the
 * Namespace, onEntry when shown and onExit when left; a TraversalException on Next or Finish shows
 * its message and keeps the page. Next follows the state's default next state or, when it has
 * none, the transition whose name the page put under TRANSITION_KEY. Back returns along the path
 * taken.
 */
public class FSMWizard
{
  /** Namespace key under which a page names the transition to take from a branching state. */
  public static final String TRANSITION_KEY = "FSMWizard.TRANSITION_KEY";

  private final FSM mFSM;
  private final Namespace mNamespace;
  private String mTitle;
  private Image mImage;
  private boolean mShowStepNumber;
  private boolean mWelcomePageAdded;
  private boolean mFinishPageAdded;

  private WizardDialog mDialog;
  private TraversableContext mContext;
  private final List mHistory = new ArrayList();
  private FSM.State mCurrent;

  public FSMWizard(FSM fsm, Namespace namespace)
  {
    mFSM = fsm;
    mNamespace = namespace;
  }

  public FSMWizard(Step[] steps, Namespace namespace)
  {
    this(FSM.linear(steps), namespace);
  }

  public void setWizardTitle(String title)
  {
    mTitle = title;
  }

  public void updateImage(Image image)
  {
    mImage = image;
  }

  public void setShowStepNumber(boolean show)
  {
    mShowStepNumber = show;
  }

  public void setWelcomePageAdded(boolean added)
  {
    mWelcomePageAdded = added;
  }

  public void setFinishPageAdded(boolean added)
  {
    mFinishPageAdded = added;
  }

  /** A new dialog showing the start page; run it with runDialog(). */
  public WizardDialog getDialog(Frame parent)
  {
    mDialog = new WizardDialog(parent, mTitle, mImage, new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        String command = e.getActionCommand();
        if ("Next".equals(command))
          next();
        else if ("Back".equals(command))
          back();
        else if ("Finish".equals(command))
          finish();
      }
    });
    mContext = new TraversableContext(mNamespace, new WizardCallbacks() {
      public void wizardEnableButtons(Boolean back, Boolean next, Boolean finish)
      {
        // A button stays disabled where its move is impossible (Back on the first page, Next on
        // a final page).
        mDialog.setButtonsEnabled(back == null ? null : Boolean.valueOf(back.booleanValue() && !mHistory.isEmpty()),
                                  next == null ? null : Boolean.valueOf(next.booleanValue() && !mCurrent.mFinal),
                                  finish);
      }
    });
    mHistory.clear();
    enter(mFSM.mStart, 1);
    return mDialog;
  }

  private void next()
  {
    if (!leave(1))
      return;
    String target = mCurrent.mNext;
    if (target == null && !mCurrent.mFinal) {
      Object transition = mNamespace.get(TRANSITION_KEY);
      target = (String)mCurrent.mTransitions.get(transition);
      if (target == null) {
        MessageDialog.error(mDialog, "The page chose no valid transition (" + transition + ").",
                            "Wizard", null);
        return;
      }
    }
    if (target == null)
      return;
    mHistory.add(mCurrent);
    enter(mFSM.getState(target), 1);
  }

  private void back()
  {
    if (mHistory.isEmpty())
      return;
    leave(-1);
    enter((FSM.State)mHistory.remove(mHistory.size() - 1), -1);
  }

  private void finish()
  {
    if (leave(1))
      mDialog.close(true);
  }

  /** Calls the page's onExit; false (after showing the message) when it vetoes going forward. */
  private boolean leave(int direction)
  {
    mContext.setDirection(direction);
    try {
      mCurrent.mStep.getPanel().onExit(mContext);
      return true;
    } catch (TraversalException te) {
      if (direction != 1)
        return true;
      MessageDialog.error(mDialog, te.getMessage(), te.getTitle(), null);
      return false;
    }
  }

  private void enter(FSM.State state, int direction)
  {
    mCurrent = state;
    DefaultTraversablePanel panel = state.mStep.getPanel();
    mDialog.showPage(panel, heading(state));
    mDialog.setButtonsEnabled(Boolean.valueOf(!mHistory.isEmpty()), Boolean.valueOf(!state.mFinal),
                              Boolean.valueOf(state.mFinal));
    mContext.setDirection(direction);
    panel.onEntry(mContext);
  }

  private String heading(FSM.State state)
  {
    String title = state.mStep.getTitle();
    boolean welcome = mWelcomePageAdded && state == mFSM.mStart;
    boolean finishPage = mFinishPageAdded && state.mFinal;
    if (!mShowStepNumber || welcome || finishPage)
      return title;
    int number = mHistory.size() + (mWelcomePageAdded ? 0 : 1);
    return "Step " + number + ": " + title;
  }
}
