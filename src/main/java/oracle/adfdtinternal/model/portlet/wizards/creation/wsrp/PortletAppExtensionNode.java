package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.util.ValidationEventCollector;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.portlet.server.containerimpl.meta.ext.ObjectFactory;
import oracle.portlet.server.containerimpl.meta.ext.PortletAppExtension;
import oracle.webdb.utils.SimpleStringBuffer;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Node for WEB-INF/oracle-portlet.xml. It caches the parsed PortletAppExtension against the text
 * buffer's change id.
 */
public class PortletAppExtensionNode extends XMLSourceNode
{
    public static final String EXT_FILE_NAME = "oracle-portlet.xml";
    public static final String NAMESPACE_URI =
        "http://xmlns.oracle.com/portlet/oracle-portlet-app";
    public static final String ROOT_ELEMENT = "portlet-app-extension";
    public static final String JAXB_CTX_PATH =
        "oracle.portlet.server.containerimpl.meta.ext";
    private static final String SCHEMA_LOCATION = "./oracle-portlet-app.xsd";
    private static final String SAX_NAMESPACE_PREFIX_FEATURE =
        "http://xml.org/sax/features/namespace-prefixes";
    private PortletAppExtension mPortletAppExtension = null;
    /**
     * Starts at -1, so the first call parses unless the buffer's change id is also -1.
     */
    private int mChangeId = -1;
    public PortletAppExtensionNode()
    {
    }

    public int getCategory()
    {
        return 1;
    }

    /**
     * Get the portlet application extension descriptor containing portlet
     * application meta data.
     * @return the portlet application extension descriptor.
     */
    public PortletAppExtension getPortletAppExtension()
        throws PortletAppException, JAXBException
    {
        if (!isOpen())
        {
            try
            {
                open();
            }
            catch (IOException ioe)
            {
                throw new PortletAppException("Unable to open node.");
            }
        }

        // Get buffer for changeId check up.
        TextBuffer textBuff = acquireTextBuffer();

        // We're going to need to unmarshal the content if the change id has
        // changed.
        try
        {
            if (textBuff.getChangeId() != mChangeId)
            {
                mPortletAppExtension = unmarshall();
            }
        }
        finally
        {
            releaseTextBuffer();
        }

        // Buffer may be uninitialized or empty.
        if (mPortletAppExtension == null)
        {
            mPortletAppExtension = getDefaultPortletAppExtension();
        }

        return mPortletAppExtension;
    }

    /**
     * Commit the given portlet application extension descriptor to
     * the PortletAppExtensionNode.
     * @param appEx the portlet application extension descriptor.
     */
    public void commitPortletAppExtension(PortletAppExtension appEx)
        throws PortletAppException
    {
        // Order is lock, load the marshalled XML, mark dirty, unlock, release, then save. save
        // runs after the write lock is dropped; a failed marshal or read still unlocks and
        // releases.
        TextBuffer buff = null;
        try
        {
            buff = acquireTextBuffer();

            // Have to lock the text buffer for writing.
            buff.writeLock();
            try
            {
                buff.read(new CharArrayReader(marshall(appEx)));
                markDirty(true);
            }
            finally
            {
                buff.writeUnlock();
                releaseTextBuffer();
            }
            save();
        }
        catch (IOException ioe)
        {
            // An IOException from reading or saving is wrapped, with its message as the argument.
            throw new PortletAppException("NODE_WRITE_ERROR",
                    new Object[] {ioe.getMessage()}, ioe);
        }
    }

    /**
     * Find or create the PortletAppExtensionNode for the oracle-portlet.xml
     * in the WEB-INF directory of the given project.
     * @param project The Project to search
     */
    public static PortletAppExtensionNode findOrCreateIn(Project project)
        throws PortletAppException
    {
        // Path is the HTML root, then WEB-INF, then oracle-portlet.xml. newDirURL marks WEB-INF as
        // a directory so the file name resolves inside it.
        J2eeSettings settings = J2eeSettings.getInstance(project);
        URL url = settings.getHtmlRootDirectory();

        url = URLFactory.newDirURL(url, "WEB-INF");
        url = URLFactory.newURL(url, EXT_FILE_NAME);

        try
        {
            // Reflection failures while creating the node both map to PORTLETAPPNODE_ERR.
            return (PortletAppExtensionNode) NodeFactory.findOrCreate(PortletAppExtensionNode.class, url);
        }
        catch (InstantiationException ie)
        {
            throw new PortletAppException("PORTLETAPPNODE_ERR", ie);
        }
        catch (IllegalAccessException ae)
        {
            throw new PortletAppException("PORTLETAPPNODE_ERR", ae);
        }
    }

    /**
     * Unmarshall the xml content from the text buffer.
     */
    private PortletAppExtension unmarshall() throws PortletAppException
    {
        TextBuffer textBuff = acquireTextBuffer();
        // A null or empty buffer yields null; the caller then falls back to a default descriptor.
        if (textBuff != null && textBuff.getLength() > 0)
        {
            PortletAppExtension app = null;
            try
            {
                textBuff.readLock();
                String content = textBuff.getString(0, textBuff.getLength());
                Reader in = new StringReader(content);

                // Setup the SAX parser.
                SAXParserFactory spf = SAXParserFactory.newInstance();
                // JAXB binds elements by namespace, so the parser must report namespace URIs.
                spf.setNamespaceAware(true);
                spf.setValidating(false);
                // Do not resolve external entities, where the parser allows it.
                try
                {
                    spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                }
                catch (Exception unsupported)
                {
                    // The parser does not support these features.
                }
                // We are doing namespace-based unmarshalling.  Setting the
                // namespace-prefixes feature to false tells the sax driver
                // not to report "xmlns" attributes as namespace declarations.
                spf.setFeature(SAX_NAMESPACE_PREFIX_FEATURE, false);
                // The features must be set before newSAXParser, or the reader is built without
                // them.
                XMLReader reader = spf.newSAXParser().getXMLReader();

                // Construct SAXSource.
                SAXSource source = new SAXSource(reader, new InputSource(in));
                JAXBContext ctx =
                    PortletDevelopmentAddin.getExtensionJAXBContext();
                Unmarshaller unmarshaller = ctx.createUnmarshaller();

                // The collector replaces the default handler. Warnings and errors are recorded and
                // unmarshalling goes on; a fatal error still stops it.
                ValidationEventCollector events =
                    new ValidationEventCollector();
                unmarshaller.setEventHandler(events);

                app = (PortletAppExtension) unmarshaller.unmarshal(source);
                // Recorded only after a successful unmarshal, so a failed parse is tried again on
                // the next call.
                mChangeId = textBuff.getChangeId();
            }
            catch (IndexOutOfBoundsException iobe)
            {
                throw new PortletAppException("TXT_BUFFER_ERR", iobe);
            }
            catch (SAXException se)
            {
                throw new PortletAppException("JAXP_CONFIG_ERROR",
                        new Object[] {se.getMessage()}, se);
            }
            catch (ParserConfigurationException pe)
            {
                throw new PortletAppException("JAXP_CONFIG_ERROR",
                        new Object[] {pe.getMessage()}, pe);
            }
            catch (UnmarshalException ume)
            {
                Object[] details = getExceptionDetails(ume);
                throw new PortletAppException("UNMARSHALL_ERROR",
                        new Object[] {details[0]}, (Throwable) details[1]);
            }
            catch (JAXBException je)
            {
                Object[] details = getExceptionDetails(je);
                throw new PortletAppException("JAXB_CONFIG_ERROR",
                        new Object[] {details[0]}, (Throwable) details[1]);
            }
            finally
            {
                // Always unlock and release the buffer.
                textBuff.readUnlock();
                releaseTextBuffer();
            }

            return app;
        }
        releaseTextBuffer();
        return null;
    }

    /**
     * Transform the given PortletAppExtension into xml content.
     */
    private char[] marshall(PortletAppExtension app) throws PortletAppException
    {
        try
        {
            JAXBContext ctx = PortletDevelopmentAddin.getExtensionJAXBContext();
            Marshaller m = ctx.createMarshaller();
            // Writes the pair NAMESPACE_URI SCHEMA_LOCATION as the xsi:schemaLocation value.
            m.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, NAMESPACE_URI + " " + SCHEMA_LOCATION);
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

            CharArrayWriter writer = new CharArrayWriter();
            m.marshal(app, writer);
            writer.flush();
            return writer.toCharArray();
        }
        catch (MarshalException me)
        {
            Object[] details = getExceptionDetails(me);
            throw new PortletAppException("MARSHALL_ERROR",
                    new Object[] {details[0]}, (Throwable) details[1]);
        }
        catch (JAXBException je)
        {
            Object[] details = getExceptionDetails(je);
            throw new PortletAppException("JAXB_CONFIG_ERROR",
                    new Object[] {details[0]}, (Throwable) details[1]);
        }
    }

    /**
     * Return the default PortletAppExtension.
     */
    private PortletAppExtension getDefaultPortletAppExtension()
        throws JAXBException
    {
        // A new, empty descriptor. It is not written to the buffer until it is committed.
        ObjectFactory of = PortletDevelopmentAddin.getExtensionObjectFactory();
        return of.createPortletAppExtension();
    }

    // Helper method for extracting the message and cause of a
    // JAXBException.
    private Object[] getExceptionDetails(JAXBException je)
    {
        SimpleStringBuffer msg = new SimpleStringBuffer();
        String tmp = je.getErrorCode();
        if (tmp != null && tmp.length() > 0)
        {
            msg.append("(").append(tmp).append(")");
        }
        tmp = je.getMessage();
        if (tmp != null && tmp.length() > 0)
        {
            msg.append(": ").append(tmp);
        }
        Throwable t = je.getLinkedException();
        if (t == null)
        {
            t = je;
        }
        return new Object[] {msg.toString(), t};
    }
}
