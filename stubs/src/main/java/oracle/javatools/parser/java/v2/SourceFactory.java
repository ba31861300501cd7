// Stand-in for the IDE host's Java source node factory: not the host itself.
package oracle.javatools.parser.java.v2;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;

/**
 * Makes detached nodes of one source file: blocks, expressions and statements. A node made here
 * belongs to nothing until addSelf (or a SourceUtils call) attaches it; blocks stay live, so what
 * is added to them later is printed too.
 */
public class SourceFactory
{
  private final SourceFile mFile;

  public SourceFactory(SourceFile file)
  {
    mFile = file;
  }

  public SourceBlock createBlock()
  {
    return new SourceBlock(mFile);
  }

  /** A block holding the one statement given as text (a trailing ";" is allowed). */
  public SourceBlock createBlock(String stmtText)
  {
    SourceBlock block = createBlock();
    createStatement(stmtText).addSelf(block);
    return block;
  }

  /** Wraps the block as a statement; null gives a fresh empty block. */
  public SourceBlockStatement createBlockStatement(SourceBlock block)
  {
    return new SourceBlockStatement(block != null ? block : createBlock());
  }

  public SourceExpression createExpression(String text)
  {
    return new SourceExpression(text);
  }

  public SourceExpression createExpressionFromText(String text)
  {
    return new SourceExpression(text);
  }

  /** A simple statement (expression, declaration, return, throw) from its text. */
  public SourceStatement createStatement(String text)
  {
    return new TextStatement(text);
  }

  public SourceStatement createForStatement(SourceExpression init, SourceExpression cond,
                                            SourceExpression update, SourceBlockStatement body)
  {
    return new LoopStatement("for (" + init + "; " + cond + "; " + update + ")", body);
  }

  public SourceStatement createWhileStatement(SourceExpression cond, SourceBlockStatement body)
  {
    return new LoopStatement("while (" + cond + ")", body);
  }

  /** if (cond) then else elseStmt; a null elseStmt gives an if without else. */
  public SourceStatement createIfElseStatement(SourceExpression cond, SourceBlockStatement then,
                                               SourceStatement elseStmt)
  {
    return new IfStatement(cond, then, elseStmt);
  }

  /** An expression, kept as its source text. */
  public static final class SourceExpression
  {
    private final String mText;

    private SourceExpression(String text)
    {
      mText = text;
    }

    public String toString()
    {
      return mText;
    }
  }

  private static final class TextStatement extends SourceStatement
  {
    private final String mText;

    TextStatement(String text)
    {
      String s = text.trim();
      mText = s.endsWith(";") ? s.substring(0, s.length() - 1) : s;
    }

    public String toString()
    {
      return mText + ";";
    }
  }

  private static final class LoopStatement extends SourceStatement
  {
    private final String mHead;
    private final SourceBlockStatement mBody;

    LoopStatement(String head, SourceBlockStatement body)
    {
      mHead = head;
      mBody = body;
    }

    public String toString()
    {
      return mHead + " " + mBody;
    }
  }

  private static final class IfStatement extends SourceStatement
  {
    private final SourceExpression mCond;
    private final SourceBlockStatement mThen;
    private final SourceStatement mElse;

    IfStatement(SourceExpression cond, SourceBlockStatement then, SourceStatement elseStmt)
    {
      mCond = cond;
      mThen = then;
      mElse = elseStmt;
    }

    public String toString()
    {
      return "if (" + mCond + ") " + mThen + (mElse == null ? "" : " else " + mElse);
    }
  }
}
