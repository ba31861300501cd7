// Stand-in for the IDE host's log window: not the host itself; messages go to standard output.
package oracle.ide.log;

public class LogManager
{
  private static final LogManager sInstance = new LogManager();
  private final MsgPage mMsgPage = new MsgPage();
  private boolean mVisible = false;

  public static LogManager getLogManager()
  {
    return sInstance;
  }

  public MsgPage getMsgPage()
  {
    return mMsgPage;
  }

  public boolean isLogVisible()
  {
    return mVisible;
  }

  public void showLog()
  {
    mVisible = true;
  }

  /** The message page: each line goes to standard output. */
  public static class MsgPage
  {
    public void log(String text)
    {
      System.out.println(text);
    }
  }
}
