// Stand-in for the IDE's absolute layout constraints: not the host itself.
package oracle.jdeveloper.layout;

/** Bounds of a component in an XYLayout; a width or height <= 0 means the preferred size. */
public class XYConstraints
{
  int mX;
  int mY;
  int mWidth;
  int mHeight;

  public XYConstraints(int x, int y, int width, int height)
  {
    mX = x;
    mY = y;
    mWidth = width;
    mHeight = height;
  }
}
