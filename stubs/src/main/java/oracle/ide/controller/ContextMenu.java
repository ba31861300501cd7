// Stand-in for the IDE host's context menu: not the host itself.
package oracle.ide.controller;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.Context;

/** A popup menu built for one context; each item fires its action in that context. */
public class ContextMenu
{
  private final JPopupMenu mPopup = new JPopupMenu();
  private final Context mContext;

  public ContextMenu(Context context)
  {
    mContext = context;
  }

  public void addSeparator()
  {
    mPopup.addSeparator();
  }

  public JMenuItem createMenuItem(final IdeAction action)
  {
    JMenuItem item = new JMenuItem(new AbstractAction(action.getName()) {
      public void actionPerformed(ActionEvent e)
      {
        action.performAction(mContext);
      }
    });
    item.putClientProperty(IdeAction.class, action);
    return item;
  }

  public void add(JMenuItem item)
  {
    mPopup.add(item);
  }

  /** The menu items in order (separators left out). */
  public List getItems()
  {
    List items = new ArrayList();
    Component[] components = mPopup.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i] instanceof JMenuItem)
        items.add(components[i]);
    }
    return items;
  }
}
