package oracle.adfdtinternal.model.portlet.wizards.creation.util;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.URL;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.javatools.buffer.TextBuffer;

/**
 * A Writer which accumulates all writes and, on flush, puts them into a
 * text buffer. The buffer is either given directly or taken from the
 * text node found or created for a URL.
 */
public class TextBufferWriter extends Writer {
  
  /**
   * Holds every write until flush; it grows past the initial 255 characters as needed.
   */
  private final CharArrayWriter mWriter = new CharArrayWriter(255);
  private TextBuffer mTextBuffer = null;
  private URL mURL = null;
  private Project mProject = null;
  private Class mNodeClass = null;
  private boolean mAppend = false;
  private boolean mFirstWrite = true;
  
  public TextBufferWriter(TextBuffer textBuffer) {
    mTextBuffer = textBuffer;
  }
  
  public TextBufferWriter(TextNode textNode) {
    this(textNode.acquireTextBuffer());
  }
  
  public TextBufferWriter(TextBuffer textBuffer, boolean append) {
    this(textBuffer);
    mAppend = append;
  }
  
  public TextBufferWriter(TextNode textNode, boolean append) {
    this(textNode);
    mAppend = append;
  }
  
  /**
   * No buffer is acquired here; the first flush takes it from the node found or created for the
   * URL.
   */
  public TextBufferWriter(URL url, Project project) {
    mURL = url;
    mProject = project;
  }
  
  public TextBufferWriter(URL url, Project project, Class nodeClass) {
    this(url, project);
    mNodeClass = nodeClass;
  }
  
  public TextBufferWriter(URL url, Project project, boolean append) {
    this(url, project);
    mAppend = append;
  }

  /**
   * Nothing reaches the text buffer until flush or close.
   */
  public void write(char[] cbuf, int off, int len) throws IOException {
    mWriter.write(cbuf, off, len);
  }
  
  public void flush() throws IOException {
    // if the URL is not null and the text buffer is null
    if ((mURL != null) && (mTextBuffer == null)) {
      // Take the text buffer from the node for the URL
      mTextBuffer = findNode().acquireTextBuffer();
    }
    
    synchronized (lock) {
      // Get the chars accumulated in the CharArrayWriter
      char[] content = mWriter.toCharArray();
      
      // The first flush without append replaces the whole buffer content and takes the buffer's
      // write lock, which close releases. Every later flush, and every flush in append mode,
      // appends instead.
      if (((mFirstWrite) && (!mAppend))) {
        mTextBuffer.writeLock();
        mTextBuffer.read(new CharArrayReader(content));
        mFirstWrite = false;
      } else {
        mTextBuffer.append(content);
      }

      // Emptied so the next flush does not append the same characters again.
      mWriter.reset();
    }
  }
  
  /**
   * The final flush happens before the lock is released. The node is marked dirty and added to the
   * project only after that, and only when both URL and project were given.
   */
  public void close() throws IOException {
    flush();
    
    mWriter.close();
    
    // Only a flush that replaced the content took the write lock.
    if ((mTextBuffer != null) && (!mFirstWrite))
      mTextBuffer.writeUnlock();

    // The buffer taken from the URL's node goes back to it.
    if (mURL != null)
      findNode().releaseTextBuffer();
    
    // If the URL and project is not null then we need to write to the node.
    if ((mURL != null) && (mProject != null)) {
      
      // Find the node using the URL
      TextNode node = findNode();   
      
      // Mark the node as dirty
      node.markDirty(true);
      
      // if the project does not contain the node
      if (!mProject.containsChild(node)) {
        // Add the node
        mProject.add(node, true);
      }
    }
  }
  
  private TextNode findNode() throws IOException {
    try {
      // Attempt to create the node
      TextNode node = null;
      // Without a node class, TextNode is used.
      if (mNodeClass != null)
        node = 
            (TextNode)NodeFactory.findOrCreate(mNodeClass, mURL);
      else
        node = 
            (TextNode)NodeFactory.findOrCreate(TextNode.class, mURL);
      return node;
    } catch (IllegalAccessException iae) {
      // Only the message is kept; the original exception is not attached as the cause.
      throw new IOException(iae.getMessage());
    } catch (InstantiationException ie) {
      throw new IOException(ie.getMessage());
    }
  }
}
