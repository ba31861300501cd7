// Stand-in for the IDE host's XML source node: not the host itself.
package oracle.bali.xml.addin;

import oracle.ide.model.TextNode;

public class XMLSourceNode extends TextNode
{
}
