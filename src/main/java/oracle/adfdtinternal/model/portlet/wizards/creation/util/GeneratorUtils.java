package oracle.adfdtinternal.model.portlet.wizards.creation.util;

import oracle.javatools.parser.java.v2.model.SourceBlock;

/**
 * Helpers shared by the code generators for the parts of a generated method
 * body that are not statements: line comments and blank lines. Both are
 * appended at the current end of the block, in order with its statements,
 * and work on blocks that are not attached to a method yet.
 */
public class GeneratorUtils {
  
  /**
   * Appends the line "// text" to the block. The text is used as it is, so
   * it should not start with "//" itself.
   */
  public static void addLineComment(SourceBlock block, String text) {
    block.addLineComment(text);
  }
  
  /**
   * Appends an empty line to the block.
   */
  public static void addBlankLine(SourceBlock block) {
    block.addBlankLine();
  }
}
