// Stand-in for the IDE host's Java compilation unit: not the host itself.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import oracle.javatools.parser.java.v2.SourceFactory;

/**
 * A compilation unit: package, imports and classes. toString() prints it as Java text with a
 * 4-space indent.
 */
public class SourceFile
{
  private final SourceFactory mFactory = new SourceFactory(this);
  private String mPackageName;
  /** Simple name to qualified name of every type imported (java.lang ones are not printed). */
  private final Map mImports = new HashMap();
  private final List mClasses = new ArrayList();

  /** null or "" gives no package line. */
  public void setPackageName(String packageName)
  {
    mPackageName = packageName;
  }

  public SourceFactory getFactory()
  {
    return mFactory;
  }

  public SourceClass addClass(String name, int modifiers)
  {
    SourceClass cls = new SourceClass(this, name, modifiers);
    mClasses.add(cls);
    return cls;
  }

  /**
   * Imports a qualified type name (array brackets are kept out of the import) and gives the name
   * to print: the simple name, or the type as given when it is primitive, unqualified, or its
   * simple name is already taken by another import.
   */
  public String importType(String type)
  {
    String base = type.trim();
    String dims = "";
    while (base.endsWith("[]")) {
      base = base.substring(0, base.length() - 2).trim();
      dims += "[]";
    }
    int dot = base.lastIndexOf('.');
    if (dot < 0)
      return type;
    String simple = base.substring(dot + 1);
    String known = (String)mImports.get(simple);
    if (known == null)
      mImports.put(simple, base);
    else if (!known.equals(base))
      return type;
    return simple + dims;
  }

  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    if (mPackageName != null && mPackageName.length() > 0)
      sb.append("package ").append(mPackageName).append(";\n\n");
    boolean any = false;
    for (Iterator it = new TreeSet(mImports.values()).iterator(); it.hasNext(); ) {
      String name = (String)it.next();
      if (!name.startsWith("java.lang.") || name.indexOf('.', "java.lang.".length()) >= 0) {
        sb.append("import ").append(name).append(";\n");
        any = true;
      }
    }
    if (any)
      sb.append('\n');
    for (int i = 0; i < mClasses.size(); i++)
      sb.append(i > 0 ? "\n" : "").append(mClasses.get(i));
    return sb.toString();
  }
}
