// Stand-in for the XML parser's DOM document: not the parser itself.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A Xerces DOM document that prints itself as XML text: the declaration, then one node per line
 * indented by two spaces per level; an element holding only text stays on one line.
 * setVersion and setEncoding (inherited) set the declaration's values ("1.0", "UTF-8" if unset).
 */
public class XMLDocument extends DocumentImpl {
  public XMLDocument() {
  }

  /** Writes the document in its encoding. */
  public void print(OutputStream out) throws IOException {
    Writer w = new OutputStreamWriter(out, encoding());
    print(w);
    w.flush();
  }

  public void print(PrintWriter out) throws IOException {
    print((Writer) out);
    out.flush();
  }

  private void print(Writer out) throws IOException {
    String version = getXmlVersion() == null ? "1.0" : getXmlVersion();
    out.write("<?xml version=\"" + version + "\" encoding=\"" + encoding() + "\"?>\n");
    for (Node n = getFirstChild(); n != null; n = n.getNextSibling())
      print(n, out, "");
  }

  private static void print(Node node, Writer out, String indent) throws IOException {
    switch (node.getNodeType()) {
    case Node.ELEMENT_NODE:
      out.write(indent + "<" + node.getNodeName());
      NamedNodeMap attrs = node.getAttributes();
      for (int i = 0; i < attrs.getLength(); i++) {
        Node a = attrs.item(i);
        out.write(" " + a.getNodeName() + "=\"" + escape(a.getNodeValue(), true) + "\"");
      }
      if (node.getFirstChild() == null) {
        out.write("/>\n");
      } else if (textOnly(node)) {
        out.write(">" + escape(node.getTextContent(), false) + "</" + node.getNodeName() + ">\n");
      } else {
        out.write(">\n");
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
          print(n, out, indent + "  ");
        out.write(indent + "</" + node.getNodeName() + ">\n");
      }
      break;
    case Node.TEXT_NODE:
      String text = node.getNodeValue().trim();
      if (text.length() > 0)
        out.write(indent + escape(text, false) + "\n");
      break;
    case Node.CDATA_SECTION_NODE:
      out.write(indent + "<![CDATA[" + node.getNodeValue() + "]]>\n");
      break;
    case Node.COMMENT_NODE:
      out.write(indent + "<!--" + node.getNodeValue() + "-->\n");
      break;
    case Node.PROCESSING_INSTRUCTION_NODE:
      out.write(indent + "<?" + node.getNodeName() + " " + node.getNodeValue() + "?>\n");
      break;
    default:
      break;
    }
  }

  private static boolean textOnly(Node element) {
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() != Node.TEXT_NODE)
        return false;
    }
    return true;
  }

  private static String escape(String s, boolean attribute) {
    StringBuilder b = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '&')
        b.append("&amp;");
      else if (c == '<')
        b.append("&lt;");
      else if (c == '>')
        b.append("&gt;");
      else if (c == '"' && attribute)
        b.append("&quot;");
      else
        b.append(c);
    }
    return b.toString();
  }

  private String encoding() {
    return getXmlEncoding() == null ? "UTF-8" : getXmlEncoding();
  }
}
