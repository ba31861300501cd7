/*
 * Supplies the English interface text for a portlet creation wizard as a ListResourceBundle: each
 * public constant is a lookup key whose value is the same text as its name, and s_contents pairs
 * those keys with display strings. Callers pass a constant to ResourceBundle.getString or
 * getObject. The ResourceBundle machinery calls getContents and answers lookups from the returned
 * table. Besides panel titles, labels, hints and dialog text, the table holds sentences worded as
 * source-code comments about dispatching, action handling and edit forms. The class name carries
 * no locale suffix, so it serves as the base bundle that locale-specific bundles fall back to.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, the class only has to provide getContents; the superclass answers key
 * lookups, key enumeration and parent fallback from that table.
 */
public class PortletAppBundle
  extends ListResourceBundle 
{
  /**
   * Returns the shared static table itself rather than a new array. ListResourceBundle reads it on
   * the first lookup and builds its own key map, so edits to the table after that are not seen by
   * this bundle instance. Each row needs a non-null String key and a non-null value, or building
   * that map throws NullPointerException.
   */
  @Override
  public Object[][] getContents() 
  {
    return s_contents;
  }
 // ATTRIBUTES PANEL
    public static final String ATTRIB_PANEL_TITLE = "ATTRIB_PANEL_TITLE";
    /**
     * Each key constant holds the same text as its name, so the literal "ATTRIB_PANEL_DESC" and
     * the constant find the same entry. Renaming a constant while keeping its value keeps lookups
     * working; changing the value breaks any caller that uses the literal.
     */
    public static final String ATTRIB_PANEL_DESC = "ATTRIB_PANEL_DESC";
    public static final String ATTRIB_PANEL_PORTLET_TITLE = "ATTRIB_PANEL_PORTLET_TITLE";
    /**
     * The title, short title and display name keys each pair with a _HINT key whose text says
     * where the value appears, such as the title bar or clients with limited space.
     */
    public static final String ATTRIB_PANEL_PORTLET_TITLE_HINT = "ATTRIB_PANEL_PORTLET_TITLE_HINT";
    public static final String ATTRIB_PANEL_SHORT_TITLE = "ATTRIB_PANEL_SHORT_TITLE";
    public static final String ATTRIB_PANEL_SHORT_TITLE_HINT = "ATTRIB_PANEL_SHORT_TITLE_HINT";
    public static final String ATTRIB_PANEL_DISPLAY_NAME = "ATTRIB_PANEL_DISPLAY_NAME";
    public static final String ATTRIB_PANEL_DISPLAY_NAME_HINT = "ATTRIB_PANEL_DISPLAY_NAME_HINT";
    public static final String ATTRIB_PANEL_DESCRIPTION = "ATTRIB_PANEL_DESCRIPTION";
    public static final String ATTRIB_PANEL_KEYWORDS = "ATTRIB_PANEL_KEYWORDS";
    /**
     * The text tells users to separate multiple entries with a comma; the bundle only carries that
     * instruction and splits nothing itself.
     */
    public static final String MULTI_VALUE_HINT = "MULTI_VALUE_HINT";
    
    // Security roles
    public static final String SECURITY_PANEL_TITLE = "SECURITY_PANEL_TITLE";
    public static final String SECURITY_PANEL_DESC = "SECURITY_PANEL_DESC";
    public static final String SECURITY_PANEL_DETAILS = "SECURITY_PANEL_DETAILS";
    
    /**
     * SECURITY_PANEL_AVAILABLE and SECURITY_PANEL_SELECTED label the two lists of a role chooser,
     * "Available Roles" and "Referenced Roles"; the three keys below serve the dialog for creating
     * a new role.
     */
    public static final String SECURITY_PANEL_AVAILABLE = "SECURITY_PANEL_AVAILABLE";
    public static final String SECURITY_PANEL_SELECTED = "SECURITY_PANEL_SELECTED";

    public static final String SECURITY_PANEL_NEW = "SECURITY_PANEL_NEW";
    public static final String SECURITY_PANEL_DESCRIPTION = "SECURITY_PANEL_DESCRIPTION";
    public static final String SECURITY_PANEL_DIALOG_TITLE = "SECURITY_PANEL_DIALOG_TITLE";
    
       // wizard welcome page
    public static final String WIZARD_WELCOME_TEXT = "WIZARD_WELCOME_TEXT";
    public static final String WIZARD_WELCOME_DESC = "WIZARD_WELCOME_DESC";
    
    /**
     * WIZARD_TITLE is the first row of the table, and the text for WIZARD_DESCRIPTION embeds \n\n
     * paragraph breaks.
     */
    public static final String WIZARD_TITLE = "WIZARD_TITLE";
    public static final String WIZARD_DESCRIPTION = "WIZARD_DESCRIPTION";
    // finish page
    public static final String FINISH_TITLE = "FINISH_TITLE";
    /**
     * The finish page also has a description entry under the literal key "FINISH_DESC", which has
     * no matching constant here, so callers can reach it only by that string.
     */
    public static final String FINISH_TEXT = "FINISH_TEXT";
    
    // techology
    public static final String TECH_SCOPE_LABEL = "TECH_SCOPE_LABEL";    
    /**
     * TECH_SCOPE_LABEL maps to the single word "Portlet", and TECH_SCOPE_DESC to a sentence naming
     * the portlet kinds the technology covers.
     */
    public static final String TECH_SCOPE_DESC = "TECH_SCOPE_DESC";
    
    // properties
    public static final String PROPERTIES_PANEL_DESC= "PROPERTIES_PANEL_DESC"; 
    /**
     * The description text says that class and package entries must be valid Java names; no check
     * of that rule happens in this class.
     */
    public static final String PROPERTIES_PANEL_NAME = "PROPERTIES_PANEL_NAME";
    public static final String PROPERTIES_PANEL_CLASS = "PROPERTIES_PANEL_CLASS";
    public static final String PROPERTIES_PANEL_PKG = "PROPERTIES_PANEL_PKG";
    /**
     * CUST1 is the question and CUST2 the short label for whether users may edit the portlet;
     * WSRP2_QUERY and WSRP2 repeat that question-and-label pattern for the WSRP 2 extensions.
     */
    public static final String PROPERTIES_PANEL_CUST1 = "PROPERTIES_PANEL_CUST1";    
    public static final String PROPERTIES_PANEL_CUST2 = "PROPERTIES_PANEL_CUST2";
    public static final String PROPERTIES_PANEL_WSRP2_QUERY = "PROPERTIES_PANEL_WSRP2_QUERY";
    public static final String PROPERTIES_PANEL_WSRP2 = "PROPERTIES_PANEL_WSRP2";
    public static final String PROPERTIES_PANEL_LANG = "PROPERTIES_PANEL_LANG";
    public static final String PROPERTIES_PANEL_TITLE = "PROPERTIES_PANEL_TITLE";
    public static final String PROPERTIES_PANEL_BROWSE = "PROPERTIES_PANEL_BROWSE";
    public static final String BASIC_PORTLET_WIZARD_NAME = "BASIC_PORTLET_WIZARD_NAME";
    /**
     * Maps to "Portlet Title", the name of the title preference that the
     * PREF_PANEL_INFO_TITLE_COMPULSORY keys describe as one that cannot be removed.
     */
    public static final String PORTLET_TITLE_PREF_NAME = "PORTLET_TITLE_PREF_NAME";
    
    /* Mime-Types Dialogs */
    public static final String MIME_TYPE_DIALOG_TITLE = "MIME_TYPE_DIALOG_TITLE";
    public static final String MIME_TYPE_DIALOG_NEW = "MIME_TYPE_DIALOG_NEW";
    public static final String MIME_TYPE_DIALOG_TYPE = "MIME_TYPE_DIALOG_TYPE";
    /* Portlet Modes Dialog */
    public static final String PORTLET_MODE_DIALOG_TITLE = "PORTLET_MODE_DIALOG_TITLE";
    public static final String PORTLET_MODE_DIALOG_AVAIL = "PORTLET_MODE_DIALOG_AVAIL";
    /* Multiselect widget */
    public static final String MIME_TYPE_DIALOG_AVAIL = "MIME_TYPE_DIALOG_AVAIL";
    public static final String MIME_TYPE_DIALOG_SELECT = "MIME_TYPE_DIALOG_SELECT";
    public static final String PORTLET_MODE_DIALOG_SELECT = "PORTLET_MODE_DIALOG_SELECT";

    public static final String IMPORT_EXPORT_PANEL_TITLE = "IMPORT_EXPORT_PANEL_TITLE";


   // supports panel
    public static final String SUPPORTS_PANEL_TITLE = "SUPPORTS_PANEL_TITLE";

    public static final String SUPPORTS_PANEL_DESC= "SUPPORTS_PANEL_DESC";
    /**
     * The tree label has the same English text as SUPPORTS_PANEL_TITLE. Keeping separate keys lets
     * a translation word them differently.
     */
    public static final String SUPPORTS_PANEL_TREE_LABEL = "SUPPORTS_PANEL_TREE_LABEL";
    
    /**
     * MAP_TO, CUST_CODE and GEN_JSP name the implementation choices for a content type and mode:
     * map to a path, custom code, or a generated JSP.
     */
    public static final String SUPPORTS_PANEL_MAP_TO = "SUPPORTS_PANEL_MAP_TO";
    public static final String SUPPORTS_PANEL_CUST_CODE = "SUPPORTS_PANEL_CUST_CODE";
    public static final String SUPPORTS_PANEL_IMPL_DETAILS = "SUPPORTS_PANEL_IMPL_DETAILS";
    public static final String SUPPORTS_PANEL_GEN_JSP = "SUPPORTS_PANEL_GEN_JSP";

    // macros
    public static final String JAVA_HTML_EDIT_COMMENT0 = "JAVA_HTML_EDIT_COMMENT0";
    public static final String JAVA_HTML_EDIT_COMMENT1 = "JAVA_HTML_EDIT_COMMENT1";
    public static final String JAVA_HTML_EDIT_COMMENT2 = "JAVA_HTML_EDIT_COMMENT2";
    
    // macros 
    public static final String JAVA_HTML_NON_EDIT_COMMENT0 = "JAVA_HTML_NON_EDIT_COMMENT0";
    /**
     * The text contains {0} and {1} placeholders, which getString returns unchanged, so a caller
     * must fill them. For example, MessageFormat.format with "XML" and "view" gives "To do: add
     * code to generate XML for the view mode."
     */
    public static final String JAVA_NONHTML_COMMENT0 = "JAVA_NONHTML_COMMENT0";

    
    // DO DISPATCH COMMENTS
    public static final String DODISPATCH_COMMENT0 = "DODISPATCH_COMMENT0";
    public static final String DODISPATCH_COMMENT1 = "DODISPATCH_COMMENT1";
    public static final String DODISPATCH_COMMENT2 = "DODISPATCH_COMMENT2";
    public static final String DODISPATCH_COMMENT3 = "DODISPATCH_COMMENT3";
    public static final String DODISPATCH_COMMENT4 = "DODISPATCH_COMMENT4";
    
    /**
     * The table lists this entry under the literal "GETTITLE_COMMENT0" rather than the constant.
     * Because the two strings are equal, lookups through the constant still find it.
     */
    public static final String GETTITLE_COMMENT0 = "GETTITLE_COMMENT0";

    
    /**
     * NAME and PROPERTIES_PANEL_NAME both map to "Name:" under separate keys.
     */
    public static final String NAME = "NAME";
    public static final String DD_WIZARD_NAME = "DD_WIZARD_NAME";
    /**
     * The text for DD_WIZARD_DESC embeds \n\n breaks and states that a project or a file in a
     * project must be selected, and that a project may have only one portlet.xml.
     */
    public static final String DD_WIZARD_DESC = "DD_WIZARD_DESC";
    
    
    // PREFERENCES PANEL
    public static final String PREF_PANEL_TITLE = "PREF_PANEL_TITLE";
    public static final String PREF_PANEL_DESC = "PREF_PANEL_DESC";
    public static final String PREF_PANEL_PREF_DETAILS = "PREF_PANEL_PREF_DETAILS";
    
    public static final String PREF_PANEL_LIST_TITLE = "PREF_PANEL_LIST_TITLE";
    
    /**
     * Adding and creating a preference have separate keys, "Add New Preference" and "Create New
     * Preference", alongside the plain "Delete" label.
     */
    public static final String PREF_PANEL_NEW_PREF = "PREF_PANEL_NEW_PREF";
    public static final String PREF_PANEL_DEL_PREF = "PREF_PANEL_DEL_PREF";
    public static final String PREF_PANEL_CREATE_NEW_PREF = "PREF_PANEL_CREATE_NEW_PREF";    
    
    /**
     * PREF_PANEL_TRANS_QUERY is the question and PREF_PANEL_TRANS its short label, the same
     * pairing used by the editable and WSRP 2 keys.
     */
    public static final String PREF_PANEL_TRANS_QUERY = "PREF_PANEL_TRANS_QUERY";
    public static final String PREF_PANEL_TRANS = "PREF_PANEL_TRANS";    
    public static final String PREF_PANEL_DEFAULT_VALS = "PREF_PANEL_DEFAULT_VALS";    

    
    /**
     * A title and message pair for a notice that the title preference may not be removed.
     */
    public static final String PREF_PANEL_INFO_TITLE_COMPULSORY_TITLE = "PREF_PANEL_INFO_TITLE_COMPULSORY_TITLE";    
    public static final String PREF_PANEL_INFO_TITLE_COMPULSORY_MESSAGE = "PREF_PANEL_INFO_TITLE_COMPULSORY_MESSAGE";    
    
    //process action
    public static final String PROCESSACTION_COMMENT0 = "PROCESSACTION_COMMENT0";    
    /**
     * The texts for PROCESSACTION_COMMENT0 to 2 read as steps: determine the action, save the
     * preferences, then return to view mode if OK was pressed.
     */
    public static final String PROCESSACTION_COMMENT1 = "PROCESSACTION_COMMENT1"; 
    public static final String PROCESSACTION_COMMENT2 = "PROCESSACTION_COMMENT2";
    
    /**
     * Besides a title and a description, the init-parameter keys supply the column headers Name,
     * Value and Description.
     */
    public static final String INITPARAM_PANEL_TITLE = "INITPARAM_PANEL_TITLE";
    public static final String INITPARAM_PANEL_DESCRIPTION_COLUMN = "INITPARAM_PANEL_DESCRIPTION_COLUMN";
    public static final String INITPARAM_PANEL_NAME_COLUMN = "INITPARAM_PANEL_NAME_COLUMN";
    public static final String INITPARAM_PANEL_VALUE_COLUMN = "INITPARAM_PANEL_VALUE_COLUMN";
    public static final String INITPARAM_PANEL_DESC = "INITPARAM_PANEL_DESC";
    
    
    /**
     * The navigation keys cover a title, a short description, the Name, Label and Hint column
     * headers, and Add and Remove buttons.
     */
    public static final String NAVIGATION_PANEL_TITLE = "NAVIGATION_PANEL_TITLE";
    public static final String NAVIGATION_PANEL_DESC = "NAVIGATION_PANEL_DESC";
    public static final String NAVIGATION_PANEL_NAME_COLUMN = "NAVIGATION_PANEL_NAME_COLUMN";
    public static final String NAVIGATION_PANEL_LABEL_COLUMN = "NAVIGATION_PANEL_LABEL_COLUMN";
    public static final String NAVIGATION_PANEL_HINT_COLUMN = "NAVIGATION_PANEL_HINT_COLUMN"; 
    public static final String NAVIGATION_PANEL_ADD = "NAVIGATION_PANEL_ADD"; 
    public static final String NAVIGATION_PANEL_REMOVE = "NAVIGATION_PANEL_REMOVE"; 
    
    //General
    public static final String ADD_PORTLET_LABEL = "ADD_PORTLET_LABEL";
    /**
     * NEW, ADD and REMOVE are general labels. NAVIGATION_PANEL_ADD and NAVIGATION_PANEL_REMOVE
     * carry the same English text under their own keys, so changing one does not change the other.
     */
    public static final String NEW = "NEW";
    public static final String ADD = "ADD";
    public static final String REMOVE = "REMOVE"; 
    
    // CACHE
    
    public static final String CACHE_PANEL_TITLE = "CACHE_PANEL_TITLE"; 
    /**
     * CACHE_PANEL_LBL1 to LBL6 are numbered labels. In the table, 1 and 2 are the do-not-cache and
     * cache choices, 3 heads the expiry section, 4 and 5 read as the text before an expiry time
     * and its unit in seconds, and 6 is the never-expires choice.
     */
    public static final String CACHE_PANEL_DESC = "CACHE_PANEL_DESC"; 
    public static final String CACHE_PANEL_LBL1 = "CACHE_PANEL_LBL1"; 
    public static final String CACHE_PANEL_LBL2 = "CACHE_PANEL_LBL2"; 
    public static final String CACHE_PANEL_LBL3 = "CACHE_PANEL_LBL3"; 
    public static final String CACHE_PANEL_LBL4 = "CACHE_PANEL_LBL4"; 
    public static final String CACHE_PANEL_LBL5 = "CACHE_PANEL_LBL5"; 
    public static final String CACHE_PANEL_LBL6 = "CACHE_PANEL_LBL6"; 

  /**
   * Each row is {key, text}. Row order does not matter, because ListResourceBundle loads every row
   * into a map, but a repeated key would keep only the later row's text. A key with no row makes
   * getString throw MissingResourceException unless a parent bundle supplies it. The field is
   * package-visible, so classes in this package can read the table directly.
   */
  static final Object[][] s_contents = new Object[][]
  { 
    // BASIC_PORTLET_WIZARD    
    { WIZARD_TITLE, "JSR 168 Java Portlet Wizard" },

    // ATTRIBUTES PANEL
    { ATTRIB_PANEL_TITLE, "Name and Attributes" },
    { ATTRIB_PANEL_DESC, "Specify the portlet name and attributes. Providing a meaningful portlet name= description, and keywords will help users discover your portlet." },
    
    { ATTRIB_PANEL_PORTLET_TITLE, "Portlet Title:" },
    { ATTRIB_PANEL_PORTLET_TITLE_HINT, "Displayed in the portlet title bar." },
    
    { ATTRIB_PANEL_SHORT_TITLE, "Short Title:" },
    { ATTRIB_PANEL_SHORT_TITLE_HINT, "For display on clients with limited space." },
    
    { ATTRIB_PANEL_DISPLAY_NAME, "Display Name:" },
    { ATTRIB_PANEL_DISPLAY_NAME_HINT, "Identifies the portlet to portal users." },
    
    { ATTRIB_PANEL_DESCRIPTION, "Description:" },
    { ATTRIB_PANEL_KEYWORDS, "Keywords:" },
    
    { MULTI_VALUE_HINT, "TIP: Multiple entries must be separated by a comma" },
    
    // finish page
    { "FINISH_DESC", "Click Finish to generate the necessary deployment descriptor entires and file system objects." },
    
    { TECH_SCOPE_LABEL, "Portlet" },    
    { TECH_SCOPE_DESC, "Portlet technology allows building and deploying JSR 168 and Oracle PDK-Java portlets." },
    
    // properties
    { PROPERTIES_PANEL_DESC, "Enter the details of the portlet. Note that the portlet class and package entries must be valid Java names." },    
    
    { PROPERTIES_PANEL_NAME, "Name:" },
    { PROPERTIES_PANEL_CLASS, "Class:" },
    { PROPERTIES_PANEL_PKG, "Package:" },

    { PROPERTIES_PANEL_CUST1, "Can this portlet be edited by users?" },    
    { PROPERTIES_PANEL_CUST2, "Editable" },

    { PROPERTIES_PANEL_WSRP2_QUERY, "Will this portlet support Oracle WSRP 2 extensions?" },    
    { PROPERTIES_PANEL_WSRP2, "Enable WSRP V2 inter-portlet communication using Oracle extensions." },
    
    { PROPERTIES_PANEL_LANG, "Language:" },
    { PROPERTIES_PANEL_TITLE, "General Portlet Properties" },
    { PROPERTIES_PANEL_BROWSE, "Browse..." },

    // supports panel
    { SUPPORTS_PANEL_TITLE, "Content Types and Portlet Modes" },
    { SUPPORTS_PANEL_DESC, "Select the content types and modes the portlet will support, as well as the method by which they should be implemented." },    
    { SUPPORTS_PANEL_TREE_LABEL, "Content Types and Portlet Modes" },    

    { SUPPORTS_PANEL_MAP_TO, "Map to Path:" },
    { SUPPORTS_PANEL_CUST_CODE, "Custom Code" },
    { SUPPORTS_PANEL_IMPL_DETAILS, "Implementation Methods" },
    { SUPPORTS_PANEL_GEN_JSP, "Generate JSP:" },

    // finish page
    { FINISH_TITLE, "Finish" },
    { FINISH_TEXT, "You are now ready to create your portlet." },

    // wizard welcome page
    { WIZARD_WELCOME_TEXT,      "Welcome to the Java Portlet Wizard" },
    { WIZARD_WELCOME_DESC,"This wizard helps you create a Java portlet that exposes content to any standards-based portal, such as OracleAS Portal or WebCenter." },
    
    { JAVA_HTML_EDIT_COMMENT0, "Generate an action link back to this portlet." },
    { JAVA_HTML_EDIT_COMMENT1, "Generate the edit form." },
    { JAVA_HTML_EDIT_COMMENT2, "Use the preferences to look up default values." },
    
    { JAVA_HTML_NON_EDIT_COMMENT0, "To do: markup the required content." },
    { JAVA_NONHTML_COMMENT0, "To do: add code to generate {0} for the {1} mode." },
    
    // DO DISPATCH COMMENTS
    { DODISPATCH_COMMENT0, "Do nothing if window state is minimized." },
    { DODISPATCH_COMMENT1, "Get the content type for the response." },
    { DODISPATCH_COMMENT2, "Get the requested portlet mode." },
    { DODISPATCH_COMMENT3, "Reference a request dispatcher for dispatching to web resources" },
    { DODISPATCH_COMMENT4, "Dispatch based on content type and portlet mode." },
    
    // PROCESS ACTION COMMENTS
    { PROCESSACTION_COMMENT0, "Determine which action." },
    { PROCESSACTION_COMMENT1, "Save the preferences." },
    { PROCESSACTION_COMMENT2, "If OK was pressed, redirect back to the view mode." },
    
    // PREFERENCES PANEL
    { PREF_PANEL_TITLE, "Customization Preferences" },
    { PREF_PANEL_DESC, "Since this portlet is customizable, you can define the preferences that users can customize at runtime." },
    { PREF_PANEL_PREF_DETAILS, "Preference Details" },
    
    { PREF_PANEL_LIST_TITLE, "Portlet Preferences:" },
    
    { PREF_PANEL_NEW_PREF, "Add New Preference" },
    { PREF_PANEL_DEL_PREF, "Delete" },
    { PREF_PANEL_CREATE_NEW_PREF, "Create New Preference" },
    
    { PREF_PANEL_TRANS_QUERY, "Should this preference be translated?" },
    { PREF_PANEL_TRANS, "Translate" },
    { PREF_PANEL_DEFAULT_VALS, "Default Value(s):" },

    { PREF_PANEL_INFO_TITLE_COMPULSORY_TITLE, "Title preference compulsory" },

    { PREF_PANEL_INFO_TITLE_COMPULSORY_MESSAGE, "The title preference may not be removed." },
    
    // navigation panel
    { NAVIGATION_PANEL_TITLE, "Portlet Navigation Parameters" },
    { NAVIGATION_PANEL_DESC, "Navigation parameters" },
    { NAVIGATION_PANEL_NAME_COLUMN, "Name" },
    { NAVIGATION_PANEL_LABEL_COLUMN, "Label" },
    { NAVIGATION_PANEL_HINT_COLUMN, "Hint" },
    { NAVIGATION_PANEL_ADD, "Add" },
    { NAVIGATION_PANEL_REMOVE, "Remove" },
    // general
    { ADD_PORTLET_LABEL, "Add Portlet" },
    { NEW, "New" },
    { ADD, "Add" },
    { REMOVE, "Remove" },
    
    { NAME, "Name:" },
    { DD_WIZARD_NAME, "Portlet Deployment Descriptor" },
    { DD_WIZARD_DESC,"Creates a template to include deploy-time settings in the standard portlet application deployment descriptor, portlet.xml. \n\nTo enable this option, you must select a project or a file within a project in the navigator. You may only have one portlet.xml deployment descriptor in a project." },  
    { BASIC_PORTLET_WIZARD_NAME, "Standards-based Java Portlet (JSR 168)" },
    { PORTLET_TITLE_PREF_NAME, "Portlet Title" },
    { WIZARD_DESCRIPTION, "This wizard will help you create a new Java portlet for deployment into an industry standard portlet container,  such as Oracle Application Server or WebCenter. \n\nYou will be asked to provide basic portlet details and optionally to describe supported modes, preferences, and security details." },
    
    // Import/Export Panel
    { IMPORT_EXPORT_PANEL_TITLE, "Import export settings" },
    // Security roles
    { SECURITY_PANEL_TITLE, "Security Roles" },
    { SECURITY_PANEL_DESC, "Specify which security roles from the Web application will be  referenced by your portlet." },
    { SECURITY_PANEL_DETAILS, "Security Role Details" },
    
    { SECURITY_PANEL_AVAILABLE, "Available Roles" },
    { SECURITY_PANEL_SELECTED, "Referenced Roles" },

    { SECURITY_PANEL_NEW, "New Security Role" },
    { SECURITY_PANEL_DESCRIPTION, "Description:" },
    { SECURITY_PANEL_DIALOG_TITLE, "Create New Security Role" },
    
    /* Mime-Types Dialogs */
    { MIME_TYPE_DIALOG_TITLE, "Content Types" },
    { MIME_TYPE_DIALOG_NEW, "New Type" },
    { MIME_TYPE_DIALOG_TYPE, "Content Type" },
    /* Portlet Modes Dialog */
    { PORTLET_MODE_DIALOG_TITLE, "Portlet Modes" },
    { PORTLET_MODE_DIALOG_AVAIL, "Available Modes:" },
    /* Multiselect widget */
    { MIME_TYPE_DIALOG_AVAIL, "Available Types:" },
    { MIME_TYPE_DIALOG_SELECT, "Selected Types:" },
    { PORTLET_MODE_DIALOG_SELECT, "Selected Modes:" },
    {"GETTITLE_COMMENT0" , "Get the customized title= defaulting to the declared title."},
    
   // INIT PARAM PANEL
    { INITPARAM_PANEL_TITLE, "Initialization Parameters"},
    { INITPARAM_PANEL_DESCRIPTION_COLUMN, "Description"} ,
    { INITPARAM_PANEL_NAME_COLUMN, "Name"} ,
    { INITPARAM_PANEL_VALUE_COLUMN, "Value"} ,
    { INITPARAM_PANEL_DESC, "Specify the initialization parameters required by your portlet." } ,
    
    // CACHING SETTIGS
 { CACHE_PANEL_TITLE, "Caching" } ,
    { CACHE_PANEL_DESC, "Define the caching options for your portlet. Note that if you  enable caching= you must specify the expiry conditions." } ,
    { CACHE_PANEL_LBL1, "Do Not Cache By Default" } ,
    { CACHE_PANEL_LBL2, "Cache Portlet" } ,
    { CACHE_PANEL_LBL3, "Default Expiry Conditions" } ,
    { CACHE_PANEL_LBL4, "Cache Content Expires After:" } ,
    { CACHE_PANEL_LBL5, "seconds" } ,
    { CACHE_PANEL_LBL6, "Cache Content Never Expires" }    
  };
}
