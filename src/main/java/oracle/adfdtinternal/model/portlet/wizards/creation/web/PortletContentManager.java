/*
 * Generates the renderer files a portlet needs and records the portlet in a provider definition
 * XML document. generateRenderers walks render modes 1 to 8. For each implemented mode it writes a
 * JSP or HTML page into the portlet's htdocs directory, or builds Java source for a
 * BaseManagedRenderer subclass or an HttpServlet; a servlet is also registered in web.xml.
 * addDefinitionEntries parses the provider definition, appends one portlet element that describes
 * the same modes, parameters and events, and writes the document back. Both paths rely on the
 * model, project and htdocs directory set by the constructor. The Java paths assign mSourceFactory
 * before calling the block-building helpers that depend on it.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.net.URL;

import oracle.adfdtinternal.model.portlet.wizards.creation.util.GeneratorUtils;
import oracle.ide.Ide;
import oracle.ide.log.LogManager;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.portal.provider.v2.DefaultEventDefinition;
import oracle.portal.provider.v2.DefaultParameterDefinition;
import oracle.portal.provider.v2.DefaultPortletDefinition;
import oracle.portal.provider.v2.EventDefinition;
import oracle.portal.provider.v2.ParameterDefinition;
import oracle.portal.provider.v2.PortletDefinition;
import oracle.portal.provider.v2.PortletException;
import oracle.portal.provider.v2.PortletNotFoundException;
import oracle.portal.provider.v2.http.HttpCommonConstants;
import oracle.portal.provider.v2.personalize.NameValuePersonalizationObject;
import oracle.portal.provider.v2.personalize.PrefStorePersonalizationManager;
import oracle.portal.provider.v2.preference.FilePreferenceStore;
import oracle.portal.provider.v2.render.PortletRenderRequest;
import oracle.portal.provider.v2.render.PortletRendererUtil;
import oracle.portal.provider.v2.render.RenderManager;
import oracle.portal.provider.v2.render.http.BaseManagedRenderer;
import oracle.portal.provider.v2.render.http.ResourceRenderer;
import oracle.portal.provider.v2.security.AccessControlException;
import oracle.webdb.utils.SimpleStringBuffer;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class PortletContentManager extends AbstractContentManager
{

    /**
     * Derives the htdocs target once, as <HTML root>/htdocs/<portlet name trimmed and
     * lowercased>/. For example, a portlet named " NewsFeed " gives htdocs/newsfeed/. The portlet
     * name must be non-null, because trim is called on it directly.
     */
    public PortletContentManager(PortletModel portletModel, Project project)
    {
        mModel = portletModel;
        mProject = project;
        // generateRendererEl builds resourcePath values with the same trim-and-lowercase rule, so
        // the files written here and the paths in the definition only match while both derivations
        // stay identical.
        String portletDirName = mModel.getPortletDefinition().getName(null);
        portletDirName = portletDirName.trim().toLowerCase();
        J2eeSettings j2eeSettings = J2eeSettings.getInstance(project);
        URL htdocs = URLFactory.newDirURL(j2eeSettings.getHtmlRootDirectory(), "htdocs");
        mHtdocsDir = URLFactory.newDirURL(htdocs, portletDirName);
    }

    /**
     * Each mode index is handed on unchanged. The generators use it to index
     * PortletModel.sModePrefixes and to decide whether the parameter section (mode 1) or the edit
     * section (modes 3 and 5) is emitted. A mode with no model, or one not marked implemented,
     * produces nothing. So does an implementation style outside the four handled cases.
     */
    public void generateRenderers()
    {
        LogManager logManager = LogManager.getLogManager();
        logManager.getMsgPage().log("Generating portlet renderers\n");
        PortletModel.ImplementationStyleModel implementationStyleModel = null;
        // The upper bound of 8 matches the loop in addDefinitionEntries, so both walk the same set
        // of mode models.
        for(int i = 1; i <= 8; i++)
        {
            implementationStyleModel = mModel.getImplementationStyleModel(i);
            if(implementationStyleModel == null || !implementationStyleModel.isImplemented())
                continue;
            switch(implementationStyleModel.getImplStyle())
            {
            case PortletModel.IMPL_STYLE_JSP:
                generateJsp(i, implementationStyleModel);
                break;

            case PortletModel.IMPL_STYLE_SERVLET:
                generateServlet(i, implementationStyleModel);
                break;

            case PortletModel.IMPL_STYLE_HTML:
                generateHtml(i, implementationStyleModel);
                break;

            case PortletModel.IMPL_STYLE_JAVA:
                generateJava(i, implementationStyleModel);
                break;
            }
        }

    }

    /**
     * Appends one new portlet element to the provider definition at definitionUrl and writes the
     * document back through the project. If parsing fails, only an error is logged and the file is
     * not touched.
     */
    public void addDefinitionEntries(URL definitionUrl)
    {
        LogManager logManager = LogManager.getLogManager();
        XMLDocument def = parseProviderDefinition(definitionUrl);
        if(def == null)
        {
            logManager.getMsgPage().log((new StringBuffer()).append("Error occured parsing definition at: ").append(definitionUrl.toExternalForm()).toString());
            return;
        }
        logManager.getMsgPage().log("Adding portlet definition entries\n");
        boolean editImplemented = false;
        // Modes 3 and 5 are the ones setHasPageDeclaration writes as showEdit and showEditDefault.
        // If either is implemented, the portlet needs a preference store in the document and a
        // personalizationManager child.
        PortletModel.ImplementationStyleModel editModel = mModel.getImplementationStyleModel(3);
        PortletModel.ImplementationStyleModel editDefaultModel = mModel.getImplementationStyleModel(5);
        if(editModel.isImplemented() || editDefaultModel.isImplemented())
        {
            editImplemented = true;
            // The store is added before the new portlet is built. ensurePrefstoreExists places it
            // ahead of the first existing portlet, and the new portlet is only appended to the
            // root later.
            ensurePrefstoreExists(def);
        }
        // The id is one more than the largest numeric id already present, so existing portlets
        // keep their ids. For example, ids 1, 4 and 2 give 5.
        int id = findNextPortletId(def);
        PortletDefinition pDef = mModel.getPortletDefinition();
        Element portlet = def.createElement("portlet");
        portlet.setAttribute("class", DefaultPortletDefinition.class.getName());
        Element portletId = def.createElement("id");
        portletId.appendChild(def.createTextNode(String.valueOf(id)));
        portlet.appendChild(portletId);
        // The children of the new portlet come out in this order: id, the fixed simple children,
        // one flag per mode, input parameters, events, the renderer, then the optional
        // personalizationManager.
        setPortletSimpleChildren(def, portlet, pDef);
        Element renderMgr = def.createElement("renderer");
        renderMgr.setAttribute("class", RenderManager.class.getName());
        setRendererSimpleChildren(def, renderMgr);
        PortletModel.ImplementationStyleModel implementationStyleModel = null;
        // Unlike generateRenderers, this loop does not skip unimplemented modes.
        // setHasPageDeclaration writes "false" flags for them, while generateRendererEl returns
        // early for them, so they add no page element.
        for(int i = 1; i <= 8; i++)
        {
            implementationStyleModel = mModel.getImplementationStyleModel(i);
            if(implementationStyleModel == null)
                continue;
            setHasPageDeclaration(def, implementationStyleModel, portlet);
            generateRendererEl(def, portlet, pDef, renderMgr, implementationStyleModel);
        }

        // false selects the element name inputParameter. Event parameters reuse the same helper
        // with true.
        setParameterDefinitions(def, portlet, pDef.getInputParameters(), false);
        setEventDefinitions(def, portlet, pDef);
        // renderMgr was filled with page elements inside the loop above but is attached only now,
        // so it follows the parameter and event elements in the output.
        portlet.appendChild(renderMgr);
        if(editImplemented)
        {
            // The manager uses name-value data, which matches the NameValuePersonalizationObject
            // cast emitted into the generated edit code.
            Element personMgr = def.createElement("personalizationManager");
            personMgr.setAttribute("class", PrefStorePersonalizationManager.class.getName());
            Element dataClass = def.createElement("dataClass");
            dataClass.appendChild(def.createTextNode(NameValuePersonalizationObject.class.getName()));
            personMgr.appendChild(dataClass);
            portlet.appendChild(personMgr);
        }
        // The portlet becomes the last child of the root element, after any preferenceStore
        // inserted earlier.
        def.getDocumentElement().appendChild(portlet);
        writeTextNode(definitionUrl, ProviderDefinitionNode.class, def, mProject, false);
    }

    /**
     * Writes a JSP into the portlet's htdocs directory. An existing file is never overwritten,
     * only reported.
     */
    private void generateJsp(int mode, PortletModel.ImplementationStyleModel styleModel)
    {
        // The file name comes from the style model and is resolved inside the per-portlet htdocs
        // directory computed by the constructor.
        URL jspUrl = URLFactory.newURL(mHtdocsDir, styleModel.getFileName());
        if(URLFileSystem.exists(jspUrl))
        {
            SimpleStringBuffer msg = new SimpleStringBuffer(100);
            msg.append("Existing JSP found at: ");
            msg.append(jspUrl.toExternalForm()).append(". Will not overwrite");
            LogManager.getLogManager().getMsgPage().log(msg.toString());
            return;
        }
        // The parameter table is emitted only for mode 1, and only when the definition returns a
        // non-null parameter array. An empty array still yields the table with just its header
        // row.
        boolean createParameterLookup = mode == 1 && mModel.getPortletDefinition().getInputParameters() != null;
        boolean createEditSection = mode == 3 || mode == 5;
        // The directory is created before the content is built, so the write at the end has a
        // place to land.
        URLFileSystem.mkdirs(mHtdocsDir);
        // The whole page is assembled in memory and handed over as one char array, so nothing is
        // written if building it fails part way.
        CharArrayWriter w = new CharArrayWriter();
        PrintWriter pw = new PrintWriter(w);
        // The charset in the page directive follows the project's character encoding, as returned
        // by getCharacterEncoding.
        pw.print("<%@ page contentType=\"text/html; charset=");
        pw.print(getCharacterEncoding(mProject));
        pw.println("\" %>");
        // The import directives mirror what the scriptlets below use. The optional imports are
        // guarded by the same flags as the sections that need them, so changing one without the
        // other breaks the generated page.
        pw.println(pageImportTag(PortletRenderRequest.class.getName()));
        pw.println(pageImportTag(HttpCommonConstants.class.getName()));
        if(createParameterLookup)
            pw.println(pageImportTag(ParameterDefinition.class.getName()));
        if(createEditSection)
        {
            pw.println(pageImportTag(NameValuePersonalizationObject.class.getName()));
            pw.println(pageImportTag(PortletRendererUtil.class.getName()));
        }
        pw.println("");
        // The generated scriptlet reads the PortletRenderRequest from a request attribute keyed by
        // HttpCommonConstants.PORTLET_RENDER_REQUEST. Every later scriptlet refers to the pReq
        // variable declared here.
        pw.println("<%");
        pw.println("   PortletRenderRequest pReq = (PortletRenderRequest)");
        pw.print("      request.getAttribute(HttpCommonConstants.");
        pw.println("PORTLET_RENDER_REQUEST);");
        pw.println("%>");
        pw.println("");
        // The user name is wrapped by htmlEscapeExpression, so escaping happens when the generated
        // page runs, not now.
        pw.println((new StringBuffer()).append("<P>Hello <%= ").append(htmlEscapeExpression("pReq.getUser().getName()")).append(" %>.</P>").toString());
        pw.print("<P>This is the <b><i>");
        // The mode prefix is inserted as static text, and generateHtml and generateGreeting
        // produce the same sentence for the other styles.
        pw.print(PortletModel.sModePrefixes[mode]);
        pw.println("</i></b> render mode!</P>");
        if(createParameterLookup)
        {
            pw.println("");
            pw.println("<%");
            pw.println("   ParameterDefinition[] params =");
            pw.println("       pReq.getPortletDefinition().getInputParameters();");
            pw.println("%>");
            pw.println("");
            pw.println("<p>This portlet's input parameters are...</p>");
            pw.print("<table align=\"left\" width=\"50%\" ><tr><td><span ");
            pw.print("class=\"PortletHeading1\">Name</span></td><td><span ");
            pw.println("class=\"PortletHeading1\">Value</span></td></tr>");
            pw.println("<%");
            pw.println("   String name = null;");
            pw.println("   String value = null;");
            pw.println("   String[] values = null;");
            // In the generated loop, the values of a parameter are joined with ", ". For example,
            // submitted values "a" and "b" display as "a, b". A parameter with no submitted values
            // shows a fixed notice instead.
            pw.println("   for (int i = 0; i < params.length; i++)");
            pw.println("   {");
            pw.println("       name = params[i].getName();");
            pw.println("       values = pReq.getParameterValues(name);");
            pw.println("       if (values != null)");
            pw.println("       {");
            pw.println("           StringBuffer temp = new StringBuffer();");
            pw.println("           for (int j = 0; j < values.length; j++)");
            pw.println("           {");
            pw.println("               temp.append(values[j]);");
            pw.println("               if (j + 1 != values.length)");
            pw.println("               {");
            pw.println("                   temp.append(\", \");");
            pw.println("               }");
            pw.println("           }");
            pw.println("           value = temp.toString();");
            pw.println("       }");
            pw.println("       else");
            pw.println("       {");
            pw.println("           value = \"No values have been submitted yet.\";");
            pw.println("       }");
            pw.println("%>");
            pw.println("<tr>");
            // Both table cells go through the run-time escape, because parameter names and
            // submitted values reach the page unchanged otherwise.
            pw.println((new StringBuffer()).append("  <td><span class=\"PortletText2\"><%= ").append(htmlEscapeExpression("name")).append(" %></span></td>").toString());
            pw.println((new StringBuffer()).append("  <td><span class=\"PortletText2\"><%= ").append(htmlEscapeExpression("value")).append(" %></span></td>").toString());
            pw.println("</tr>");
            pw.println("<%");
            pw.println("   }");
            pw.println("%>");
            pw.println("</table>");
        }
        if(createEditSection)
        {
            // The form field name is the trimmed, lowercased portlet name plus "_title", so "News"
            // gives "news_title". generateEditMode derives the same name for the Java styles.
            String titleParameterName = mModel.getPortletDefinition().getName(null).toLowerCase().trim();
            titleParameterName = (new StringBuffer()).append(titleParameterName).append("_title").toString();
            pw.println("");
            pw.println("<%-- This page both displays the customization");
            pw.println("     form and processes it. Display the form if ");
            pw.println("     there is no action parameter, process it");
            pw.println("     otherwise --%>");
            pw.println("");
            pw.println("<%");
            pw.print("   String actionParam = PortletRendererUtil.");
            pw.println("getEditFormParameter(pReq);");
            pw.println("   String action = request.getParameter(actionParam);");
            pw.print("   String title = request.getParameter(\"");
            pw.print(titleParameterName);
            pw.println("\");");
            pw.print("   NameValuePersonalizationObject data = ");
            pw.println("(NameValuePersonalizationObject)");
            pw.println("       PortletRendererUtil.getEditData(pReq);");
            pw.println("");
            pw.println("   // Cancel automatically redirects to the page, so");
            pw.println("   // will only recieve OK or APPLY");
            // In the generated page, a non-null action parameter means OK or Apply was submitted.
            // The page stores the title, submits the data and returns before rendering. Otherwise
            // it falls through and shows the form filled with the stored title.
            pw.println("   if (action != null)");
            pw.println("   {");
            pw.println("       data.setPortletTitle(title);");
            pw.println("       PortletRendererUtil.submitEditData(pReq, data);");
            pw.println("       return;");
            pw.println("   }");
            pw.println("");
            pw.println("   // Otherwise just render the form.");
            pw.println("   title = data.getPortletTitle();");
            pw.println("%>");
            pw.println("<table border=\"0\">");
            pw.println("  <tr>");
            pw.println("    <td width=\"20%\">");
            pw.println("      <p align=\"right\">Title:</p>");
            pw.println("    </td>");
            pw.println("    <td width=\"80%\">");
            pw.print("      <input type=\"TEXT\" name=\"");
            pw.print(titleParameterName);
            pw.print("\" ");
            // The attribute value is enclosed in double quotes, which the run-time escape turns
            // into &quot; so a title cannot end the attribute early.
            pw.println((new StringBuffer()).append("value=\"<%= ").append(htmlEscapeExpression("title")).append(" %>\">").toString());
            pw.println("    </td>");
            pw.println("  </tr>");
            pw.println("</table>");
        }
        // The PrintWriter is flushed before toCharArray so that all buffered text has reached the
        // CharArrayWriter. Reading the array first could lose the tail of the page.
        pw.flush();
        char jspContent[] = w.toCharArray();
        w.close();
        pw.close();
        writeTextNode(jspUrl, JspSourceNode.class, jspContent, mProject, false);
    }

    private String htmlEscapeExpression(String expression)
    {
        // Returns Java source text, not an escaped value. The generated code escapes at run time.
        // "&" must be replaced first, otherwise the "&" inside the later "&lt;", "&gt;", "&quot;"
        // and "&#39;" would be escaped a second time. Example: a value a<b&"c is emitted as
        // a&lt;b&amp;&quot;c. String.valueOf makes a null value print as "null" instead of
        // throwing.
        return (new StringBuffer()).append("String.valueOf(").append(expression).append(").replace(\"&\", \"&amp;\").replace(\"<\", \"&lt;\").replace(\">\", \"&gt;\").replace(\"\\\"\", \"&quot;\").replace(\"'\", \"&#39;\")").toString();
    }

    private String pageImportTag(String fullClassName)
    {
        // For example, java.util.List yields <%@ page import="java.util.List" %>.
        return (new SimpleStringBuffer(150)).append("<%@ page import=\"").append(fullClassName).append("\" %>").toString();
    }

    /**
     * Uses the same no-overwrite rule and directory as generateJsp but emits only the mode
     * sentence. The file is registered as a plain TextNode rather than a JSP node.
     */
    private void generateHtml(int mode, PortletModel.ImplementationStyleModel styleModel)
    {
        URL htmlUrl = URLFactory.newURL(mHtdocsDir, styleModel.getFileName());
        if(URLFileSystem.exists(htmlUrl))
        {
            SimpleStringBuffer msg = new SimpleStringBuffer(100);
            msg.append("Existing HTML file found at: ");
            msg.append(htmlUrl.toExternalForm()).append(". Will not overwrite");
            LogManager.getLogManager().getMsgPage().log(msg.toString());
            return;
        }
        URLFileSystem.mkdirs(mHtdocsDir);
        CharArrayWriter w = new CharArrayWriter();
        PrintWriter pw = new PrintWriter(w);
        pw.print("<P>This is the <b><i>");
        pw.print(PortletModel.sModePrefixes[mode]);
        pw.println("</i></b> render mode!</P>");
        pw.flush();
        char htmlContent[] = w.toCharArray();
        w.close();
        pw.close();
        writeTextNode(htmlUrl, TextNode.class, htmlContent, mProject, false);
    }

    private void generateJava(int mode, PortletModel.ImplementationStyleModel styleModel)
    {
        LogManager logManager = LogManager.getLogManager();
        // A null URL signals that the .java file already exists. getJavaSourceUrl has already
        // created the package directories when it returns a non-null URL.
        URL javaUrl = getJavaSourceUrl(styleModel);
        if(javaUrl == null)
        {
            SimpleStringBuffer msg = new SimpleStringBuffer(50);
            msg.append("Existing java source for ");
            msg.append(styleModel.getClassName());
            msg.append(" will not be overwritten.\n");
            logManager.getMsgPage().log(msg.toString());
            return;
        }
        // Uses the same section rules as generateJsp: parameter lookup for mode 1 with non-null
        // parameters, and the edit section for modes 3 and 5.
        boolean createParameterLookup = mode == 1 && mModel.getPortletDefinition().getInputParameters() != null;
        boolean createEditSection = mode == 3 || mode == 5;
        JavaManager javaManager = JavaManager.getJavaManager(mProject);
        SourceFile source = null;
        try
        {
            // If the source file cannot be created, an error dialog is shown and generation stops
            // before any transaction is opened.
            source = javaManager.createSourceFile(javaUrl);
        }
        catch(IOException ioe)
        {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ioe, (new StringBuffer()).append("Unable to create ").append(javaUrl).toString());
            return;
        }
        // Every model edit between here and commit belongs to this transaction. commit runs before
        // writeJavaNode so the node that is written already contains the generated class.
        SourceTransaction transaction = javaManager.beginTransaction(source);
        source.setPackageName(styleModel.getPackageName());
        // The helper methods below build blocks through mSourceFactory, so it must be assigned
        // from this source file before generateParameterLookup or generateEditMode runs.
        mSourceFactory = source.getFactory();
        SourceClass newClass = SourceUtils.addClass(source, styleModel.getClassName(), Modifier.PUBLIC);
        SourceUtils.setSuperclass(newClass, BaseManagedRenderer.class.getName());
        // The generated class overrides renderBody(PortletRenderRequest request) and may throw
        // PortletException. Code added by the helpers refers to the parameter by the name
        // "request".
        SourceMethod renderMethod = SourceUtils.addMethod(newClass, "void", "renderBody", Modifier.PUBLIC);
        SourceUtils.addMethodParameter(renderMethod, PortletRenderRequest.class.getName(), "request");
        SourceUtils.addThrows(renderMethod, PortletException.class.getName());
        SourceBlock methodBody = renderMethod.getBlock();
        GeneratorUtils.addLineComment(methodBody, "Use the PrintWriter from the PortletRenderRequest");
        // The generated code declares out as null, assigns it inside a try, and rethrows an
        // IOException from getWriter as a PortletException. Declaring out outside the try keeps it
        // in scope for the greeting and the other statements that follow.
        SourceUtils.addLocalVariableDeclaration(methodBody, PrintWriter.class.getName(), "out", "null");
        SourceBlock tryBody = SourceUtils.createBlock(methodBody);
        SourceUtils.addAssignStatement(tryBody, "out", "request.getWriter()");
        SourceBlock catchBody = SourceUtils.createBlock(methodBody);
        SourceUtils.addThrowStatement(catchBody, "new PortletException(ioe)");
        SourceUtils.addTryCatchStatement(methodBody, tryBody, "java.io.IOException", "ioe", catchBody);
        // Every helper appends to methodBody in call order, so the greeting always comes first,
        // then the parameter table, then the edit form.
        generateGreeting(methodBody, "request", mode);
        if(createParameterLookup)
            generateParameterLookup(methodBody, "request");
        if(createEditSection)
            generateEditMode(methodBody, "request", false);
        transaction.commit();
        writeJavaNode(javaUrl, mProject);
    }

    /**
     * Registers the servlet in web.xml unless an entry with the class name as servlet name already
     * exists, and then generates its source. A web.xml that cannot be read is only logged, and
     * nothing is generated. A failure to write web.xml is only logged, and source
     * generation still goes ahead.
     */
    private void generateServlet(int mode, PortletModel.ImplementationStyleModel styleModel)
    {
        LogManager logManager = LogManager.getLogManager();
        // A null result ends generation, so nothing is generated when web.xml is unavailable.
        // Otherwise slot 0 holds the node, used for commit, and slot 1 holds the WebApp model,
        // used for lookups and edits.
        Object wArray[] = findOrCreateWebXML(mProject, "2.4");
        if(wArray == null)
            return;
        WebAppNode webAppNode = (WebAppNode)wArray[0];
        WebApp w = (WebApp)wArray[1];
        // The unqualified class name serves as the servlet name, so this lookup matches entries
        // created by earlier runs of this method.
        Servlet s = w.findServlet(styleModel.getClassName());
        if(s == null)
        {
            String servletName = styleModel.getClassName();
            String packageName = styleModel.getPackageName();
            // With a package, the servlet class is fully qualified; for example, package com.acme
            // and class Foo register com.acme.Foo. Without one, the bare class name is used.
            if(packageName != null && packageName.length() > 0)
                s = w.addServlet(servletName, (new StringBuffer()).append(packageName).append(".").append(servletName).toString(), false);
            else
                s = w.addServlet(servletName, servletName, false);
            // The URL mapping "/" + class name equals the resourcePath that generateRendererEl
            // writes for servlet pages. The two must change together.
            w.addServletMapping(servletName, (new StringBuffer()).append("/").append(servletName).toString());
            try
            {
                webAppNode.commit();
            }
            catch(Exception e)
            {
                logManager.getMsgPage().log((new StringBuffer()).append("Excpetion occurred writing to web.xml: ").append(e.getMessage()).toString());
            }
        } else
        {
            logManager.getMsgPage().log((new StringBuffer()).append("Entry in web.xml already found for servlet ").append(styleModel.getClassName()).toString());
        }
        // The web.xml step above runs whether or not the source exists, so an existing class still
        // gets registered if its entry is missing.
        URL javaUrl = getJavaSourceUrl(styleModel);
        if(javaUrl == null)
        {
            logManager.getMsgPage().log("Existing servlet source will not be overwritten.\n");
            return;
        }
        boolean createParameterLookup = mode == 1 && mModel.getPortletDefinition().getInputParameters() != null;
        boolean createEditSection = mode == 3 || mode == 5;
        JavaManager javaManager = JavaManager.getJavaManager(mProject);
        SourceFile source = null;
        try
        {
            source = javaManager.createSourceFile(javaUrl);
        }
        catch(IOException ioe)
        {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ioe, (new StringBuffer()).append("Unable to create ").append(javaUrl).toString());
            return;
        }
        SourceTransaction transaction = javaManager.beginTransaction(source);
        source.setPackageName(styleModel.getPackageName());
        SourceClass newClass = SourceUtils.addClass(source, styleModel.getClassName(), Modifier.PUBLIC);
        // The generated servlet extends HttpServlet and gets only a doPost method.
        SourceUtils.setSuperclass(newClass, "javax.servlet.http.HttpServlet");
        // mSourceFactory is assigned before any helper that creates blocks through it is called.
        mSourceFactory = source.getFactory();
        SourceMethod doPost = SourceUtils.addMethod(newClass, "void", "doPost", Modifier.PUBLIC);
        SourceUtils.addMethodParameter(doPost, "javax.servlet.http.HttpServletRequest", "request");
        SourceUtils.addMethodParameter(doPost, "javax.servlet.http.HttpServletResponse", "response");
        SourceUtils.addThrows(doPost, "javax.servlet.ServletException");
        SourceUtils.addThrows(doPost, "java.io.IOException");
        SourceBlock methodBody = doPost.getBlock();
        GeneratorUtils.addLineComment(methodBody, "Get the PortletRenderRequest and Writer");
        // The generated code reads the render request from the servlet request attribute.
        // HttpCommonConstants is written fully qualified in that expression.
        SourceUtils.addLocalVariableDeclaration(methodBody, PortletRenderRequest.class.getName(), "pr", (new StringBuffer()).append("(PortletRenderRequest)request.getAttribute(").append(HttpCommonConstants.class.getName()).append(".PORTLET_RENDER_REQUEST)").toString());
        // Declares out so that the shared greeting, parameter and edit helpers, which all print
        // through a variable named out, work for servlets too.
        SourceUtils.addLocalVariableDeclaration(methodBody, PrintWriter.class.getName(), "out", "pr.getWriter()");
        generateGreeting(methodBody, "pr", mode);
        if(createParameterLookup)
            generateParameterLookup(methodBody, "pr");
        if(createEditSection)
            generateEditMode(methodBody, "pr", true);
        transaction.commit();
        writeJavaNode(javaUrl, mProject);
    }

    /**
     * The generated statements assume a variable named out is already in scope. They also declare
     * userName, so calling this twice on the same block would declare it twice.
     */
    private void generateGreeting(SourceBlock block, String reqName, int mode)
    {
        GeneratorUtils.addLineComment(block, "Display a greeting");
        SourceUtils.addLocalVariableDeclaration(block, String.class.getName(), "userName", (new StringBuffer()).append(reqName).append(".getUser().getName()").toString());
        // The generated call escapes userName at run time. For example, it emits
        // out.println("<p>Hello " + String.valueOf(userName).replace(...) + ".</p>").
        SourceUtils.addExpressionStatement(block, (new StringBuffer()).append("out.println(\"<p>Hello \" + ").append(htmlEscapeExpression("userName")).append(" + \".</p>\")").toString());
        // The mode prefix is spliced directly into a Java string literal in the generated source.
        SourceUtils.addExpressionStatement(block, (new StringBuffer()).append("out.println(\"<p>This is the <b><i>").append(PortletModel.sModePrefixes[mode]).append("</i></b> render mode!</p>\")").toString());
        GeneratorUtils.addBlankLine(block);
    }

    private void generateEditMode(SourceBlock block, String reqName, boolean isServlet)
    {
        // Produces the same "<name>_title" field name as generateJsp, so forms generated in either
        // style post the same parameter.
        String titleParameterName = mModel.getPortletDefinition().getName(null).toLowerCase().trim();
        titleParameterName = (new StringBuffer()).append(titleParameterName).append("_title").toString();
        GeneratorUtils.addLineComment(block, "Customize the portlet title");
        // PortletRendererUtil is written fully qualified here, but addDataAssignment casts to
        // NameValuePersonalizationObject by its simple name.
        SourceUtils.addLocalVariableDeclaration(block, String.class.getName(), "actionParam", (new StringBuffer()).append(PortletRendererUtil.class.getName()).append(".getEditFormParameter(").append(reqName).append(")").toString());
        SourceUtils.addLocalVariableDeclaration(block, String.class.getName(), "action", (new StringBuffer()).append(reqName).append(".getParameter(actionParam)").toString());
        SourceUtils.addLocalVariableDeclaration(block, String.class.getName(), "title", (new StringBuffer()).append(reqName).append(".getParameter(\"").append(titleParameterName).append("\")").toString());
        // data has to be declared and loaded before the if statement below, because both the
        // submit branch and the form rendering use it.
        addDataAssignment(block, reqName, isServlet);
        GeneratorUtils.addLineComment(block, "Cancel automatically redirects to the page, so");
        GeneratorUtils.addLineComment(block, "will only recieve OK or APPLY");
        // Blocks are created through mSourceFactory, which the calling generator must have
        // assigned beforehand.
        SourceBlock ifBody = mSourceFactory.createBlock();
        SourceUtils.addIfStatement(block, "action != null", ifBody);
        SourceUtils.addExpressionStatement(ifBody, "data.setPortletTitle(title)");
        addSubmitCall(ifBody, reqName, isServlet);
        // The return with no value ends the generated method after a submit, so the form below is
        // only rendered when no action was posted.
        SourceUtils.addReturn(ifBody, null);
        GeneratorUtils.addBlankLine(block);
        GeneratorUtils.addLineComment(block, "Otherwise just render the form");
        SourceUtils.addAssignStatement(block, "title", "data.getPortletTitle()");
        SourceUtils.addExpressionStatement(block, "out.println(\"<table border='0'><tr><td width='20%'>\")");
        SourceUtils.addExpressionStatement(block, "out.println(\"<p align='right'>Title:</p></td><td width='80%'>\")");
        // The value attribute is single-quoted, and the run-time escape turns ' into &#39;, which
        // keeps a title containing a quote inside the attribute.
        SourceUtils.addExpressionStatement(block, (new StringBuffer()).append("out.println(\"<input type='TEXT' name='").append(titleParameterName).append("' value='\" + ").append(htmlEscapeExpression("title")).append(" + \"'>\")").toString());
        SourceUtils.addExpressionStatement(block, "out.println(\"</td></tr></table>\")");
    }

    /**
     * Generates "data = null" followed by a try that loads the edit data. Declaring data outside
     * the try keeps it visible to the statements after it. The servlet variant catches
     * AccessControlException and PortletNotFoundException and wraps each in a ServletException.
     * The renderer variant wraps an IOException in a PortletException.
     */
    private void addDataAssignment(SourceBlock block, String reqName, boolean isServlet)
    {
        SourceUtils.addLocalVariableDeclaration(block, NameValuePersonalizationObject.class.getName(), "data", "null");
        SourceBlock tryBody = mSourceFactory.createBlock();
        SourceUtils.addAssignStatement(tryBody, "data", (new StringBuffer()).append("(NameValuePersonalizationObject)").append(PortletRendererUtil.class.getName()).append(".getEditData(").append(reqName).append(")").toString());
        if(isServlet)
        {
            SourceBlock accessControlCatch = mSourceFactory.createBlock();
            SourceUtils.addThrowStatement(accessControlCatch, "new ServletException(ace)");
            SourceBlock portletNotFoundCatch = mSourceFactory.createBlock();
            SourceUtils.addThrowStatement(portletNotFoundCatch, "new ServletException(pnfe)");
            // addTryCatchStatement returns the try statement, so the second catch clause can be
            // attached to the same try.
            SourceTryStatement tryBlock = SourceUtils.addTryCatchStatement(block, tryBody, AccessControlException.class.getName(), "ace", accessControlCatch);
            SourceUtils.addCatchClause(tryBlock, PortletNotFoundException.class.getName(), "pnfe", portletNotFoundCatch);
        } else
        {
            SourceBlock ioCatch = mSourceFactory.createBlock();
            SourceUtils.addThrowStatement(ioCatch, "new PortletException(ioe)");
            SourceUtils.addTryCatchStatement(block, tryBody, "java.io.IOException", "ioe", ioCatch);
        }
    }

    /**
     * Wraps the submitEditData call in a try whose single catch matches the method being
     * generated. Servlets rethrow an AccessControlException as a ServletException, and renderers
     * rethrow an IOException as a PortletException.
     */
    private void addSubmitCall(SourceBlock block, String reqName, boolean isServlet)
    {
        SourceBlock tryBody = mSourceFactory.createBlock();
        SourceUtils.addExpressionStatement(tryBody, (new StringBuffer()).append(PortletRendererUtil.class.getName()).append(".submitEditData(").append(reqName).append(", data)").toString());
        SourceBlock body = mSourceFactory.createBlock();
        String exceptionType = null;
        String ident = null;
        if(isServlet)
        {
            exceptionType = AccessControlException.class.getName();
            ident = "ae";
            SourceUtils.addThrowStatement(body, (new StringBuffer()).append("new ServletException(").append(ident).append(")").toString());
        } else
        {
            exceptionType = IOException.class.getName();
            ident = "ioe";
            SourceUtils.addThrowStatement(body, (new StringBuffer()).append("new PortletException(").append(ident).append(")").toString());
        }
        SourceUtils.addTryCatchStatement(block, tryBody, exceptionType, ident, body);
    }

    /**
     * Emits the Java version of the JSP parameter table. It prints a header, then one row per
     * input parameter with the parameter's values joined by ", ", or a fixed notice when none were
     * submitted.
     */
    private void generateParameterLookup(SourceBlock block, String reqName)
    {
        GeneratorUtils.addLineComment(block, "Loop over the input parameters.");
        SourceUtils.addLocalVariableDeclaration(block, "oracle.portal.provider.v2.ParameterDefinition[]", "params", (new StringBuffer()).append(reqName).append(".getPortletDefinition().getInputParameters()").toString());
        SourceUtils.addExpressionStatement(block, "out.println(\"<p>This portlet's input parameters are...</p>\");");
        SourceUtils.addExpressionStatement(block, "out.println(\"<table align='left' width='50%' ><tr><td><span \");");
        SourceUtils.addExpressionStatement(block, "out.println(\"class='PortletHeading1'>Name</span></td><td><span \");");
        SourceUtils.addExpressionStatement(block, "out.println(\"class='PortletHeading1'>Value</span></td></tr>\");");
        SourceUtils.addLocalVariableDeclaration(block, String.class.getName(), "name", "null");
        SourceUtils.addLocalVariableDeclaration(block, String.class.getName(), "value", "null");
        SourceUtils.addLocalVariableDeclaration(block, "String[]", "values", "null");
        // i and the inner j are declared without initializers, because the generated for
        // statements assign them in their init expressions.
        SourceUtils.addLocalVariableDeclaration(block, "int", "i", "");
        // forBody1 is filled completely, including the nested if and inner loop, before the outer
        // for statement wraps it.
        SourceBlock forBody1 = mSourceFactory.createBlock();
        SourceUtils.addAssignStatement(forBody1, "name", "params[i].getName();");
        SourceUtils.addAssignStatement(forBody1, "values", (new StringBuffer()).append(reqName).append(".getParameterValues(name);").toString());
        SourceBlock ifBody = mSourceFactory.createBlock();
        // The else branch is created from statement text directly rather than being built up
        // statement by statement.
        SourceBlock elseBody = mSourceFactory.createBlock("value = \"No values have been submitted yet\";");
        SourceUtils.addIfElseStatement(forBody1, "(values != null)", ifBody, elseBody);
        SourceUtils.addLocalVariableDeclaration(ifBody, StringBuffer.class.getName(), "buff", "new StringBuffer()");
        SourceUtils.addLocalVariableDeclaration(ifBody, "int", "j", "");
        SourceBlock forBody2 = mSourceFactory.createBlock();
        SourceUtils.addExpressionStatement(forBody2, "buff.append(values[j]);");
        SourceBlock innerIfBody = mSourceFactory.createBlock("buff.append(\", \");");
        SourceUtils.addIfStatement(forBody2, "(j + 1 != values.length)", innerIfBody);
        // Inner loop joins the submitted values of the current parameter
        mSourceFactory.createForStatement(mSourceFactory.createExpression("j = 0"), mSourceFactory.createExpression("j < values.length"), mSourceFactory.createExpression("j++"), mSourceFactory.createBlockStatement(forBody2)).addSelf(ifBody);
        SourceUtils.addAssignStatement(ifBody, "value", "buff.toString()");
        SourceUtils.addExpressionStatement(forBody1, (new StringBuffer()).append("out.println(\"<tr><td><span class='PortletText2'>\" + ").append(htmlEscapeExpression("name")).append(" + \"</span></td><td><span class='PortletText2'>\" + ").append(htmlEscapeExpression("value")).append(" + \"</span></td></tr>\")").toString());
        // The outer loop is attached only after its body is complete. It therefore lands after the
        // variable declarations and before the closing table print.
        mSourceFactory.createForStatement(mSourceFactory.createExpression("i = 0"), mSourceFactory.createExpression("i < params.length"), mSourceFactory.createExpression("i++"), mSourceFactory.createBlockStatement(forBody1)).addSelf(block);
        SourceUtils.addExpressionStatement(block, "out.println(\"</table>\")");
    }

    /**
     * Resolves <first project source path entry>/<package as directories>/<Class>.java. For
     * example, package com.acme.portlets and class MyRenderer give
     * .../com/acme/portlets/MyRenderer.java. It returns null when that file exists. Otherwise it
     * creates the directories and returns the URL, so a non-null result always comes with
     * directories already on disk.
     */
    private URL getJavaSourceUrl(PortletModel.ImplementationStyleModel styleModel)
    {
        String packageLocation = null;
        String packageName = styleModel.getPackageName();
        if(packageName != null && packageName.length() > 0)
            packageLocation = packageName.replace('.', '/');
        URL sourceUrl = null;
        PathsConfiguration pc = PathsConfiguration.getInstance(mProject);
        // Only the first entry of the project source path is used, even when the project has
        // several.
        URL projectSource = pc.getProjectSourcePath().getFirstEntry();
        if(packageLocation != null)
            sourceUrl = URLFactory.newDirURL(projectSource, packageLocation);
        else
            sourceUrl = projectSource;
        URL classFile = URLFactory.newURL(sourceUrl, (new StringBuffer()).append(styleModel.getClassName()).append(".java").toString());
        if(URLFileSystem.exists(classFile))
            return null;
        URLFileSystem.mkdirs(sourceUrl);
        return classFile;
    }

    private XMLDocument parseProviderDefinition(URL definitionUrl)
    {
        // Whitespace-only text is dropped while parsing. A SAX or IO failure is logged here and
        // null is returned, and the caller then logs its own error and abandons the update.
        DOMParser parser = new DOMParser();
        parser.setPreserveWhitespace(false);
        try
        {
            parser.parse(definitionUrl);
        }
        catch(SAXException se)
        {
            SimpleStringBuffer msg = new SimpleStringBuffer(100);
            msg.append("SAXException occurred parsing provider ");
            msg.append("definition at: ");
            msg.append(definitionUrl.toExternalForm()).append(": ");
            msg.append(se.getMessage());
            LogManager.getLogManager().getMsgPage().log(msg.toString());
            return null;
        }
        catch(IOException ioe)
        {
            SimpleStringBuffer msg = new SimpleStringBuffer(100);
            msg.append("IOException occurred parsing provider ");
            msg.append("definition at: ");
            msg.append(definitionUrl.toExternalForm()).append(": ");
            msg.append(ioe.getMessage());
            LogManager.getLogManager().getMsgPage().log(msg.toString());
            return null;
        }
        return parser.getDocument();
    }

    /**
     * Any preferenceStore element anywhere in the document counts as present, so at most one is
     * ever added. The new store is named prefStore1 and uses hashing.
     */
    private void ensurePrefstoreExists(XMLDocument doc)
    {
        NodeList list = doc.getElementsByTagName("preferenceStore");
        if(list.getLength() > 0)
            return;
        Element pref = doc.createElement("preferenceStore");
        pref.setAttribute("class", FilePreferenceStore.class.getName());
        Element name = doc.createElement("name");
        name.appendChild(doc.createTextNode("prefStore1"));
        pref.appendChild(name);
        Element hash = doc.createElement("useHashing");
        hash.appendChild(doc.createTextNode("true"));
        pref.appendChild(hash);
        Element base = null;
        // The store is inserted before the first portlet element in document order. When there are
        // no portlets, base stays null and DOM insertBefore appends at the end of the root. The
        // first portlet is expected to be a direct child of the root.
        NodeList pList = doc.getElementsByTagName("portlet");
        if(pList.getLength() > 0)
            base = (Element)pList.item(0);
        doc.getDocumentElement().insertBefore(pref, base);
    }

    /**
     * getElementsByTagName also matches nested descendants, so every id element inside a portlet
     * is considered, not just a direct child. With no portlets, or no readable ids, maxId stays 0
     * and the result is 1.
     */
    private int findNextPortletId(XMLDocument doc)
    {
        NodeList pList = doc.getElementsByTagName("portlet");
        NodeList idList = null;
        Element idEl = null;
        Node textNode = null;
        Node node = null;
        String idVal = null;
        int maxId = 0;
        int thisId = 0;
        int i = 0;
        do
        {
            if(i >= pList.getLength())
                break;
            node = pList.item(i);
            if(node != null && node instanceof Element)
            {
                // The scan of each portlet's id elements stops at the first value that does not
                // parse as an integer. Later portlets are still scanned.
                idList = ((Element)node).getElementsByTagName("id");
                int j = 0;
                do
                {
                    if(j >= idList.getLength())
                        break;
                    idEl = (Element)idList.item(j);
                    textNode = idEl.getFirstChild();
                    // Only an id whose first child is text is read.
                    if(textNode != null && textNode.getNodeType() == Node.TEXT_NODE)
                        idVal = ((Text)textNode).getData();
                    try
                    {
                        thisId = Integer.parseInt(idVal);
                        // Keeps the running maximum. Because maxId starts at 0, negative ids never
                        // lower it.
                        maxId = thisId <= maxId ? maxId : thisId;
                    }
                    catch(NumberFormatException nfe)
                    {
                        break;
                    }
                    j++;
                } while(true);
            }
            i++;
        } while(true);
        // Adds one to the maximum, so the result is always greater than every id that was read,
        // and at least 1.
        maxId++;
        return maxId;
    }

    /**
     * Writes name, title, description, timeout and timeout message from the definition, and always
     * sets showEditToPublic to false.
     */
    private void setPortletSimpleChildren(XMLDocument doc, Element portlet, PortletDefinition pDef)
    {
        Element name = doc.createElement("name");
        name.appendChild(doc.createTextNode(pDef.getName(null)));
        portlet.appendChild(name);
        Element title = doc.createElement("title");
        title.appendChild(doc.createTextNode(pDef.getTitle(null)));
        portlet.appendChild(title);
        Element desc = doc.createElement("description");
        desc.appendChild(doc.createTextNode(pDef.getDescription(null)));
        portlet.appendChild(desc);
        Element timeout = doc.createElement("timeout");
        // The timeout is written as a decimal string of the definition's value.
        timeout.appendChild(doc.createTextNode(String.valueOf(pDef.getTimeout())));
        portlet.appendChild(timeout);
        Element timeoutMsg = doc.createElement("timeoutMessage");
        timeoutMsg.appendChild(doc.createTextNode(pDef.getTimeoutMessage(null)));
        portlet.appendChild(timeoutMsg);
        Element editToPub = doc.createElement("showEditToPublic");
        editToPub.appendChild(doc.createTextNode("false"));
        portlet.appendChild(editToPub);
    }

    /**
     * Writes four fixed renderer settings: container and customize rendering and auto-redirect set
     * to "true", and the content type text/html. They do not depend on the model.
     */
    private void setRendererSimpleChildren(XMLDocument doc, Element renderMgr)
    {
        Element rendCont = doc.createElement("renderContainer");
        rendCont.appendChild(doc.createTextNode("true"));
        renderMgr.appendChild(rendCont);
        Element rendCust = doc.createElement("renderCustomize");
        rendCust.appendChild(doc.createTextNode("true"));
        renderMgr.appendChild(rendCust);
        Element autoRed = doc.createElement("autoRedirect");
        autoRed.appendChild(doc.createTextNode("true"));
        renderMgr.appendChild(autoRed);
        Element contType = doc.createElement("contentType");
        contType.appendChild(doc.createTextNode("text/html"));
        renderMgr.appendChild(contType);
    }

    /**
     * Only modes 2 to 6 have a flag element: hasAbout, showEdit, hasHelp, showEditDefault and
     * showDetails. Any other mode adds nothing. The flag text is "true" or "false" from
     * isImplemented, so unimplemented modes are recorded explicitly as false.
     */
    private void setHasPageDeclaration(XMLDocument doc, PortletModel.ImplementationStyleModel styleModel, Element portletEl)
    {
        Element hasPage = null;
        String val = styleModel.isImplemented() ? "true" : "false";
        switch(styleModel.getMode())
        {
        case 2:
            hasPage = doc.createElement("hasAbout");
            hasPage.appendChild(doc.createTextNode(val));
            break;

        case 3:
            hasPage = doc.createElement("showEdit");
            hasPage.appendChild(doc.createTextNode(val));
            break;

        case 4:
            hasPage = doc.createElement("hasHelp");
            hasPage.appendChild(doc.createTextNode(val));
            break;

        case 5:
            hasPage = doc.createElement("showEditDefault");
            hasPage.appendChild(doc.createTextNode(val));
            break;

        case 6:
            hasPage = doc.createElement("showDetails");
            hasPage.appendChild(doc.createTextNode(val));
            break;
        }
        if(hasPage != null)
            portletEl.appendChild(hasPage);
    }

    private void generateRendererEl(XMLDocument doc, Element portlet, PortletDefinition pDef, Element renderMgr, PortletModel.ImplementationStyleModel styleModel)
    {
        if(!styleModel.isImplemented())
            return;
        // The element name is the mode prefix with its first letter lowercased, plus "Page". A
        // prefix such as "Edit" becomes "editPage".
        String pName = PortletModel.sModePrefixes[styleModel.getMode()];
        StringBuffer buff = new StringBuffer(10);
        buff.setLength(0);
        buff.append(Character.toLowerCase(pName.charAt(0)));
        buff.append(pName.substring(1));
        buff.append("Page");
        pName = buff.toString();
        Element page = doc.createElement(pName);
        // ResourceRenderer is the default class. The Java style replaces it with the generated
        // renderer's own class, which then needs no resourcePath.
        page.setAttribute("class", ResourceRenderer.class.getName());
        if(styleModel.getImplStyle() == PortletModel.IMPL_STYLE_JAVA)
        {
            buff.setLength(0);
            String packageName = styleModel.getPackageName();
            if(packageName != null && packageName.length() > 0)
            {
                buff.append(packageName);
                // A dot is added only when the package does not already end with one. For example,
                // both "com.acme" and "com.acme." give com.acme.R for class R.
                if(!packageName.endsWith("."))
                    buff.append(".");
            }
            buff.append(styleModel.getClassName());
            page.setAttribute("class", buff.toString());
        } else
        {
            if(styleModel.getImplStyle() == PortletModel.IMPL_STYLE_HTML)
            {
                // Only the HTML style declares a charSet, fixed at UTF-8. JSP pages set their
                // encoding in their own page directive.
                Element charSet = doc.createElement("charSet");
                charSet.appendChild(doc.createTextNode("UTF-8"));
                page.appendChild(charSet);
            }
            Element resPath = doc.createElement("resourcePath");
            buff.setLength(0);
            if(styleModel.getImplStyle() == PortletModel.IMPL_STYLE_SERVLET)
            {
                buff.append('/').append(styleModel.getClassName());
            } else
            {
                buff.append("/htdocs/");
                buff.append(pDef.getName(null).trim().toLowerCase());
                buff.append('/');
                buff.append(styleModel.getFileName());
            }
            resPath.appendChild(doc.createTextNode(buff.toString()));
            page.appendChild(resPath);
        }
        renderMgr.appendChild(page);
    }

    /**
     * A null array adds nothing. Each parameter always gets a name element. displayName and
     * description are added only when non-null and non-empty. forEvents switches the element name
     * between inputParameter on the portlet and parameter inside an event.
     */
    private void setParameterDefinitions(XMLDocument doc, Element portlet, ParameterDefinition params[], boolean forEvents)
    {
        if(params == null)
            return;
        Element param = null;
        Element name = null;
        Element displayName = null;
        Element desc = null;
        String value = null;
        String elName = forEvents ? "parameter" : "inputParameter";
        for(int i = 0; i < params.length; i++)
        {
            param = doc.createElement(elName);
            param.setAttribute("class", DefaultParameterDefinition.class.getName());
            name = doc.createElement("name");
            name.appendChild(doc.createTextNode(params[i].getName()));
            param.appendChild(name);
            value = params[i].getDisplayName(null);
            if(value != null && value.length() > 0)
            {
                displayName = doc.createElement("displayName");
                displayName.appendChild(doc.createTextNode(value));
                param.appendChild(displayName);
            }
            value = params[i].getDescription(null);
            if(value != null && value.length() > 0)
            {
                desc = doc.createElement("description");
                desc.appendChild(doc.createTextNode(value));
                param.appendChild(desc);
            }
            portlet.appendChild(param);
        }

    }

    /**
     * Each event becomes an event element, with the same optional displayName and description
     * rules as parameters. Its own parameters are nested inside it as parameter elements before it
     * is appended to the portlet.
     */
    private void setEventDefinitions(XMLDocument doc, Element portlet, PortletDefinition pDef)
    {
        EventDefinition events[] = pDef.getEvents();
        if(events == null)
            return;
        Element event = null;
        Element name = null;
        Element displayName = null;
        Element desc = null;
        String value = null;
        for(int i = 0; i < events.length; i++)
        {
            event = doc.createElement("event");
            event.setAttribute("class", DefaultEventDefinition.class.getName());
            name = doc.createElement("name");
            name.appendChild(doc.createTextNode(events[i].getName()));
            event.appendChild(name);
            value = events[i].getDisplayName(null);
            if(value != null && value.length() > 0)
            {
                displayName = doc.createElement("displayName");
                displayName.appendChild(doc.createTextNode(value));
                event.appendChild(displayName);
            }
            value = events[i].getDescription(null);
            if(value != null && value.length() > 0)
            {
                desc = doc.createElement("description");
                desc.appendChild(doc.createTextNode(value));
                event.appendChild(desc);
            }
            setParameterDefinitions(doc, event, events[i].getParameters(), true);
            portlet.appendChild(event);
        }

    }

    private Project mProject;
    private PortletModel mModel;
    private URL mHtdocsDir;
    /**
     * Assigned from the current source file by generateJava and generateServlet. It is read only
     * by the block-building helpers called during that same generation.
     */
    private SourceFactory mSourceFactory;
}
