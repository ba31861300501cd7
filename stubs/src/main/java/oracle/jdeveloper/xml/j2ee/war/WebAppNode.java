// Stand-in for the IDE host's web.xml node: not the host itself.
package oracle.jdeveloper.xml.j2ee.war;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.model.J2eeSettings;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/** The node of <html root>/WEB-INF/web.xml; getWebApp() is a model over the DOM of its text. */
public class WebAppNode extends XMLSourceNode
{
  private static final String DTD_2_3 = "http://java.sun.com/dtd/web-app_2_3.dtd";
  private static final String XSD_2_4 = "http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd";
  private static final String DECLARATION = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n";
  private static final String NEW_2_3 = DECLARATION +
    "<!DOCTYPE web-app PUBLIC \"-//Sun Microsystems, Inc.//DTD Web Application 2.3//EN\" \"" +
    DTD_2_3 + "\">\n<web-app/>\n";
  private static final String NEW_2_4 = DECLARATION +
    "<web-app xmlns=\"http://java.sun.com/xml/ns/j2ee\"" +
    " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
    " xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee " + XSD_2_4 + "\" version=\"2.4\"/>\n";

  private Document mDocument;
  private WebApp mWebApp;
  private int mChangeId;

  /** The project's web.xml node, or null when the project has none. */
  public static WebAppNode findInElement(Project project)
  {
    return (WebAppNode)NodeFactory.find(getWebXmlURL(project));
  }

  /**
   * The project's web.xml node. When the file is missing, the node's buffer gets a new, empty
   * web-app document: a 2.3 one (DTD) or a 2.4 one (schema) as the descriptor URI says. The two
   * flags are not used here.
   */
  public static WebAppNode findOrCreateIn(Project project, String descriptorUri, boolean flag1,
                                          boolean flag2)
    throws IOException, IllegalAccessException, InstantiationException
  {
    String newText;
    if (DTD_2_3.equals(descriptorUri))
      newText = NEW_2_3;
    else if (XSD_2_4.equals(descriptorUri))
      newText = NEW_2_4;
    else
      throw new IllegalArgumentException("Unknown web.xml descriptor: " + descriptorUri);

    WebAppNode node = (WebAppNode)NodeFactory.findOrCreate(WebAppNode.class, getWebXmlURL(project));
    TextBuffer buffer = node.acquireTextBuffer();
    if (node.isNew() && buffer.getLength() == 0) {
      buffer.read(new StringReader(newText));
      node.markDirty(true);
    }
    return node;
  }

  private static URL getWebXmlURL(Project project)
  {
    URL webInf = URLFactory.newDirURL(J2eeSettings.getInstance(project).getHtmlRootDirectory(), "WEB-INF");
    return URLFactory.newURL(webInf, "web.xml");
  }

  /** The model of the node's text; the text is parsed again when it changed since the last parse. */
  public WebApp getWebApp() throws IOException
  {
    TextBuffer buffer = acquireTextBuffer();
    if (mWebApp == null || mChangeId != buffer.getChangeId()) {
      try {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();
        // The DTD of a 2.3 web.xml is not fetched.
        builder.setEntityResolver(new EntityResolver() {
          public InputSource resolveEntity(String publicId, String systemId)
          {
            return new InputSource(new StringReader(""));
          }
        });
        mDocument = builder.parse(new InputSource(new StringReader(buffer.getText())));
        mChangeId = buffer.getChangeId();
      } catch (ParserConfigurationException | SAXException e) {
        throw new IOException("Cannot read " + getURL() + ": " + e.getMessage(), e);
      }
      removeBlankText(mDocument.getDocumentElement());
      mWebApp = new WebApp(mDocument.getDocumentElement());
    }
    return mWebApp;
  }

  /** Writes the model's DOM into the node's buffer and saves the file. */
  public void commit() throws IOException
  {
    getWebApp();
    String text = print(mDocument);
    TextBuffer buffer = acquireTextBuffer();
    buffer.writeLock();
    try {
      buffer.read(new StringReader(text));
      mChangeId = buffer.getChangeId();
    } finally {
      buffer.writeUnlock();
    }
    markDirty(true);
    save();
  }

  /** Drops whitespace-only text, so that printing indents the elements afresh. */
  private static void removeBlankText(Node parent)
  {
    Node n = parent.getFirstChild();
    while (n != null) {
      Node next = n.getNextSibling();
      if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().length() == 0)
        parent.removeChild(n);
      else if (n.getNodeType() == Node.ELEMENT_NODE)
        removeBlankText(n);
      n = next;
    }
  }

  private static String print(Document document) throws IOException
  {
    StringWriter out = new StringWriter();
    out.write(DECLARATION);
    try {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.setOutputProperty(OutputKeys.INDENT, "yes");
      transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      for (Node n = document.getFirstChild(); n != null; n = n.getNextSibling()) {
        if (n instanceof DocumentType) {
          DocumentType type = (DocumentType)n;
          out.write("<!DOCTYPE " + type.getName() +
                    (type.getPublicId() != null ? " PUBLIC \"" + type.getPublicId() + "\"" : " SYSTEM") +
                    " \"" + type.getSystemId() + "\">\n");
        } else
          transformer.transform(new DOMSource(n), new StreamResult(out));
      }
    } catch (TransformerException te) {
      throw new IOException(te.getMessage(), te);
    }
    return out.toString();
  }
}
