// Stand-in for the IDE host's model element type: not the host itself.
package oracle.ide.model;

public interface Element
{
}
