package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import java.awt.Image;
import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import javax.swing.Icon;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.util.ValidationEventCollector;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerException;
import javax.xml.transform.sax.SAXSource;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.util.WebAppLocator;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppExceptionBundle;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.util.GraphicsUtils;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.portlet.server.containerimpl.meta.CustomPortletModeType;
import oracle.portlet.server.containerimpl.meta.ObjectFactory;
import oracle.portlet.server.containerimpl.meta.PortletApp;
import oracle.portlet.server.containerimpl.meta.PortletModeType;
import oracle.webdb.utils.SimpleStringBuffer;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Node for WEB-INF/portlet.xml. It caches a PortletApp parsed from its text buffer and writes
 * changes back through the buffer.
 */
public class PortletAppNode
  extends XMLSourceNode {
  public static final String DD_FILE_NAME = "portlet.xml";
  public static final String NAMESPACE_URI =
    "http://java.sun.com/xml/ns/portlet/portlet-app_1_0.xsd";
  public static final String ROOT_ELEMENT = "portlet-app";
  public static final String JAXB_CTX_PATH =
    "oracle.portlet.server.containerimpl.meta";

  public static final String TITLE_KEY = "javax.portlet.title";
  public static final String SHORT_TITLE_KEY = "javax.portlet.short-title";
  public static final String KEYWORDS_KEY = "javax.portlet.keywords";
  public static final String PREFS_KEY_PREFIX = "javax.portlet.preference.";

  public static final String MODE_VIEW = "view";
  public static final String MODE_HELP = "help";
  public static final String MODE_EDIT = "edit";

  public static final String CUSTOM_MODE_ABOUT = "about";
  public static final String CUSTOM_MODE_CONFIG = "config";
  public static final String CUSTOM_MODE_EDIT_DEFAULTS = "edit_defaults";
  public static final String CUSTOM_MODE_PREVIEW = "preview";
  public static final String CUSTOM_MODE_PRINT = "print";

  /**
   * Evaluates to
   * "oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.portletappnode.applyxsl".
   */
  public static final String USE_STYLESHEET_PROPERTY =
    PortletAppNode.class.getName().toLowerCase() + ".applyxsl";
  public static final String PORTLET_TITLE_PREF_NAME = "Portlet Title";

  private static final String SCHEMA_LOCATION =
    PortletAppNode.NAMESPACE_URI + " " + PortletAppNode.NAMESPACE_URI;
  private static final String PORTLET_APP_VERSION = "1.0";
  private static final String SAX_NAMESPACE_PREFIX_FEATURE =
    "http://xml.org/sax/features/namespace-prefixes";

  private static Icon sIcon = null;

  private PortletApp mPortletApp = null;
  private WebAppNode mWebAppNode = null;
  private int mTextBufferChangeId = -1;

  public PortletAppNode() {
  }
  public Icon getIcon() {
    // The icon is loaded on first use and shared by every node.
    if (PortletAppNode.sIcon == null) {
      Image img =
          GraphicsUtils.loadFromResource("PortletAppNode.gif",
                                         PortletAppExceptionBundle.class);
      PortletAppNode.sIcon = GraphicsUtils.createImageIcon(img);
    }

    return PortletAppNode.sIcon;
  }

  public int getCategory() {
    return 1;
  }

  /**
   * Opens the node if needed and never returns null. An IOException while opening becomes a
   * PortletAppException.
   */
  public PortletApp getPortletApp() throws PortletAppException, JAXBException {
    if (!isOpen()) {
      try {
        this.open();
      } catch (IOException ioe) {
        throw new PortletAppException("Proper message here.");
      }
    }

    TextBuffer textBuff = acquireTextBuffer();

    // Parse again only when the buffer's change id differs from the one recorded at the last
    // successful parse. The id starts at -1, so the first call parses unless the buffer itself
    // reports -1.
    try {
      if (textBuff.getChangeId() != mTextBufferChangeId) {
        this.mPortletApp = this.unmarshallPortletApp();
      }
    } finally {
      releaseTextBuffer();
    }

    // A missing or empty buffer yields null, so a default is used instead. Until a commit writes
    // text to the buffer, each call builds a new default instance.
    if (this.mPortletApp == null) {
      this.mPortletApp = this.getDefaultPortletApp();
    }

    return this.mPortletApp;
  }

  public void commitPortletApp(PortletApp app) throws PortletAppException {
    TextBuffer buff = null;
    try {
      buff = acquireTextBuffer();
      // The new XML is loaded under the write lock. The node is marked dirty before save so that
      // save writes it, and the lock and buffer are released before saving, or when marshalling
      // or reading fails.
      buff.writeLock();
      try {
        buff.read(new CharArrayReader(this.marshallPortletApp(app)));
        markDirty(true);
      } finally {
        buff.writeUnlock();
        releaseTextBuffer();
      }
      save();
    } catch (IOException ioe) {
      throw new PortletAppException("NODE_WRITE_ERROR",
                                    new Object[] { ioe.getMessage() }, ioe);
    }
  }

  public WebAppNode getWebAppNode() throws DeployException, IOException {
    return (new WebAppLocator()).findOrCreateWebApp();
  }

  /**
   * Looks up <html root>/WEB-INF/portlet.xml. Returns null for a null project or when no node
   * exists at that URL.
   */
  public static PortletAppNode findIn(Project project) {
    if (project == null)
      return null;

    J2eeSettings settings = J2eeSettings.getInstance(project);
    URL url = settings.getHtmlRootDirectory();
    url = URLFactory.newDirURL(url, "WEB-INF");
    url = URLFactory.newURL(url, PortletAppNode.DD_FILE_NAME);
    return (PortletAppNode) NodeFactory.find(url);
  }

  /**
   * Same path as findIn, but creates the node when none exists. Reflection failures during
   * creation become PortletAppException.
   */
  public static PortletAppNode findOrCreateIn(Project project) throws PortletAppException {
    PortletAppNode appNode;
    J2eeSettings settings = J2eeSettings.getInstance(project);
    URL url = settings.getHtmlRootDirectory();
    url = URLFactory.newDirURL(url, "WEB-INF");
    url = URLFactory.newURL(url, PortletAppNode.DD_FILE_NAME);

    try {
      appNode =
          (PortletAppNode) NodeFactory.findOrCreate(PortletAppNode.class, url);
    } catch (InstantiationException ie) {
      throw new PortletAppException("PORTLETAPPNODE_ERR", ie);
    } catch (IllegalAccessException ae) {
      throw new PortletAppException("PORTLETAPPNODE_ERR", ae);
    }

    return appNode;
  }

  private char[] marshallPortletApp(PortletApp app) throws PortletAppException {
    try {
      JAXBContext ctx =
        PortletDevelopmentAddin.getJAXBContext();
      Marshaller m = ctx.createMarshaller();
      m.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, SCHEMA_LOCATION);
      m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
      CharArrayWriter writer = new CharArrayWriter();
      m.marshal(app, writer);
      writer.flush();
      return writer.toCharArray();
    } catch (MarshalException me) {

      // Element 0 is the formatted message and element 1 is the cause passed on.
      Object[] details = this.getExceptionDetails(me);
      throw new PortletAppException("MARSHALL_ERROR",
                                    new Object[] { details[0] },
                                    (Throwable) details[1]);
    } catch (JAXBException je) {
      Object[] details = this.getExceptionDetails(je);
      throw new PortletAppException("JAXB_CONFIG_ERROR",
                                    new Object[] { details[0] },
                                    (Throwable) details[1]);
    }
  }

  private PortletApp unmarshallPortletApp() throws PortletAppException {
    TextBuffer textBuff = acquireTextBuffer();
    // A null or zero-length buffer returns null rather than failing. The change id is left as it
    // was.
    if (textBuff != null && textBuff.getLength() > 0) {
      PortletApp app = null;
      try {
        // The read lock keeps the text stable while it is copied out. The finally block releases
        // it on every exit path.
        textBuff.readLock();

        // Parse the buffer contents with an explicitly configured XMLReader.
        String content = textBuff.getString(0, textBuff.getLength());
        Reader in = new StringReader(content);

        SAXParserFactory spf = SAXParserFactory.newInstance();
        spf.setNamespaceAware(true);
        spf.setValidating(false);
        // With prefix reporting off, xmlns declarations are not passed on as ordinary attributes.
        // The factory is namespace-aware, which JAXB binding needs.
        spf.setFeature(SAX_NAMESPACE_PREFIX_FEATURE, false);
        // External general and parameter entities are not resolved, so parsing never reads
        // anything outside the buffer text.
        spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        XMLReader reader = spf.newSAXParser().getXMLReader();
        SAXSource source = new SAXSource(reader, new InputSource(in));

        JAXBContext ctx =
          PortletDevelopmentAddin.getJAXBContext();
        Unmarshaller unmarshaller = ctx.createUnmarshaller();

        // The collector records each validation event. Parsing continues past warnings and errors;
        // a fatal error stops it.
        ValidationEventCollector events = new ValidationEventCollector();
        unmarshaller.setEventHandler(events);

        app = (PortletApp) unmarshaller.unmarshal(source);
        // The change id is recorded only after a successful unmarshal, so a failed parse is
        // retried on the next call.
        this.mTextBufferChangeId = textBuff.getChangeId();

      } catch (IndexOutOfBoundsException iobe) {
        throw new PortletAppException("TXT_BUFFER_ERR", iobe);
      } catch (SAXException se) {
        throw new PortletAppException("JAXP_CONFIG_ERROR",
                                      new Object[] { se.getMessage() }, se);
      } catch (ParserConfigurationException pe) {
        throw new PortletAppException("JAXP_CONFIG_ERROR",
                                      new Object[] { pe.getMessage() }, pe);
      } catch (UnmarshalException ume) {

        Object[] details = this.getExceptionDetails(ume);
        throw new PortletAppException("UNMARSHALL_ERROR",
                                      new Object[] { details[0] },
                                      (Throwable) details[1]);
      } catch (JAXBException je) {
        Object[] details = this.getExceptionDetails(je);
        throw new PortletAppException("JAXB_CONFIG_ERROR",
                                      new Object[] { details[0] },
                                      (Throwable) details[1]);
      } finally {
        textBuff.readUnlock();
        releaseTextBuffer();
      }
      return app;
    } else {
      releaseTextBuffer();
      return null;
    }
  }

  /**
   * The default has version "1.0" and five custom modes in this order: about, config,
   * edit_defaults, preview, print. Each gets its own CustomPortletModeType and PortletModeType.
   */
  private PortletApp getDefaultPortletApp() throws JAXBException {
    ObjectFactory objectFactory = PortletDevelopmentAddin.getObjectFactory();

    PortletApp app = objectFactory.createPortletApp();

    app.setVersion(PORTLET_APP_VERSION);

    // javax.portlet.portlet-mode value="about"    
    CustomPortletModeType cust =
      objectFactory.createCustomPortletModeType();
    PortletModeType mode = objectFactory.createPortletModeType();
    mode.setValue(CUSTOM_MODE_ABOUT);
    cust.setPortletMode(mode);
    app.getCustomPortletMode().add(cust);

    // javax.portlet.portlet-mode value="config"    
    cust =
        objectFactory.createCustomPortletModeType();
    mode = objectFactory.createPortletModeType();
    mode.setValue(CUSTOM_MODE_CONFIG);
    cust.setPortletMode(mode);
    app.getCustomPortletMode().add(cust);

    // javax.portlet.portlet-mode value="edit_defaults"
    cust = objectFactory.createCustomPortletModeType();
    mode = objectFactory.createPortletModeType();
    mode.setValue(CUSTOM_MODE_EDIT_DEFAULTS);
    cust.setPortletMode(mode);
    app.getCustomPortletMode().add(cust);

    // javax.portlet.portlet-mode value="preview"
    cust = objectFactory.createCustomPortletModeType();
    mode = objectFactory.createPortletModeType();
    mode.setValue(CUSTOM_MODE_PREVIEW);
    cust.setPortletMode(mode);
    app.getCustomPortletMode().add(cust);

    // javax.portlet.portlet-mode value="print"
    cust = objectFactory.createCustomPortletModeType();
    mode = objectFactory.createPortletModeType();
    mode.setValue(CUSTOM_MODE_PRINT);
    cust.setPortletMode(mode);
    app.getCustomPortletMode().add(cust);

    return app;
  }

  //
  // Returns the error code and message as text, and the linked
  // exception (or the exception itself when none is linked).
  //
  private Object[] getExceptionDetails(JAXBException je) {
    // Code "E1" with message "bad" gives "(E1): bad". A message alone gives ": bad", and if both
    // are empty the result is "".
    SimpleStringBuffer msg = new SimpleStringBuffer();
    String tmp = je.getErrorCode();
    if (tmp != null && tmp.length() > 0)
      msg.append("(").append(tmp).append(")");

    tmp = je.getMessage();
    if (tmp != null && tmp.length() > 0)
      msg.append(": ").append(tmp);

    Throwable t = je.getLinkedException();
    if (t == null)
      t = je;

    return new Object[] { msg.toString(), t };
  }

  /**
   * Returns the same two-element shape as the JAXB overload: message with location, then the
   * cause, or the exception itself when there is no cause.
   */
  private Object[] getExceptionDetails(TransformerException te) {
    Throwable t = te.getCause();
    if (t == null)
      t = te;

    return new Object[] { te.getMessageAndLocation(), t };
  }
}
