// Stand-in for the IDE host's XML recognizer: not the host itself.
package oracle.ide.xml;

import java.io.File;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/** Maps an XML file's root element, alone or with its namespace, to a node class. */
public class XMLRecognizer
{
  private static final XMLRecognizer sInstance = new XMLRecognizer();
  private final Map mByRoot = new HashMap();
  private final Map mByNamespace = new HashMap();

  private XMLRecognizer()
  {
    // The host's own J2EE support: a web.xml (root web-app, 2.3 or 2.4) is a WebAppNode.
    mapRootElementToClass("web-app", WebAppNode.class);
  }

  public static XMLRecognizer getInstance()
  {
    return sInstance;
  }

  public void mapRootElementToClass(String rootElement, Class nodeClass)
  {
    mByRoot.put(rootElement, nodeClass);
  }

  public void mapNamespaceElemToClass(String namespace, String element, Class nodeClass)
  {
    mByNamespace.put("{" + namespace + "}" + element, nodeClass);
  }

  /** The node class for the file's root element, or null when none is mapped or it is no XML. */
  public Class recognize(File file)
  {
    final String[] root = new String[2];
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.newSAXParser().parse(file, new DefaultHandler() {
        // An external DTD (a 2.3 web.xml's) is not fetched.
        public InputSource resolveEntity(String publicId, String systemId)
        {
          return new InputSource(new StringReader(""));
        }

        public void startElement(String uri, String localName, String qName, Attributes atts)
          throws SAXException
        {
          root[0] = uri;
          root[1] = localName;
          throw new SAXException("root found");
        }
      });
    } catch (Exception e) {
      // the root element stops the parse; anything else leaves it unknown
    }
    if (root[1] == null)
      return null;
    Class nodeClass = (Class)mByNamespace.get("{" + root[0] + "}" + root[1]);
    return nodeClass != null ? nodeClass : (Class)mByRoot.get(root[1]);
  }
}
