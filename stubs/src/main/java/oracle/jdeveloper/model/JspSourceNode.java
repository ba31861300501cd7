// Stand-in for the IDE host's JSP source node: not the host itself.
package oracle.jdeveloper.model;

import oracle.ide.model.TextNode;

public class JspSourceNode extends TextNode
{
}
