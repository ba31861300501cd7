// Stand-in for the IDE host's Java source statement: not the host itself.
package oracle.javatools.parser.java.v2.model.statement;

import oracle.javatools.parser.java.v2.model.SourceBlock;

/** A statement; toString() gives its Java text. */
public abstract class SourceStatement
{
  protected SourceStatement()
  {
  }

  /** Appends this statement to the block. */
  public void addSelf(SourceBlock block)
  {
    block.addStatement(this);
  }

  public abstract String toString();
}
