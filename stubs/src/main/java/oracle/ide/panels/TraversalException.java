// Stand-in for the IDE host's wizard-page veto exception: not the host itself.
package oracle.ide.panels;

/** Thrown by a page's onExit to keep the wizard on the page; the wizard shows message and title. */
public class TraversalException extends Exception
{
  private final String mTitle;

  public TraversalException(String message, String title)
  {
    super(message);
    mTitle = title;
  }

  public String getTitle()
  {
    return mTitle;
  }
}
