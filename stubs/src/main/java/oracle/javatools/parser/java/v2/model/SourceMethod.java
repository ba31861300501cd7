// Stand-in for the IDE host's Java source method: not the host itself.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** A method: modifiers, return type, name, parameters, throws clause and a live body. */
public class SourceMethod
{
  private final SourceFile mFile;
  private final String mReturnType;
  private final String mName;
  private final int mModifiers;
  private final List mParameters = new ArrayList();
  private final List mThrows = new ArrayList();
  private final SourceBlock mBlock;

  SourceMethod(SourceFile file, String returnType, String name, int modifiers)
  {
    mFile = file;
    mReturnType = file.importType(returnType);
    mName = name;
    mModifiers = modifiers;
    mBlock = new SourceBlock(file);
  }

  public SourceBlock getBlock()
  {
    return mBlock;
  }

  public void addParameter(String type, String name)
  {
    mParameters.add(mFile.importType(type) + " " + name);
  }

  public void addThrows(String type)
  {
    mThrows.add(mFile.importType(type));
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder(Modifier.toString(mModifiers));
    if (sb.length() > 0)
      sb.append(' ');
    sb.append(mReturnType).append(' ').append(mName).append('(');
    sb.append(String.join(", ", mParameters)).append(')');
    if (!mThrows.isEmpty())
      sb.append(" throws ").append(String.join(", ", mThrows));
    return sb.append(' ').append(mBlock).toString();
  }
}
