// Stand-in for the IDE host's Java source node: not the host itself.
package oracle.jdeveloper.model;

import oracle.ide.model.TextNode;

public class JavaSourceNode extends TextNode
{
}
