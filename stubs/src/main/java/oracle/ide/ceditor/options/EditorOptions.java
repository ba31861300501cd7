// Stand-in for the IDE host's code editor options: not the host itself.
package oracle.ide.ceditor.options;

/** The code editor options, kept in the IDE settings under "EditorOptions". */
public class EditorOptions
{
  private int mTabSize = 4;

  public int getTabSize()
  {
    return mTabSize;
  }
}
