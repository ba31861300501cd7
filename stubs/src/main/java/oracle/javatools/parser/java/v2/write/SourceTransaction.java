// Stand-in for the IDE host's Java source transaction: not the host itself.
package oracle.javatools.parser.java.v2.write;

import java.io.IOException;
import java.io.StringReader;
import java.net.URL;

import oracle.ide.model.NodeFactory;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.javatools.parser.java.v2.model.SourceFile;

/** The edits of one source file; commit() prints the file into the buffer of its node. */
public class SourceTransaction
{
  private final SourceFile mFile;
  private final URL mURL;

  public SourceTransaction(SourceFile file, URL url)
  {
    mFile = file;
    mURL = url;
  }

  /** Replaces the text of the Java source node for the file's URL; saving is left to the node. */
  public void commit()
  {
    try {
      JavaSourceNode node = (JavaSourceNode)NodeFactory.findOrCreate(JavaSourceNode.class, mURL);
      node.acquireTextBuffer().read(new StringReader(mFile.toString()));
    } catch (ReflectiveOperationException | IOException e) {
      throw new IllegalStateException("Cannot write " + mURL, e);
    }
  }
}
