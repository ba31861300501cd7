// Stand-in for the IDE host's context-menu listener contract: not the host itself.
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener
{
  void menuWillShow(ContextMenu contextMenu);

  void menuWillHide(ContextMenu contextMenu);

  boolean handleDefaultAction(Context context);
}
