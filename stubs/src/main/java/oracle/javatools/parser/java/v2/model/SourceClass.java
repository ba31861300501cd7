// Stand-in for the IDE host's Java source class: not the host itself.
package oracle.javatools.parser.java.v2.model;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** A class: its fields are printed in the order added, then its methods in their list order. */
public class SourceClass
{
  private final SourceFile mFile;
  private final String mName;
  private final int mModifiers;
  private String mSuperclass;
  private final List mFields = new ArrayList();
  private final List mMethods = new ArrayList();

  SourceClass(SourceFile file, String name, int modifiers)
  {
    mFile = file;
    mName = name;
    mModifiers = modifiers;
  }

  public void setSuperclass(String type)
  {
    mSuperclass = mFile.importType(type);
  }

  /** A null or empty init gives no initializer; one trailing ";" of the init is dropped. */
  public void addField(String type, String name, int modifiers, String init)
  {
    StringBuilder sb = new StringBuilder(Modifier.toString(modifiers));
    if (sb.length() > 0)
      sb.append(' ');
    sb.append(mFile.importType(type)).append(' ').append(name);
    if (init != null && init.trim().length() > 0) {
      String s = init.replaceAll("\\s+$", "");
      sb.append(" = ").append(s.endsWith(";") ? s.substring(0, s.length() - 1) : s);
    }
    mFields.add(sb.append(';').toString());
  }

  /**
   * Adds a method with an empty body. It goes before the anchor when before is true, else after
   * it; without an anchor (or one not in this class) it goes at the end.
   */
  public SourceMethod addMethod(String returnType, String name, int modifiers,
                                SourceMethod anchor, boolean before)
  {
    SourceMethod method = new SourceMethod(mFile, returnType, name, modifiers);
    int at = mMethods.indexOf(anchor);
    if (anchor == null || at < 0)
      mMethods.add(method);
    else
      mMethods.add(before ? at : at + 1, method);
    return method;
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder(Modifier.toString(mModifiers));
    if (sb.length() > 0)
      sb.append(' ');
    sb.append("class ").append(mName);
    if (mSuperclass != null)
      sb.append(" extends ").append(mSuperclass);
    sb.append(" {\n");
    for (int i = 0; i < mFields.size(); i++)
      sb.append(SourceBlock.indent((String)mFields.get(i)));
    for (int i = 0; i < mMethods.size(); i++) {
      if (i > 0 || !mFields.isEmpty())
        sb.append('\n');
      sb.append(SourceBlock.indent(mMethods.get(i).toString()));
    }
    return sb.append("}\n").toString();
  }
}
