// Stand-in for the IDE host's Java try statement: not the host itself.
package oracle.javatools.parser.java.v2.model.statement;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceBlock;

/** try { ... } followed by its catch clauses in the order they were added. */
public class SourceTryStatement extends SourceStatement
{
  private final SourceBlock mTryBlock;
  private final List mCatches = new ArrayList();

  public SourceTryStatement(SourceBlock tryBlock)
  {
    mTryBlock = tryBlock;
  }

  /** Adds catch (type ident) body; the type is imported into the file when it is qualified. */
  public void addCatchClause(String type, String ident, SourceBlock body)
  {
    mCatches.add(" catch (" + mTryBlock.getSourceFile().importType(type) + " " + ident + ") ");
    mCatches.add(body);
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder("try ").append(mTryBlock);
    for (int i = 0; i < mCatches.size(); i++)
      sb.append(mCatches.get(i));
    return sb.toString();
  }
}
