// Stand-in for the IDE host's Java block statement: not the host itself.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceBlock;

/** A block used as a statement, e.g. a loop body or a branch of an if. */
public class SourceBlockStatement extends SourceStatement
{
  private final SourceBlock mBlock;

  public SourceBlockStatement(SourceBlock block)
  {
    mBlock = block;
  }

  public SourceBlock getBlock()
  {
    return mBlock;
  }

  public String toString()
  {
    return mBlock.toString();
  }
}
