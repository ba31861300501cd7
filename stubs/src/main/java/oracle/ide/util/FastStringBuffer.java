// Stand-in for the IDE host's string buffer: not the host itself.
package oracle.ide.util;

public class FastStringBuffer
{
  private final StringBuilder mBuilder;

  public FastStringBuffer(int capacity)
  {
    mBuilder = new StringBuilder(capacity);
  }

  public FastStringBuffer append(String s)
  {
    mBuilder.append(s);
    return this;
  }

  public void setLength(int length)
  {
    mBuilder.setLength(length);
  }

  public String toString()
  {
    return mBuilder.toString();
  }
}
