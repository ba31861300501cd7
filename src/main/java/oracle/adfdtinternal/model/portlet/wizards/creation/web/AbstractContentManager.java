package oracle.adfdtinternal.model.portlet.wizards.creation.web;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ResourceBundle;

import oracle.adfdtinternal.model.portlet.wizards.creation.util.WebAppLocator;
import oracle.ide.log.LogManager;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.util.Encodings;
import oracle.ide.util.IdeUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.xml.j2ee.war.SessionConfig;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.webdb.utils.SimpleStringBuffer;
import oracle.xml.parser.v2.XMLDocument;

/**
 * Base for helpers that write generated files into IDE nodes and projects. The write methods log
 * failures to the message page instead of throwing, so callers cannot tell whether a file was
 * written.
 */
public abstract class AbstractContentManager {
  
  /** Used to locate the web.xml file in a given project */
  private final WebAppLocator mWebAppLocator = new WebAppLocator();
  
  /**
   * Writes the given content to the file, adds it to the given
   * project and saves it.
   * @param url URL of the file to write
   * @param nodeClass Type of the node being written
   * @param content The actual contents of the node.
   * @param project Project to add the node to
   * @param saveShallow Not used; the file is always saved.
   */
  public void writeTextNode(URL url,
                            Class nodeClass,
                            char[] content,
                            Project project,
                            boolean saveShallow) {
    TextNode node = null;
    TextBuffer buff = null;
    
    try {
      // Get or create the node according to class
      node = (TextNode)NodeFactory.findOrCreate(nodeClass, url);
      
      // Open the node
      node.open();
      
      // Commit the generated source code
      buff = node.acquireTextBuffer();
      // This replaces the entire buffer content, so an existing file is overwritten, not merged.
      buff.read(new CharArrayReader(content));
      
      // Now mark the node as dirty for save later
      node.markDirty(true);
      
      // Now add the node to the external project
      project.add(node, true /* fireEvent */);
      
      // Release the buffer and save the node
      node.releaseTextBuffer();
      // If an exception is thrown before this point, both the buffer release and the save are
      // skipped.
      node.save();
      
    } catch (Exception e) {
      // Any exception, including one from project.add or save, ends up here and is only logged.
      SimpleStringBuffer msg = new SimpleStringBuffer(200);
      msg.append("Failed to write to ").append(url.toExternalForm());
      msg.append(": ").append(e.getClass().getName()).append(": ");
      msg.append(e.getMessage()).append("\n");
      LogManager.getLogManager().getMsgPage().log(msg.toString());
    }
  }
  
  /**
   * Writes the given XML content to the file.
   * @param url URL of the file to write
   * @param nodeClass Type of the node being written
   * @param doc XML document holding the actual contents of the node.
   * @param project Project to add the node to
   * @param saveShallow Not used; the file is always saved.
   */
  public void writeTextNode(URL url, Class nodeClass, XMLDocument doc,
                            Project project, boolean saveShallow) {
    // The document is printed into memory first; if that fails, the error is logged and no file is
    // touched.
    char[] content = null;
    try {
      CharArrayWriter writer = new CharArrayWriter();
      PrintWriter out = new PrintWriter(writer);
      doc.print(out);
      out.flush();
      // Get the chars printed into the CharArrayWriter
      content = writer.toCharArray();
      writer.close();
      out.close();
    } catch (IOException ioe) {
      SimpleStringBuffer msg = new SimpleStringBuffer(100);
      msg.append("IOException occurred writing provider definition: ");
      msg.append(ioe.getMessage());
      LogManager.getLogManager().getMsgPage().log(msg.toString());
      return;
    }
    
    // Hands off to the char[] overload, which replaces the file content and saves it.
    writeTextNode(url, nodeClass, content, project, saveShallow);
  }
  
  /**
   * Adds the java source node from the passed in URL and adds it to the
   * project passed in.
   * @param url URL of the java source code node
   * @param project Project which to which the node will be added.
   */
  protected void writeJavaNode(URL url,
                               Project project) {
    // Only registers and saves the node for the URL; no content is written here.
    JavaSourceNode node = null;
    try {
      node =
          (JavaSourceNode)NodeFactory.findOrCreate(JavaSourceNode.class, url);
      project.add(node, true);
      node.save();
    } catch (Exception e) {
      SimpleStringBuffer msg = new SimpleStringBuffer(100);
      msg.append("Exception occurred commiting java source code: ");
      msg.append(e.getClass().getName()).append(": ");
      msg.append(e.getMessage());
      LogManager.getLogManager().getMsgPage().log(msg.toString());
    }
  }
  /**
   * Returns a String containing the IDE's character encoding, falling back
   * to the JVM's file encoding when the IDE uses "default".
   */
  protected String getCharacterEncoding(Project project) {
    // A null encoding is returned unchanged. The value "default", in any letter case, is replaced
    // by the JVM's file.encoding converted to its IANA name.
    String encoding = IdeUtil.getIdeIanaEncoding();
    if ((encoding != null) && (encoding.equalsIgnoreCase("default"))) {
      encoding = System.getProperty("file.encoding");
      encoding = Encodings.convertJdk2IanaEncoding(encoding);
    }
    return encoding;
  }
  
  /**
   * Finds or creates the web.xml (WebApp) node. Null when it cannot be found, created or read.
   */
  protected Object[] findOrCreateWebXML(Project proj,
                                        String webAppVersion) {
    WebAppNode webAppNode = null;
    WebApp webApp = null;
    try {
      
      // Only the exact string "2.3" selects the 2.3 DTD; any other value, null included, selects
      // the 2.4 schema.
      String descriptorVersion = null;
      if ("2.3".equals(webAppVersion))
        descriptorVersion = "http://java.sun.com/dtd/web-app_2_3.dtd";
      else
        descriptorVersion = "http://java.sun.com/xml/ns/j2ee/web-app_2_4.xsd";
      
      webAppNode = WebAppNode.findOrCreateIn(proj, 
                                             descriptorVersion,
                                             false,
                                             false);
      webAppNode.open();
      webApp = webAppNode.getWebApp();
      
    } catch (Exception e) {
      LogManager.getLogManager().getMsgPage().log("Error finding web.xml: " +
                                           e.getClass().getName() + ": " +
                                           e.getMessage());
      return null;
    }
    
    // Defaults are applied only to a newly created web.xml; an existing one keeps its display
    // name, description and session timeout.
    if ( webAppNode.isNew() ) {
        ResourceBundle b = PortletWizard.getResource();

        //setup default attribute values
        webApp.setDisplayName(b.getString("WEB_XML_DISP_NAME" ));
        webApp.setDescription(b.getString("WEB_XML_GEN_BY" ));

        //set default session-timeout
        SessionConfig sessionConfig = webApp.createSessionConfig();
        // session-timeout in web.xml is measured in minutes, so this sets 50 minutes.
        sessionConfig.setSessionTimeout( new Integer(50) );
        webApp.setSessionConfig( sessionConfig );
    }
   
    // Element 0 is the WebAppNode and element 1 is its WebApp; callers cast by position.
    return new Object[] { webAppNode, webApp };
  }
}
