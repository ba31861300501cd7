package oracle.adfdtinternal.model.portlet.wizards.creation.web;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ResourceBundle;

import oracle.ide.log.LogManager;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.portal.provider.v2.ProviderDefinition;
import oracle.webdb.provider.v2.adapter.ResourceServlet;
import oracle.webdb.provider.v2.adapter.SOAPServlet;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/**
 * This class is responsible for generating the contents of a new provider
 * as well as adding the appropriate entries in the web.xml file.
 */   
public class ProviderContentManager extends AbstractContentManager
{
    /**
     * The servlet name to register in the web deployment descriptor
     * for the SOAP servlet.
     */
    private static final String SOAP_SERVLET_NAME =
        "SOAPServlet"; //$NON-NLS-1$

    /** The description for the SOAP servlet. */
    private static final String SOAP_SERVLET_DESC =
        "Extended Portal SOAP Server"; //$NON-NLS-1$

    /** First servlet mapping name. */
    private static final String MAPPING_1 = "/providers"; //$NON-NLS-1$

    /** Second servlet mapping name. */
    private static final String MAPPING_2 = "/providers/*"; //$NON-NLS-1$

    /** The servlet name to register in the web deployment descriptor. */
    private static final String RESOURCE_SERVLET_NAME =
      "ResourceServlet"; //$NON-NLS-1$

    /** The description for the ResourceServlet. */
    private static final String RESOURCE_SERVLET_DESC =
      "Image resource server"; //$NON-NLS-1$

    /** The ResourceServlet servlet mapping. */
    private static final String RESOURCE_SERVLET_MAPPING =
      "/pdkresource/*"; //$NON-NLS-1$

    /** The ResourceServlet servlet context. */
    private static final String RESOURCE_SERVLET_CONTEXT =
      "/pdkresource"; //$NON-NLS-1$

    /** The active project. */
    private Project mProject = null;

    /** The model for the provider being created. */
    private ProviderModel mModel = null;

    /**
     * The URL of the WEB-INF/deployment directory, where .properties are
     * stored.
     */
    private URL mDeploymentDir = null;

    /**
     * The URL of the WEB-INF/providers directory, where provider.xml
     * files are stored.
     */
    private URL mProvidersDir = null;

    /** The URL to the definition file for the provider. */
    private URL mDefinitionUrl = null;

    /** The URL of the properties file for the provider. */
    private URL mPropsUrl = null;

    /**
     * Creates a new instance of ProviderContentManager.
     * 
     * @param model The Provider model to use to generate the content
     * @param project The active project
     */
    public ProviderContentManager(ProviderModel model, Project project)
    {
        mProject = project;
        mModel = model;

        // Determine paths to important directories
        J2eeSettings settings = J2eeSettings.getInstance(mProject);
        URL htmlRootUrl = settings.getHtmlRootDirectory();
        // WEB-INF is resolved under the project's HTML root. The constructor only computes URLs;
        // directories are created later by mkdirs, when a file is actually written.
        URL webInfDir = URLFactory.newDirURL(htmlRootUrl, "WEB-INF"); //$NON-NLS-1$
        mDeploymentDir = URLFactory.newDirURL(webInfDir, "deployment"); //$NON-NLS-1$
        mProvidersDir = URLFactory.newDirURL(webInfDir, "providers"); //$NON-NLS-1$
    }

    /**
     * Adds the necessary servlet entries to the webapp for the module.
     * 
     * @param webAppVersion the version of the webapp element in web.xml
     */
    public void addWebXMLEntries(String webAppVersion)
        throws InstantiationException, IOException, DeployException,
        IllegalAccessException
    {
        // Check to see if we need to generate XML
        if (!mModel.getGenerateXML())
        {
            // The same flag that controls provider.xml generation also controls web.xml, so
            // turning it off skips servlet registration entirely.
            return;
        }

        // Element 0 is the WebAppNode to commit and element 1 is its WebApp model. A null result
        // means web.xml is left unchanged.
        Object[] webAppInfo = findOrCreateWebXML(mProject, webAppVersion);

        if (webAppInfo == null)
        {
            return;
        }

        WebAppNode webAppNode = (WebAppNode) webAppInfo[0];
        WebApp webApp = (WebApp) webAppInfo[1];

        // Now add the SOAP servlet that renders the provider
        Servlet soapServlet = webApp.findServlet(SOAP_SERVLET_NAME);

        if (soapServlet == null)
        {
            // Only the SOAPServlet class name goes into web.xml. If the class cannot be loaded, a
            // NoClassDefFoundError escapes before web.xml is changed.
            soapServlet =
                    webApp.addServlet(SOAP_SERVLET_NAME,
                                      SOAPServlet.class.getName(),
                                      false);
            soapServlet.setDescription(SOAP_SERVLET_DESC);
            // The init parameter is set only on a newly created servlet. An existing SOAPServlet
            // keeps whatever init parameters it already has.
            soapServlet.addInitParam("resourceServletMapping",
                                     RESOURCE_SERVLET_CONTEXT);
        }
        else
        {
            // An existing SOAPServlet entry keeps its other settings, but its description and
            // class are overwritten so they always match this provider.
            soapServlet.setDescription(SOAP_SERVLET_DESC);
            soapServlet.setServletClass(SOAPServlet.class.getName());
        }

        // Add the servlet mappings if the servlet has none
        if (webApp.findServletMapping(SOAP_SERVLET_NAME) == null)
        {
            webApp.addServletMapping(SOAP_SERVLET_NAME, MAPPING_1);
            webApp.addServletMapping(SOAP_SERVLET_NAME, MAPPING_2);
        }

        // Add the ResourceServlet
        Servlet resourceServlet = webApp.findServlet(RESOURCE_SERVLET_NAME);

        if (resourceServlet == null)
        {
            resourceServlet =
                    webApp.addServlet(RESOURCE_SERVLET_NAME,
                                      ResourceServlet.class.getName(),
                                      false);
            // An existing ResourceServlet entry is left exactly as found; only a newly added one
            // gets a description.
            resourceServlet.setDescription(RESOURCE_SERVLET_DESC);
        }

        // Add the mapping if it does not exist
        if (webApp.findServletMapping(RESOURCE_SERVLET_NAME) == null)
        {
            // The mapping is added only when the servlet has none, so a mapping already present in
            // web.xml is kept.
            webApp.addServletMapping(RESOURCE_SERVLET_NAME,
                                     RESOURCE_SERVLET_MAPPING);
        }

        // Commit the file
        webAppNode.commit();

        // The node is committed first and then added to the project only if it is not already a
        // child, so repeated calls do not add it twice.
        if (!mProject.containsChild(webAppNode))
        {
            mProject.add(webAppNode, true);
        }
    }

    /**
     * Adds a default provider.xml file to start the new provider.
     * 
     * @return The URL of the new file, or the existing file
     */
    public URL addDefinitionEntries()
    {
        LogManager logManager = LogManager.getLogManager();

        // Check to see if we need to generate the provider.xml
        if (!mModel.getGenerateXML())
        {
            // Returns null when generation is off, so callers must allow for a null URL.
            logManager.getMsgPage().log("Skipping generation of provider.xml\n");
            
            return null;
        }

        // Check to see if we've been called before
        if (mDefinitionUrl != null)
        {
            // The URL is computed once and reused, so later calls skip the existence check and
            // never write the file a second time. The generate flag is still checked first, so a
            // later call can return null.
            return mDefinitionUrl;
        }

        // Build paths
        String lowerName = mModel.getName().toLowerCase().trim();
        URL defDir = URLFactory.newURL(mProvidersDir, lowerName);
        // The URL is cached before the existence check, so an existing file is also remembered and
        // returned on later calls.
        mDefinitionUrl = URLFactory.newURL(defDir,
                                           mModel.getDefinitionFilename());

        // Check to see if file exists
        if (URLFileSystem.exists(mDefinitionUrl))
        {
            logManager.getMsgPage().log("Existing provider.xml found\n");
            
            return mDefinitionUrl;
        }

        logManager.getMsgPage().log("Generating provider.xml\n");
                
        // ensure directory exists
        URLFileSystem.mkdirs(defDir);
        
        ProviderDefinition provDef = mModel.getProviderDefinition();

        // Build the definition document and write it out
        XMLDocument doc = generateProviderDefinition(provDef);
        // The file is written through a ProviderDefinitionNode.
        writeTextNode(mDefinitionUrl,
                      ProviderDefinitionNode.class,
                      doc, mProject, false);

        return mDefinitionUrl;
    }

    /**
     * Adds the entry to the base deployment directory along with a new
     * properties file for the service if requested.
     * 
     * @return The URL of the properties file added, null if the file was
     * not added
     */
    public URL addDeploymentEntry()
    {
        LogManager logManager = LogManager.getLogManager();
        
        // Properties generation has its own flag, independent of the XML flag used for
        // provider.xml and web.xml.
        if (!mModel.getGenerateProperties())
        {
            logManager.getMsgPage().log("Skipping deployment file generation\n");
            
            return null;
        }

        // As with the definition URL, the first computed URL is reused, and the file is written at
        // most once per instance.
        if (mPropsUrl != null)
        {
            return mPropsUrl;
        }

        String lowerName = mModel.getName().toLowerCase().trim();

        // Create the new properties file
        mPropsUrl = URLFactory.newURL(mDeploymentDir,
                                      lowerName + ".properties"); //$NON-NLS-1$

        // Check to see if file exists
        if (URLFileSystem.exists(mPropsUrl))
        {
            logManager.getMsgPage().log("Found existing deployment entry\n");
            
            return mPropsUrl;
        }

        // We need to add the properties file
        logManager.getMsgPage().log("Generating deployment entry\n");
                
        // Ensure the directory exists
        URLFileSystem.mkdirs(mDeploymentDir);

        // Save the properties file as a text node
        CharArrayWriter writer = new CharArrayWriter();
        PrintWriter out = new PrintWriter(writer);
        // Values are concatenated as is, so a null class name is written as the text null.
        out.println("serviceClass=" + //$NON-NLS-1$
                    mModel.getServiceClass());
        out.println("loaderClass=" + mModel.getLoaderClass()); //$NON-NLS-1$
        out.println("showTestPage=" + mModel.showTestPage()); //$NON-NLS-1$
        // This path is written relative to WEB-INF and mirrors the providers directory layout. For
        // example, the name Sample gives definition=providers/sample/provider.xml.
        out.println("definition=providers/" + //$NON-NLS-1$
                    lowerName + '/' + "provider.xml"); //$NON-NLS-1$
        out.println("autoReload=" + mModel.autoReload()); //$NON-NLS-1$
        // All printed text must be in the CharArrayWriter before toCharArray is called.
        out.flush();

        // Get a char array
        char[] content = writer.toCharArray();
        // The content has already been copied out, so closing both writers here loses nothing.
        writer.close();
        out.close();

        // Write out the content
        writeTextNode(mPropsUrl,
                      TextNode.class,
                      content, mProject, false);

        // See if there's a default deployment properties file
        URL defaultDeployFile =
            URLFactory.newURL(mDeploymentDir, "_default.properties"); //$NON-NLS-1$

        // The default file gets the same content as this provider's properties file, and only when
        // none exists yet. So the first provider generated into this directory supplies the
        // defaults, and later providers never overwrite them.
        if (!URLFileSystem.exists(defaultDeployFile))
        {
            logManager.getMsgPage().log("Generating default deployment file\n");
            
            // We need to add the default .properties file
            writeTextNode(defaultDeployFile,
                          TextNode.class,
                          content, mProject, false);
        }

        return mPropsUrl;
    }

    /**
     * Adds an index.jsp to the project if we are allowed
     * and an index.jsp does not already exist.
     */
    public void generateIndexJSP()
    {
        LogManager logManager = LogManager.getLogManager();
        
        J2eeSettings settings = J2eeSettings.getInstance(mProject);
        URL root = settings.getHtmlRootDirectory();
        URL url = URLFactory.newURL(root, "index.jsp"); //$NON-NLS-1$

        // An existing index.jsp is never overwritten. The same log message covers both the
        // disabled case and the already-present case.
        if (!mModel.getGenerateIndex() || URLFileSystem.exists(url))
        {
            logManager.getMsgPage().log("Skipping index.jsp generation\n");
            
            return;
        }

        logManager.getMsgPage().log("Generating index.jsp\n");
            
        // Load the string resources
        ResourceBundle res = PortletWizard.getResource();

        // Write content to an in-memory buffer
        CharArrayWriter writer = new CharArrayWriter();
        PrintWriter out = new PrintWriter(writer);

        out.print("<%@ page contentType=\"text/html; charset="); //$NON-NLS-1$
        // The page directive's charset is taken from the project's encoding, so the JSP declares
        // the same encoding it is written in.
        out.print(getCharacterEncoding(mProject));
        out.println("\""); //$NON-NLS-1$
        out.println("         " + //$NON-NLS-1$
                    "import=\"java.io.File, java.io.FilenameFilter\""); //$NON-NLS-1$
        out.println("%>"); //$NON-NLS-1$
        out.println(""); //$NON-NLS-1$
        out.println("<html>"); //$NON-NLS-1$
        out.println("<head>"); //$NON-NLS-1$
        out.println("<title>"); //$NON-NLS-1$
        out.println(res.getString("INDEX_TITLE"));
        out.println("</title>"); //$NON-NLS-1$
        out.print("<body style=\"font-family:Arial,Helvetica,Geneva;"); //$NON-NLS-1$
        out.println("sans-serif;\">"); //$NON-NLS-1$
        out.println("<table border=\"0\" width=\"50%\">"); //$NON-NLS-1$
        out.println("<tr>"); //$NON-NLS-1$
        out.println("<td>"); //$NON-NLS-1$
        out.println("<h1 style=\"font-family:Arial,Helvetica,sans-serif;"); //$NON-NLS-1$
        out.println("font-size:170%;color:#336699;"); //$NON-NLS-1$
        out.println("background-color:#ffffff;"); //$NON-NLS-1$
        out.println("border: solid #cccc99;"); //$NON-NLS-1$
        out.println("border-width:0px 0px 2px 0px;"); //$NON-NLS-1$
        out.println("width:100%\">"); //$NON-NLS-1$
        out.println(res.getString("INDEX_H1"));
        out.println("</h1>"); //$NON-NLS-1$
        out.println("</td></tr>"); //$NON-NLS-1$
        out.println("<tr><td>&nbsp;&nbsp;</td></tr>"); //$NON-NLS-1$
        out.println("<tr><td>"); //$NON-NLS-1$
        out.println(res.getString("INDEX_PARA"));
        out.println("</td></tr>"); //$NON-NLS-1$
        out.println("</table>"); //$NON-NLS-1$
        out.println("<%"); //$NON-NLS-1$
        out.println("   String server = null;"); //$NON-NLS-1$
        out.println("   {"); //$NON-NLS-1$
        out.println("       StringBuffer buff = new StringBuffer();"); //$NON-NLS-1$
        out.println("       buff.append(request.getScheme()).append(\"://\");"); //$NON-NLS-1$
        out.println("       buff.append(request.getServerName()).append(\":\");"); //$NON-NLS-1$
        out.println("       buff.append(request.getServerPort());"); //$NON-NLS-1$
        out.println("       buff.append(request.getContextPath());"); //$NON-NLS-1$
        out.println("       buff.append(\"/providers/\");"); //$NON-NLS-1$
        out.println("       server = buff.toString();"); //$NON-NLS-1$
        out.println("   }"); //$NON-NLS-1$
        out.print("   String deployDirName = application.getRealPath("); //$NON-NLS-1$
        out.println("\"/WEB-INF/deployment\");"); //$NON-NLS-1$
        out.println("   File deployDir = new File(deployDirName);"); //$NON-NLS-1$
        out.print("   File[] deploymentFiles = deployDir.listFiles("); //$NON-NLS-1$
        out.println("new FilenameFilter()"); //$NON-NLS-1$
        out.println("       {"); //$NON-NLS-1$
        out.println("           public boolean accept(File dir, String name)"); //$NON-NLS-1$
        out.println("           {"); //$NON-NLS-1$
        out.println("               if (name != null &&"); //$NON-NLS-1$
        out.println("                   name.endsWith(\".properties\") &&"); //$NON-NLS-1$
        // Files starting with _default are left out, so the shared defaults file written by
        // addDeploymentEntry is not listed as a service.
        out.println("                   !name.startsWith(\"_default\"))"); //$NON-NLS-1$
        out.println("               {"); //$NON-NLS-1$
        out.println("                   return true;"); //$NON-NLS-1$
        out.println("               }"); //$NON-NLS-1$
        out.println("               return false;"); //$NON-NLS-1$
        out.println("           }"); //$NON-NLS-1$
        out.println("       });"); //$NON-NLS-1$
        out.println("%>"); //$NON-NLS-1$
        out.println("<blockquote>"); //$NON-NLS-1$
        out.println("<table border=\"0\" cellpadding=\"1\" cellspacing=\"1\">"); //$NON-NLS-1$
        out.println("<tr>"); //$NON-NLS-1$
        out.println("<td style=\"font-family:Arial,sans-serif;font-size:12pt;"); //$NON-NLS-1$
        out.println("            font-weight:bold;color:#336699;"); //$NON-NLS-1$
        out.println("            background-color:#cccc99\">"); //$NON-NLS-1$
        out.println(res.getString("INDEX_REGURL"));
        out.println("</td>"); //$NON-NLS-1$
        out.println("<td style=\"background-color:#f7f7e7;\">&nbsp;&nbsp;</td>"); //$NON-NLS-1$
        out.println("<td style=\"background-color:#f7f7e7;\"><%= server %>"); //$NON-NLS-1$
        out.println("</td></tr></table></blockquote>"); //$NON-NLS-1$
        out.println("<blockquote>"); //$NON-NLS-1$
        out.println("<table border=\"0\" cellpadding=\"1\" cellspacing=\"1\">"); //$NON-NLS-1$
        out.println("<tr>"); //$NON-NLS-1$
        out.println("<th style=\"font-family:Arial,sans-serif;font-size:12pt;"); //$NON-NLS-1$
        out.println("            font-weight:bold;color:#336699;"); //$NON-NLS-1$
        out.println("            background-color:#cccc99\">"); //$NON-NLS-1$
        out.println(res.getString("INDEX_SERVNAME"));
        out.println("</th></tr>"); //$NON-NLS-1$
        out.println("<%"); //$NON-NLS-1$
        out.println("    String fileName = null;"); //$NON-NLS-1$
        out.println("    String name = null;"); //$NON-NLS-1$
        // Each deployment file becomes one table row, listed in the order returned by listFiles.
        out.println("    for (int i = 0; i < deploymentFiles.length; i++)"); //$NON-NLS-1$
        out.println("    {"); //$NON-NLS-1$
        out.println("        fileName = deploymentFiles[i].getName();"); //$NON-NLS-1$
        // The service name is the file name up to ".properties". For example, sample.properties
        // gives sample, and the link becomes server + "sample".
        out.print("        name = fileName.substring(0, fileName.indexOf"); //$NON-NLS-1$
        out.println("(\".properties\"));"); //$NON-NLS-1$
        out.println("%>"); //$NON-NLS-1$
        out.println("<tr>"); //$NON-NLS-1$
        // Rows alternate background colours by index parity: even rows are tinted and odd rows are
        // white.
        out.print("<td style=\"background-color:<%= (i%2 == 0 ? \"#f7f7e7\""); //$NON-NLS-1$
        out.println(" : \"#ffffff\")%>\">"); //$NON-NLS-1$
        out.println("<a href=\"<%= server + name %>\"><%= name %></a>"); //$NON-NLS-1$
        out.println("</td></tr>" + //$NON-NLS-1$
                    "<% } %>"); //$NON-NLS-1$
        out.println("</table></blockquote>" + //$NON-NLS-1$
                    "</body></html>"); //$NON-NLS-1$
        out.flush();

        // Get a char array
        char[] content = writer.toCharArray();
        writer.close();
        out.close();

        // Write out the content
        writeTextNode(url,
                      JspSourceNode.class, content,
                      mProject, false);
    }

    /**
     * Creates the default provider definition.
     * 
     * @param provDef the ProviderDefinition from which to build the XML
     * @return XMLDocument which is filled with xml representing the provider
     * definition
     */
    private XMLDocument generateProviderDefinition(ProviderDefinition provDef)
    {
        XMLDocument doc = new XMLDocument();

        // Here are the settings for the XML prolog
        doc.setVersion("1.0"); //$NON-NLS-1$
        doc.setEncoding("UTF-8"); //$NON-NLS-1$

        // This adds the processing instruction
        ProcessingInstruction procInst =
            doc.createProcessingInstruction("providerDefinition", //$NON-NLS-1$
                                            "version=\"3.1\""); //$NON-NLS-1$
        // The processing instruction is appended before the root element, so it precedes the
        // provider element in document order.
        doc.appendChild(procInst);

        // Start of provider
        Element rootEl = doc.createElement("provider"); //$NON-NLS-1$
        // Add the class attribute
        Attr attrib = doc.createAttribute("class"); //$NON-NLS-1$
        // This is the runtime class of the definition object, so a subclass writes its own name
        // rather than ProviderDefinition.
        attrib.setValue(provDef.getClass().getName());
        rootEl.setAttributeNode(attrib);

        // Add the session element
        Element sessionEl = doc.createElement("session"); //$NON-NLS-1$
        Text sessionTxt =
            doc.createTextNode(String.valueOf(provDef.getHasSession()));
        sessionEl.appendChild(sessionTxt);
        rootEl.appendChild(sessionEl);

        // Add the passAllUrlParams element
        Element urlParamsEl = doc.createElement("passAllUrlParams"); //$NON-NLS-1$
        Text urlParamsTxt =
            doc.createTextNode(String.valueOf(provDef.getPassAllUrlParams()));
        urlParamsEl.appendChild(urlParamsTxt);
        rootEl.appendChild(urlParamsEl);

        // Finally add the provider element in
        doc.appendChild(rootEl);

        return doc;
    }
}
