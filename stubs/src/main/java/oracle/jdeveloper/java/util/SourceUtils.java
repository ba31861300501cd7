// Stand-in for the IDE host's Java source editing helpers: not the host itself.
package oracle.jdeveloper.java.util;

import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;

/**
 * Edits of the source model. Qualified type names are imported into the file and printed by
 * their simple names; all other texts are Java source, taken verbatim (one trailing ";" of a
 * statement text is dropped). Blocks given here stay live.
 */
public class SourceUtils
{
  public static SourceClass addClass(SourceFile file, String name, int modifiers)
  {
    return file.addClass(name, modifiers);
  }

  public static void setSuperclass(SourceClass cls, String type)
  {
    cls.setSuperclass(type);
  }

  public static void addImport(SourceFile file, String type)
  {
    file.importType(type);
  }

  public static SourceMethod addMethod(SourceClass cls, String returnType, String name,
                                       int modifiers)
  {
    return cls.addMethod(returnType, name, modifiers, null, false);
  }

  /** The method goes before the anchor when before is true, else after it; no anchor: the end. */
  public static SourceMethod addMethod(SourceClass cls, String returnType, String name,
                                       int modifiers, SourceMethod anchor, boolean before)
  {
    return cls.addMethod(returnType, name, modifiers, anchor, before);
  }

  public static void addMethodParameter(SourceMethod method, String type, String name)
  {
    method.addParameter(type, name);
  }

  public static void addThrows(SourceMethod method, String type)
  {
    method.addThrows(type);
  }

  /** A null or empty init gives no initializer. */
  public static void addField(SourceClass cls, String type, String name, int modifiers,
                              String init)
  {
    cls.addField(type, name, modifiers, init);
  }

  /** return expr; or return; when expr is null. */
  public static void addReturn(SourceBlock block, String expr)
  {
    add(block, expr == null ? "return" : "return " + expr);
  }

  /** A null or empty init gives no initializer. */
  public static void addLocalVariableDeclaration(SourceBlock block, String type, String name,
                                                 String init)
  {
    String decl = block.getSourceFile().importType(type) + " " + name;
    add(block, init == null || init.trim().length() == 0 ? decl : decl + " = " + init);
  }

  public static void addExpressionStatement(SourceBlock block, String expr)
  {
    add(block, expr);
  }

  public static void addAssignStatement(SourceBlock block, String lhs, String rhs)
  {
    add(block, lhs + " = " + rhs);
  }

  public static void addThrowStatement(SourceBlock block, String expr)
  {
    add(block, "throw " + expr);
  }

  /** Appends if (cond) then, and returns that statement. */
  public static SourceStatement addIfStatement(SourceBlock block, String cond, SourceBlock then)
  {
    return addIf(block, cond, then, null);
  }

  public static void addIfElseStatement(SourceBlock block, String cond, SourceBlock then,
                                        SourceBlock elseBlock)
  {
    addIf(block, cond, then, elseBlock);
  }

  /** A new block of the context's file, not attached to the context. */
  public static SourceBlock createBlock(SourceBlock context)
  {
    return context.getSourceFile().getFactory().createBlock();
  }

  /** Appends try tryBlock catch (type ident) catchBlock. */
  public static SourceTryStatement addTryCatchStatement(SourceBlock block, SourceBlock tryBlock,
                                                        String type, String ident,
                                                        SourceBlock catchBlock)
  {
    SourceTryStatement statement = new SourceTryStatement(tryBlock);
    statement.addCatchClause(type, ident, catchBlock);
    statement.addSelf(block);
    return statement;
  }

  public static void addCatchClause(SourceTryStatement statement, String type, String ident,
                                    SourceBlock block)
  {
    statement.addCatchClause(type, ident, block);
  }

  private static void add(SourceBlock block, String text)
  {
    block.getSourceFile().getFactory().createStatement(text).addSelf(block);
  }

  private static SourceStatement addIf(SourceBlock block, String cond, SourceBlock then,
                                       SourceBlock elseBlock)
  {
    SourceFactory factory = block.getSourceFile().getFactory();
    SourceStatement statement =
      factory.createIfElseStatement(factory.createExpressionFromText(cond),
                                    factory.createBlockStatement(then),
                                    elseBlock == null ? null : factory.createBlockStatement(elseBlock));
    statement.addSelf(block);
    return statement;
  }
}
