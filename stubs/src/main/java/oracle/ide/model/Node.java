// Stand-in for the IDE host's model node: not the host itself.
package oracle.ide.model;

import java.net.URL;

public class Node implements Element
{
  private URL mURL;
  private Object mData;

  public URL getURL()
  {
    return mURL;
  }

  public void setURL(URL url)
  {
    mURL = url;
  }

  /** The object behind the node, such as a deployment profile. */
  public Object getData()
  {
    return mData;
  }

  public void setData(Object data)
  {
    mData = data;
  }

  public String toString()
  {
    return getClass().getSimpleName() + "[" + mURL + "]";
  }
}
