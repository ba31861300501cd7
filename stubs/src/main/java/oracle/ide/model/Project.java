// Stand-in for the IDE host's project: a folder, not the host itself.
package oracle.ide.model;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.ide.xml.XMLRecognizer;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.JspSourceNode;

/**
 * A project is a folder. Its settings (default package, libraries, tag libraries) are kept in
 * project.properties, read when the project opens and written by save().
 */
public class Project extends Node
{
  public static final String PROPERTIES_FILE = "project.properties";

  private final File mBaseDir;
  private final List mChildren = new ArrayList();
  private final Properties mProperties = new Properties();

  private Project(File baseDir)
  {
    mBaseDir = baseDir.getAbsoluteFile();
    setURL(toURL(mBaseDir, true));
  }

  /**
   * Opens the folder as a project, creating it if missing, and makes a node for every file under
   * it: .java, .jsp, and .xml by its root element, else a plain text node.
   */
  public static Project open(File baseDir) throws IOException
  {
    Project project = new Project(baseDir);
    project.mBaseDir.mkdirs();
    File props = new File(project.mBaseDir, PROPERTIES_FILE);
    if (props.isFile()) {
      InputStream in = new FileInputStream(props);
      try {
        project.mProperties.load(in);
      } finally {
        in.close();
      }
    }
    project.addFiles(project.mBaseDir);
    return project;
  }

  private void addFiles(File dir) throws IOException
  {
    File[] files = dir.listFiles();
    if (files == null)
      return;
    java.util.Arrays.sort(files);
    for (int i = 0; i < files.length; i++) {
      File f = files[i];
      if (f.isDirectory()) {
        addFiles(f);
        continue;
      }
      if (f.getName().equals(PROPERTIES_FILE))
        continue;
      Class nodeClass = TextNode.class;
      if (f.getName().endsWith(".java"))
        nodeClass = JavaSourceNode.class;
      else if (f.getName().endsWith(".jsp"))
        nodeClass = JspSourceNode.class;
      else if (f.getName().endsWith(".xml")) {
        Class recognized = XMLRecognizer.getInstance().recognize(f);
        if (recognized != null)
          nodeClass = recognized;
      }
      try {
        add(NodeFactory.findOrCreate(nodeClass, toURL(f, false)), false);
      } catch (ReflectiveOperationException roe) {
        throw new IOException(roe);
      }
    }
  }

  public String getBaseDirectory()
  {
    return mBaseDir.getPath();
  }

  public boolean containsChild(Node node)
  {
    return mChildren.contains(node);
  }

  public void add(Node node, boolean fireEvent)
  {
    if (!mChildren.contains(node))
      mChildren.add(node);
  }

  /** The node of a file under the project, or null. */
  public Node findChild(File file)
  {
    return NodeFactory.find(toURL(file.getAbsoluteFile(), false));
  }

  public Properties getProperties()
  {
    return mProperties;
  }

  /** Saves every dirty text node and writes project.properties. */
  public void save() throws IOException
  {
    for (int i = 0; i < mChildren.size(); i++) {
      Object child = mChildren.get(i);
      if (child instanceof TextNode && ((TextNode)child).isDirty())
        ((TextNode)child).save();
    }
    OutputStream out = new FileOutputStream(new File(mBaseDir, PROPERTIES_FILE));
    try {
      mProperties.store(out, "Project settings");
    } finally {
      out.close();
    }
  }

  public static URL toURL(File f, boolean directory)
  {
    try {
      String s = f.getAbsoluteFile().toURI().toURL().toExternalForm();
      if (directory && !s.endsWith("/"))
        s += "/";
      return new URL(s);
    } catch (MalformedURLException mue) {
      throw new IllegalArgumentException(mue);
    }
  }
}
