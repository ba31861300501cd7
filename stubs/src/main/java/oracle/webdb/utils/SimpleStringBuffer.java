// Stand-in for the portal runtime's string buffer: not the runtime itself.
package oracle.webdb.utils;

/** An unsynchronized StringBuffer look-alike; append returns this buffer. */
public class SimpleStringBuffer {
  private final StringBuilder mBuf;

  public SimpleStringBuffer() {
    mBuf = new StringBuilder();
  }

  public SimpleStringBuffer(int capacity) {
    mBuf = new StringBuilder(capacity);
  }

  public SimpleStringBuffer(String text) {
    mBuf = new StringBuilder(text);
  }

  public SimpleStringBuffer append(String text) {
    mBuf.append(text);
    return this;
  }

  public SimpleStringBuffer append(char c) {
    mBuf.append(c);
    return this;
  }

  public SimpleStringBuffer append(int i) {
    mBuf.append(i);
    return this;
  }

  public SimpleStringBuffer append(boolean b) {
    mBuf.append(b);
    return this;
  }

  public void setLength(int length) {
    mBuf.setLength(length);
  }

  public String toString() {
    return mBuf.toString();
  }
}
