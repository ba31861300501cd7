/*
 * Supplies the English text for a portlet creation wizard as a java.util.ListResourceBundle. Each
 * public constant is a lookup key whose string equals its own name, and the static contents table
 * pairs each of those keys with its display text. Callers pass the constants to ResourceBundle
 * lookups such as getString. The bundle framework calls getContents when it first needs its table
 * and builds a key map from the rows. The only link between a constant and its text is a matching
 * row: a constant with no row fails at lookup with MissingResourceException.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web.resource;

import java.util.ListResourceBundle;

/**
 * Resolved by base name through ResourceBundle.getBundle, so a locale-specific subclass with a
 * suffixed name takes precedence for its locale and falls back to this class for any key it lacks.
 */
public class PortletWizardBundle extends ListResourceBundle {
    /**
     * Constructs a PortletWizardBundle object.
     */
    public PortletWizardBundle() {
    }
    
    /**
     * Key strings match their constant names, so a key seen in a lookup failure points straight
     * back to the constant that names it.
     */
    public static final String PORTLET_WIZARD_NAME = "PORTLET_WIZARD_NAME";
    public static final String PORTLET_WIZARD_TITLE = "PORTLET_WIZARD_TITLE";
    public static final String PORTLET_WIZARD_LONGLABEL = "PORTLET_WIZARD_LONGLABEL";
    public static final String PORTLET_WIZARD_DESC = "PORTLET_WIZARD_DESC";

    // Page titles
    public static final String BASIC_INFO_TITLE = "BASIC_INFO_TITLE";
    /**
     * Only the string value matters for lookup, so the grouping of these title keys and the order
     * of their rows in contents can change freely.
     */
    public static final String SHOW_INFO_TITLE = "SHOW_INFO_TITLE";
    public static final String CUST_INFO_TITLE = "CUST_INFO_TITLE";
    public static final String EXTRA_INFO_TITLE = "EXTRA_INFO_TITLE";
    public static final String PROV_INFO_TITLE = "PROV_INFO_TITLE";
    public static final String PARAMS_TITLE = "PARAMS_TITLE";
    public static final String EVENTS_TITLE = "EVENTS_TITLE";

    // Page 1
    public static final String BI_PANEL_1 = "BI_PANEL_1";
    /**
     * Numbering skips BI_PANEL_2 both here and in contents; the SI, CI and EI groups below skip 2
     * the same way, while the PI group does not.
     */
    public static final String BI_PANEL_3 = "BI_PANEL_3";
    public static final String BI_PANEL_4 = "BI_PANEL_4";
    public static final String BI_PANEL_5 = "BI_PANEL_5";
    public static final String BI_PANEL_6 = "BI_PANEL_6";
    public static final String BI_PANEL_7 = "BI_PANEL_7";
    public static final String BI_PANEL_8 = "BI_PANEL_8";
    public static final String BI_PANEL_9 = "BI_PANEL_9";
    /**
     * Error keys come in pairs: the plain key holds a short statement such as "Invalid portlet
     * name." and the matching _MSG key holds the request to correct it.
     */
    public static final String BI_INVALID_NAME = "BI_INVALID_NAME";
    public static final String BI_INVALID_TIMEOUT = "BI_INVALID_TIMEOUT";
    public static final String BI_INVALID_NAME_MSG = "BI_INVALID_NAME_MSG";
    public static final String BI_INVALID_TIMEOUT_MSG = "BI_INVALID_TIMEOUT_MSG";
    /**
     * The DEFAULT_ keys hold starting values for the first page's fields rather than labels, per
     * their texts in contents.
     */
    public static final String DEFAULT_PORTLET_DESC = "DEFAULT_PORTLET_DESC";
    public static final String DEFAULT_TIMEOUT_MSG = "DEFAULT_TIMEOUT_MSG";
    public static final String DEFAULT_PORTLET_DISPLAY_NAME = "DEFAULT_PORTLET_DISPLAY_NAME";
    /**
     * Holds "MyPortlet" with no space, unlike the display name "My Portlet", so that the default
     * reads as an identifier rather than a caption.
     */
    public static final String DEFAULT_PORTLET_NAME = "DEFAULT_PORTLET_NAME";

    // Page 2
    public static final String SI_PANEL_1 = "SI_PANEL_1";
    /**
     * Keys 3 and 4 on this page and the two that follow name the pages for a pair of modes, such
     * as "Show page" and "Show details page".
     */
    public static final String SI_PANEL_3 = "SI_PANEL_3";
    public static final String SI_PANEL_4 = "SI_PANEL_4";

    // Page 3
    public static final String CI_PANEL_1 = "CI_PANEL_1";
    public static final String CI_PANEL_3 = "CI_PANEL_3";
    public static final String CI_PANEL_4 = "CI_PANEL_4";

    // Page 4
    public static final String EI_PANEL_1 = "EI_PANEL_1";
    public static final String EI_PANEL_3 = "EI_PANEL_3";
    public static final String EI_PANEL_4 = "EI_PANEL_4";

    // Page 5
    public static final String PI_PANEL_1 = "PI_PANEL_1";
    /**
     * PI_PANEL_2 is the producer name label; PI_PANEL_3 to PI_PANEL_5 label choices of which
     * producer artifacts to generate.
     */
    public static final String PI_PANEL_2 = "PI_PANEL_2";
    public static final String PI_PANEL_3 = "PI_PANEL_3";
    public static final String PI_PANEL_4 = "PI_PANEL_4";
    public static final String PI_PANEL_5 = "PI_PANEL_5";

    // Page 6/7/8
    public static final String IP_PANEL_1 = "IP_PANEL_1";
    /**
     * Listed under the shared page 6/7/8 heading with IP_PANEL_1; E_PANEL_1 introduces the events
     * and E_PANEL_2 their per-event parameters.
     */
    public static final String E_PANEL_1 = "E_PANEL_1";
    public static final String E_PANEL_2 = "E_PANEL_2";
    
    // Portlet Events Page
    public static final String E_INVALID_EVENT_NAME = "E_INVALID_EVENT_NAME";
    /**
     * Event names and event parameter names have separate pairs of messages, so the two can be
     * reported apart.
     */
    public static final String E_INVALID_EVENT_NAME_MSG = "E_INVALID_EVENT_NAME_MSG";
    public static final String E_INVALID_PARAM_NAME = "E_INVALID_PARAM_NAME";
    public static final String E_INVALID_PARAM_NAME_MSG = "E_INVALID_PARAM_NAME_MSG";
    
    // Portlet Input Parameters Page
    public static final String IP_INVALID_PARAM_NAME = "IP_INVALID_PARAM_NAME";
    /**
     * Its text says "supply", where the matching event-parameter message says "enter"; callers get
     * whichever wording the row holds.
     */
    public static final String IP_INVALID_PARAM_NAME_MSG = "IP_INVALID_PARAM_NAME_MSG";

    // Producer Info Page
    public static final String PI_INVALID_NAME = "PI_INVALID_NAME";
    /**
     * PI_INVALID_NAME's text has no closing period, unlike most other short error texts, which
     * matters only when they are shown side by side.
     */
    public static final String PI_INVALID_NAME_MSG = "PI_INVALID_NAME_MSG";

    // Service Info Page
    public static final String TRIO_PANEL_1 = "TRIO_PANEL_1";
    /**
     * TRIO_PANEL_1 to TRIO_PANEL_4 label the implementation style, package, class and file fields,
     * and the TRIO_ERR_ keys below report bad values in the last three.
     */
    public static final String TRIO_PANEL_2 = "TRIO_PANEL_2";
    public static final String TRIO_PANEL_3 = "TRIO_PANEL_3";
    public static final String TRIO_PANEL_4 = "TRIO_PANEL_4";
    public static final String TRIO_ERR_INVALID_FILE = "TRIO_ERR_INVALID_FILE";
    public static final String TRIO_ERR_INVALID_PKG = "TRIO_ERR_INVALID_PKG";
    /**
     * The class-name message pair is the only one among these that says "Java class name" in its
     * _MSG text and "implementation class name" in the short text.
     */
    public static final String TRIO_ERR_INVALID_CLS = "TRIO_ERR_INVALID_CLS";
    public static final String TRIO_ERR_INVALID_FILE_MSG = "TRIO_ERR_INVALID_FILE_MSG";
    public static final String TRIO_ERR_INVALID_PKG_MSG = "TRIO_ERR_INVALID_PKG_MSG";
    public static final String TRIO_ERR_INVALID_CLS_MSG = "TRIO_ERR_INVALID_CLS_MSG";
    /**
     * Unlike the labels around it, this text and WEB_XML_DISP_NAME are meant for generated
     * deployment descriptor content rather than wizard controls, as their names and values
     * indicate.
     */
    public static final String WEB_XML_GEN_BY = "WEB_XML_GEN_BY";
    public static final String WEB_XML_DISP_NAME = "WEB_XML_DISP_NAME";
    /**
     * Four style labels, one each for a Java class, an HTTP servlet, an HTML file and a JSP; their
     * texts are display strings, not type identifiers.
     */
    public static final String IMPL_STYLE_JAVA = "IMPL_STYLE_JAVA";
    public static final String IMPL_STYLE_SERVLET = "IMPL_STYLE_SERVLET";
    public static final String IMPL_STYLE_HTML = "IMPL_STYLE_HTML";
    public static final String IMPL_STYLE_JSP = "IMPL_STYLE_JSP";
    
    // Index.jsp
    public static final String INDEX_SERVNAME = "INDEX_SERVNAME";
    /**
     * Texts for the generated index JSP: column headings for service name and registration URL,
     * then a heading, page title and explanatory paragraph.
     */
    public static final String INDEX_REGURL = "INDEX_REGURL";
    public static final String INDEX_H1 = "INDEX_H1";
    public static final String INDEX_TITLE = "INDEX_TITLE";
    public static final String INDEX_PARA = "INDEX_PARA";
    
    /* Labels for portlet event/input parameter tables */
    public static final String ADD_BUTTON_LABEL = "ADD_BUTTON_LABEL";    
    /**
     * Shared by the event and input parameter tables, so changing either text changes both tables.
     */
    public static final String REMOVE_BUTTON_LABEL = "REMOVE_BUTTON_LABEL";  
    
    /* Messages to display in table pages if user selects remove when table empty */
    public static final String EMPTY_REMOVE_LBL = "EMPTY_REMOVE_LBL"; 
    /**
     * Pairs a heading with a prompt shown when remove is chosen with no entry selected.
     */
    public static final String EMPTY_REMOVE_MSG = "EMPTY_REMOVE_MSG";

    /**
     * Returns the key/value pairs of this bundle.
     *
     * @return the array of key/value pairs
     */
    public Object[][] getContents() {
        // Hands back the shared static array itself rather than a copy, so every instance of this
        // bundle reads the same rows.
        return contents;
    }

    /**
     * Each row is a two-element {key, text} pair with the key in column 0; ListResourceBundle
     * throws NullPointerException while loading if any key or value is null. The trailing comma
     * after the last row is legal in a Java array initializer and adds no row.
     */
    static final Object[][] contents = {
        {PORTLET_WIZARD_NAME, "Oracle PDK-Java Portlet"},
        {PORTLET_WIZARD_TITLE, "Oracle PDK-Java Portlet Wizard"},
        {PORTLET_WIZARD_LONGLABEL, "This wizard will help you create a new Oracle PDK-Java portlet.  \n\nYou will be asked to provide basic portlet and rendering details, and optionally to describe the portlet's parameters and events."},
        {PORTLET_WIZARD_DESC, "This wizard helps you create an Oracle PDK-Java portlet that exposes content through OracleAS Portal and WebCenter."},

        // Page titles
        {BASIC_INFO_TITLE, "Portlet Description"},
        {SHOW_INFO_TITLE, "View Modes"},
        {CUST_INFO_TITLE, "Customize Modes"},
        {EXTRA_INFO_TITLE, "Additional Modes"},
        {PROV_INFO_TITLE, "Producer Description"},
        {PARAMS_TITLE, "Public Portlet Parameters"},
        {EVENTS_TITLE, "Public Portlet Events"},

        // Page 1
        {BI_PANEL_1, "Provide the following basic information about your new portlet."},
        {BI_PANEL_3, "Portlet Name:"},
        {BI_PANEL_4, "Display Name:"},
        {BI_PANEL_5, "Description:"},
        {BI_PANEL_6, "Naming information."},
        {BI_PANEL_7, "Timeout information."},
        {BI_PANEL_8, "Timeout (seconds):"},
        {BI_PANEL_9, "Timeout message:"},
        {BI_INVALID_NAME, "Invalid portlet name."},
        {BI_INVALID_TIMEOUT, "Invalid timeout value."},
        {BI_INVALID_NAME_MSG, "Please enter a valid portlet name."},
        {BI_INVALID_TIMEOUT_MSG, "Please enter a valid timeout value."},
        {DEFAULT_PORTLET_DESC, "My Portlet Description"},
        {DEFAULT_TIMEOUT_MSG, "My Portlet timed out"},
        {DEFAULT_PORTLET_DISPLAY_NAME, "My Portlet"},
        {DEFAULT_PORTLET_NAME, "MyPortlet"},

        // Page 2
        {SI_PANEL_1, "Provide information about your portlet's shared and full screen modes."},
        {SI_PANEL_3, "Show page"},
        {SI_PANEL_4, "Show details page"},

        // Page 3
        {CI_PANEL_1, "Provide details of the customization support required by your portlet."},
        {CI_PANEL_3, "Edit page"},
        {CI_PANEL_4, "Edit Defaults page"},

        // Page 4
        {EI_PANEL_1, "Provide information about your portlet's extra modes."},
        {EI_PANEL_3, "Help page"},
        {EI_PANEL_4, "About page"},

        // Page 5
        {PI_PANEL_1, "To generate your portlets, you must generate a portlet producer. Enter the information for the producer."},
        {PI_PANEL_2, "Producer name:"},
        {PI_PANEL_3, "Generate deployment properties file"},
        {PI_PANEL_4, "Generate XML entries"},
        {PI_PANEL_5, "Generate index JSP"},
        {PI_INVALID_NAME, "Invalid producer name"},
        {PI_INVALID_NAME_MSG, "Please supply a valid producer name."},

        // Page 6/7/8
        {IP_PANEL_1, "Provide details for the input parameters required by your portlet."},
        {E_PANEL_1, "Provide details for the events exposed by your portlet."},
        {E_PANEL_2, "Provide the parameters associated with each of these events."},
        
        // Portlet Events Page
        {E_INVALID_EVENT_NAME, "Invalid event name."},
        {E_INVALID_EVENT_NAME_MSG, "Please enter a valid event name."},
        {E_INVALID_PARAM_NAME, "Invalid event parameter name."},
        {E_INVALID_PARAM_NAME_MSG, "Please enter a valid event parameter name."},
        
        // Portlet Input Parameters Page
        {IP_INVALID_PARAM_NAME, "Invalid input parameter name."},
        {IP_INVALID_PARAM_NAME_MSG, "Please supply a valid input parameter name."},

        // Service Info Page
        {TRIO_PANEL_1, "Implementation style:"},
        {TRIO_PANEL_2, "Package name:"},
        {TRIO_PANEL_3, "Class name:"},
        {TRIO_PANEL_4, "File name:"},
        {TRIO_ERR_INVALID_FILE, "Invalid file name."},
        {TRIO_ERR_INVALID_PKG, "Invalid package name."},
        {TRIO_ERR_INVALID_CLS, "Invalid implementation class name"},
        {TRIO_ERR_INVALID_FILE_MSG, "Please supply a valid file name."},
        {TRIO_ERR_INVALID_PKG_MSG, "Please supply a valid Java package name."},
        {TRIO_ERR_INVALID_CLS_MSG, "Please supply a valid Java class name."},
        {WEB_XML_GEN_BY, "Generated by Oracle9i JDeveloper."},
        {WEB_XML_DISP_NAME, "Portlet Producer Application"},
        {IMPL_STYLE_JAVA, "Java class"},
        {IMPL_STYLE_SERVLET, "HTTP Servlet"},
        {IMPL_STYLE_HTML, "HTML File"},
        {IMPL_STYLE_JSP, "JSP"},
        
        // Index.jsp
        {INDEX_SERVNAME, "Service Name"},
        {INDEX_REGURL, "Registration URL"},
        {INDEX_H1, "OracleAS Portlet Application Test Page"},
        {INDEX_TITLE, "Portlet Application Test Page"},
        {INDEX_PARA, "This page lists the portlet producers available in this Web application. Use the registration URL in combination with the producer's service name to register the producer. Click on the service name link to view the producer's test page."},
        
        /* Labels for portlet event/input parameter tables */
        {ADD_BUTTON_LABEL, "Add"},
        {REMOVE_BUTTON_LABEL, "Remove"},
        
        /* Messages to display in table pages if user selects remove when table empty */
        {EMPTY_REMOVE_LBL, "Removing an entry"},
        {EMPTY_REMOVE_MSG, "Please choose an entry to remove."},
    };
}
