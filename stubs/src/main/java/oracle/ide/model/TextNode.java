// Stand-in for the IDE host's text node: not the host itself.
package oracle.ide.model;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.javatools.buffer.TextBuffer;

/** A file node: open() reads the file into its buffer, save() writes the buffer back. */
public class TextNode extends Node
{
  private final TextBuffer mBuffer = new TextBuffer();
  private boolean mOpen = false;
  private boolean mDirty = false;

  public boolean isOpen()
  {
    return mOpen;
  }

  public void open() throws IOException
  {
    if (mOpen)
      return;
    File f = getFile();
    if (f.isFile())
      mBuffer.read(new StringReader(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
    mOpen = true;
  }

  /** Opens the node on first use and gives its buffer. */
  public TextBuffer acquireTextBuffer()
  {
    try {
      open();
    } catch (IOException ioe) {
      throw new IllegalStateException(ioe);
    }
    return mBuffer;
  }

  public void releaseTextBuffer()
  {
  }

  public void markDirty(boolean dirty)
  {
    mDirty = dirty;
  }

  public boolean isDirty()
  {
    return mDirty;
  }

  /** True while the file does not exist. */
  public boolean isNew()
  {
    return !getFile().exists();
  }

  public void save() throws IOException
  {
    File f = getFile();
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), acquireTextBuffer().getText().getBytes(StandardCharsets.UTF_8));
    mDirty = false;
  }

  public File getFile()
  {
    try {
      return new File(getURL().toURI());
    } catch (URISyntaxException use) {
      throw new IllegalStateException(use);
    }
  }
}
