// Stand-in for the XML parser's DOM parser: not the parser itself.
package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Parses XML into an XMLDocument with Xerces. Unless whitespace is preserved, text nodes that
 * hold only whitespace are dropped.
 */
public class DOMParser {
  private final org.apache.xerces.parsers.DOMParser mParser =
    new org.apache.xerces.parsers.DOMParser();
  private boolean mPreserveWhitespace = true;

  public DOMParser() {
    try {
      mParser.setFeature("http://xml.org/sax/features/namespaces", true);
      mParser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
      mParser.setProperty("http://apache.org/xml/properties/dom/document-class-name",
                          XMLDocument.class.getName());
    } catch (SAXException se) {
      throw new IllegalStateException(se);
    }
  }

  public void setPreserveWhitespace(boolean preserve) {
    mPreserveWhitespace = preserve;
  }

  public void parse(InputStream in) throws SAXException, IOException {
    parse(new InputSource(in));
  }

  public void parse(URL url) throws SAXException, IOException {
    parse(new InputSource(url.toExternalForm()));
  }

  public XMLDocument getDocument() {
    return (XMLDocument) mParser.getDocument();
  }

  private void parse(InputSource source) throws SAXException, IOException {
    mParser.parse(source);
    if (!mPreserveWhitespace)
      dropWhitespace(mParser.getDocument());
  }

  private static void dropWhitespace(Node node) {
    Node child = node.getFirstChild();
    while (child != null) {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0)
        node.removeChild(child);
      else
        dropWhitespace(child);
      child = next;
    }
  }
}
