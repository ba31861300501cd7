// Stand-in for the IDE host's displayable contract: not the host itself.
package oracle.ide.model;

public interface Displayable
{
  String getShortLabel();

  String getLongLabel();

  String getToolTipText();
}
