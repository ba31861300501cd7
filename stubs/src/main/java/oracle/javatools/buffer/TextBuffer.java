// Stand-in for the IDE host's text buffer: not the host itself.
package oracle.javatools.buffer;

import java.io.IOException;
import java.io.Reader;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Holds a node's text, a change id that grows on every change, and read/write locks. */
public class TextBuffer
{
  private final StringBuilder mText = new StringBuilder();
  private final ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();
  private int mChangeId = 0;

  public int getChangeId()
  {
    return mChangeId;
  }

  public void readLock()
  {
    mLock.readLock().lock();
  }

  public void readUnlock()
  {
    mLock.readLock().unlock();
  }

  public void writeLock()
  {
    mLock.writeLock().lock();
  }

  /** Releases the write lock; throws IllegalMonitorStateException when the calling thread does not hold it. */
  public void writeUnlock()
  {
    mLock.writeLock().unlock();
  }

  /** Replaces the whole content with the reader's text. */
  public void read(Reader reader) throws IOException
  {
    StringBuilder text = new StringBuilder();
    char[] chunk = new char[4096];
    int n;
    while ((n = reader.read(chunk)) >= 0)
      text.append(chunk, 0, n);
    synchronized (mText) {
      mText.setLength(0);
      mText.append(text);
      mChangeId++;
    }
  }

  public void append(char[] text)
  {
    synchronized (mText) {
      mText.append(text);
      mChangeId++;
    }
  }

  public int getLength()
  {
    return mText.length();
  }

  public String getString(int offset, int length)
  {
    synchronized (mText) {
      return mText.substring(offset, offset + length);
    }
  }

  public String getText()
  {
    synchronized (mText) {
      return mText.toString();
    }
  }
}
