// Stand-in for the IDE's absolute layout manager: not the host itself.
package oracle.jdeveloper.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/** Places each component at the x, y, width and height of its XYConstraints. */
public class XYLayout implements LayoutManager2
{
  private final Map mConstraints = new HashMap();
  private int mWidth;
  private int mHeight;

  /** A fixed preferred width of the container (<= 0: computed from the children). */
  public void setWidth(int width)
  {
    mWidth = width;
  }

  /** A fixed preferred height of the container (<= 0: computed from the children). */
  public void setHeight(int height)
  {
    mHeight = height;
  }

  public void addLayoutComponent(Component comp, Object constraints)
  {
    if (constraints instanceof XYConstraints)
      mConstraints.put(comp, constraints);
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
    mConstraints.remove(comp);
  }

  private XYConstraints constraintsOf(Component comp)
  {
    XYConstraints c = (XYConstraints)mConstraints.get(comp);
    return c != null ? c : new XYConstraints(0, 0, 0, 0);
  }

  private static int width(XYConstraints c, Component comp)
  {
    return c.mWidth > 0 ? c.mWidth : comp.getPreferredSize().width;
  }

  private static int height(XYConstraints c, Component comp)
  {
    return c.mHeight > 0 ? c.mHeight : comp.getPreferredSize().height;
  }

  public void layoutContainer(Container parent)
  {
    synchronized (parent.getTreeLock()) {
      Insets in = parent.getInsets();
      for (Component comp : parent.getComponents()) {
        XYConstraints c = constraintsOf(comp);
        comp.setBounds(in.left + c.mX, in.top + c.mY, width(c, comp), height(c, comp));
      }
    }
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    synchronized (parent.getTreeLock()) {
      int w = 0;
      int h = 0;
      for (Component comp : parent.getComponents()) {
        XYConstraints c = constraintsOf(comp);
        w = Math.max(w, c.mX + width(c, comp));
        h = Math.max(h, c.mY + height(c, comp));
      }
      if (mWidth > 0)
        w = mWidth;
      if (mHeight > 0)
        h = mHeight;
      Insets in = parent.getInsets();
      return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
    }
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent)
  {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent)
  {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent)
  {
    return 0.5f;
  }

  public void invalidateLayout(Container parent)
  {
  }
}
