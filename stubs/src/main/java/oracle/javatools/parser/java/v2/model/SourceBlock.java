// Stand-in for the IDE host's Java source block: not the host itself.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

/**
 * A live block: an ordered list of statements, line comments and blank lines. It is printed
 * when its file is printed, so what is added after it was attached still appears.
 */
public class SourceBlock
{
  private final SourceFile mFile;
  private final List mItems = new ArrayList();

  public SourceBlock(SourceFile file)
  {
    mFile = file;
  }

  public SourceFile getSourceFile()
  {
    return mFile;
  }

  /** Appends the statement; one already in this block is refused with IllegalStateException. */
  public void addStatement(SourceStatement statement)
  {
    if (mItems.contains(statement))
      throw new IllegalStateException("The statement is already in this block: " + statement);
    mItems.add(statement);
  }

  public void addLineComment(String text)
  {
    mItems.add("// " + text);
  }

  public void addBlankLine()
  {
    mItems.add("");
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder("{\n");
    for (int i = 0; i < mItems.size(); i++)
      sb.append(indent(mItems.get(i).toString()));
    return sb.append("}").toString();
  }

  /** Each line of the text indented by 4 spaces, without trailing blanks, ending in a newline. */
  static String indent(String text)
  {
    StringBuilder sb = new StringBuilder();
    String[] lines = text.split("\r?\n", -1);
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i].replaceAll("\\s+$", "");
      if (line.length() > 0)
        sb.append("    ").append(line);
      sb.append('\n');
    }
    return sb.toString();
  }
}
