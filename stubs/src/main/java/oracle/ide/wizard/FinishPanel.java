// Stand-in for the IDE host's wizard finish page: not the host itself.
package oracle.ide.wizard;

/** The last page: shows a text and a description, titled "Finish". */
public class FinishPanel extends WelcomePanel
{
  public FinishPanel(String text, String description)
  {
    super(text, description);
  }

  public static Step newStep(String text, String description, String helpTopic)
  {
    return new Step("Finish", FinishPanel.class, new Class[] { String.class, String.class },
                    new Object[] { text, description }, helpTopic);
  }
}
