/*
 * Exercises TextBufferWriter in two ways: on the URL of a file that is not yet open, where it
 * fills a new text node that closing adds to the project, and on an existing buffer in append
 * mode.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ide.Launcher;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;

import org.junit.Test;

public class TextBufferWriterTest
{
  @Test
  public void flushesFillTheNodeOfANewUrlAndCloseAddsItToTheProject() throws Exception
  {
    File dir = Files.createTempDirectory("tbw").toFile();
    Project project = Launcher.start(dir).getProject();
    File file = new File(dir, "public_html/notes.txt");
    // The file does not exist yet, so the writer has to create a node for this URL.
    URL url = Project.toURL(file, false);

    TextBufferWriter out = new TextBufferWriter(url, project);
    out.write("first ");
    // Flushing between the writes must not replace text: the node ends with both parts, "first
    // second".
    out.flush();
    out.write("second");
    out.close();

    TextNode node = (TextNode)NodeFactory.find(url);
    assertEquals("first second", node.acquireTextBuffer().getText());
    // The node is dirty because the text lives only in the buffer; the file gets its content only
    // when project.save runs.
    assertTrue(node.isDirty());
    assertTrue(project.containsChild(node));
    project.save();
    assertEquals("first second", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
  }

  @Test
  public void appendModeAddsToTheBufferAndClosesWithoutTheWriteLock() throws Exception
  {
    TextBuffer buffer = new TextBuffer();
    buffer.append("kept ".toCharArray());
    // true selects append, so the existing "kept " stays in front of what is written; no node or
    // project is involved.
    TextBufferWriter out = new TextBufferWriter(buffer, true);
    out.write("added");
    out.close();

    assertEquals("kept added", buffer.getText());
  }
}
