// Stand-in for the IDE host's Java source manager: not the host itself.
package oracle.jdeveloper.java;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.model.PathsConfiguration;

/** One per project: makes new source files and finds classes under the project's source root. */
public class JavaManager
{
  private static final Map sManagers = new HashMap();

  private final Project mProject;
  private final Map mURLs = new HashMap();

  private JavaManager(Project project)
  {
    mProject = project;
  }

  public static synchronized JavaManager getJavaManager(Project project)
  {
    JavaManager mgr = (JavaManager)sManagers.get(project);
    if (mgr == null) {
      mgr = new JavaManager(project);
      sManagers.put(project, mgr);
    }
    return mgr;
  }

  /** A new, empty compilation unit for a .java URL; nothing is written before a commit. */
  public SourceFile createSourceFile(URL url) throws IOException
  {
    if (!url.getPath().endsWith(".java"))
      throw new IOException("Not a Java source file: " + url);
    SourceFile file = new SourceFile();
    mURLs.put(file, url);
    return file;
  }

  public SourceTransaction beginTransaction(SourceFile file)
  {
    return new SourceTransaction(file, (URL)mURLs.get(file));
  }

  public void commitTransaction(SourceTransaction transaction)
  {
    transaction.commit();
  }

  /**
   * The class of the given qualified name when its source file exists under the project's source
   * root (on disk, or as a node holding text), else null.
   */
  public SourceClass getSourceClass(String name)
  {
    URL root = PathsConfiguration.getInstance(mProject).getProjectSourcePath().getFirstEntry();
    String path = name.replace('.', '/');
    while (path.startsWith("/"))
      path = path.substring(1);
    File f;
    try {
      f = new File(new File(root.toURI()), path + ".java");
    } catch (URISyntaxException use) {
      throw new IllegalArgumentException(use);
    }
    Node node = mProject.findChild(f);
    if (!f.isFile() && !(node instanceof TextNode && ((TextNode)node).acquireTextBuffer().getLength() > 0))
      return null;
    SourceFile file = new SourceFile();
    int dot = name.lastIndexOf('.');
    file.setPackageName(dot < 0 ? null : name.substring(0, dot));
    return file.addClass(name.substring(dot + 1), 0);
  }
}
