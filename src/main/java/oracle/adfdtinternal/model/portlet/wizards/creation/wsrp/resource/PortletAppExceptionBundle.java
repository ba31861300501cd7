/*
 * Maps string keys to English text for validation and error messages about portlets, their
 * preferences, parameters, content types, security roles and the XML reading and writing around
 * them, as a java.util.ListResourceBundle. The contents table is the only data. Each public String
 * constant repeats one key, so callers can pass a compile-checked name to ResourceBundle.getString
 * instead of a literal. The JDK calls getContents on the first lookup through an instance, builds
 * its own map from the pairs, and answers later lookups from that map.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource;

import java.util.ListResourceBundle;

/**
 * Being a ListResourceBundle, this class is the base bundle for its name. When a locale has no
 * more specific bundle, ResourceBundle.getBundle falls back to it. A locale-specific subclass
 * named with a suffix such as _fr would use this one as its parent for any keys it lacks.
 */
public class PortletAppExceptionBundle extends ListResourceBundle {
    /**
     * Each row is a {key, text} pair. Row order does not affect lookup, because ListResourceBundle
     * copies the rows into a hash map. Both elements must be non-null or that copy throws
     * NullPointerException, and a key listed twice keeps only its later text. A lookup for a key
     * absent from this table and from any parent bundle ends in MissingResourceException.
     */
    static final Object[][] contents = { { "INVALID_SUPPORTS_NUMBER",
                                           "No Content Types" },
                                         { "INVALID_PREFS_NUMBER",
                                           "No Preferences" },
                                         { "JAXB_EXCEPTION",
                                           "XML binding services error" },
                                         { "NOT_NUMBER_EXPIRY_MSG",
                                           "Enter a number for the expires time" },
                                         { "INVALID_PACKAGE_MSG",
                                           "Supply a valid Java package name" },
                                         { "NOT_NUMBER_EXPIRY",
                                           "Number Format Exception" },
                                         { "INVALID_PORTLET_NAME_MSG",
                                           "Supply a valid portlet name" },
                                         { "NEGATIVE_EXPIRY",
                                           "Negative Expires Time" },
                                         { "DUPLICATE_PORTLET_NAME_MSG",
                                           "Supply a portlet name that is unique within the package." },
                                         { "INVALID_DISPLAY_NAME_MSG",
                                           "Supply a valid display name" },
                                         { "WSRP2_NP_INVALID_NAME",
                                           "Parameter name must have one or more characters with no spaces" },
                                         { "INVALID_DISPLAY_NAME",
                                           "Invalid Display Name" },
                                         { "INVALID_PARAM_NAME_MSG",
                                           "Supply valid parameter names" },
                                         { "INVALID_PORTLET_NAME",
                                           "Invalid portlet name" },
                                         { "INVALID_PORTLET_CLASS_MSG",
                                           "Supply a valid Java class name" },
                                         { "DUPLICATE_PREF_NAME",
                                           "Duplicate preference name" },
                                         { "DUPLICATE_PORTLET_NAME",
                                           "Duplicate portlet name" },
                                         { "INVALID_TITLE", "Invalid Title" },
                                         { "CANNOT_REMOVE_VIEW",
                                           "Cannot Remove View Mode" },
                                         { "DUPLICATE_PREF_NAME_MSG",
                                           "Supply a unique preference name" },
                                         { "INVALID_SEC_ROLE_NAME_MSG",
                                           "Supply a valid security role name" },
                                         { "INVALID_PREF_NAME_MSG",
                                           "Supply a valid preference name" },
                                         { "INVALID_PACKAGE",
                                           "Invalid Package Name" },
                                         { "PORTLET_CLASS_EXISTS",
                                           "Duplicate class Name" },
                                         { "INVALID_SEC_ROLE_NAME",
                                           "Invalid security role name" },
                                         { "TRANS_IDENTITY_ERR",
                                           "Error occurred during identity tranformation: \"{0}\"" },
                                         { "PORTLETAPPNODE_ERR",
                                           "Could not create portlet application node" },
                                         { "TOOLS_UNAVAILABLE",
                                           "Portlet development tools are not available" },
                                         { "JAXB_CONFIG_ERROR",
                                           "XML binding configuration error: \"{0}\"" },
                                         { "INVALID_PREFS_NUMBER_MSG",
                                           "This portlet is customizable. Declare at least one preference." },
                                         { "MARSHALL_ERROR",
                                           "XML marshalling error: \"{0}\"" },
                                         { "NAME_NOT_UNIQUE_MSG",
                                           "Initialization parameter names must be unique" },
                                         { "TRANS_CONFIG_ERR",
                                           "Unable to obtain XML transformer: \"{0}\"" },
                                         { "INVALID_SUPPORTS_NUMBER_MSG",
                                           "A portlet must support at least one content type" },
                                         { "NEGATIVE_EXPIRY_MSG",
                                           "Supply a positive expires time" },
                                         { "JAXP_CONFIG_ERROR",
                                           "XML parser configuration error: \"{0}\"" },
                                         { "WEB_APP_ERR_MSG4",
                                           "Problem occurred finding web application" },
                                         { "WEB_APP_ERR_MSG3",
                                           "Problem occurred writing web application node" },
                                         { "PORTLET_CLASS_EXISTS_MSG",
                                           "Supply a portlet class name that is unique within this package." },
                                         { "WEB_APP_ERR_MSG2",
                                           "Problem occurred reading web application node" },
                                         { "WSRP2_NP_NAME_NOT_UNIQUE",
                                           "Parameter name must be unique within the portlet" },
                                         { "WEB_APP_ERR_MSG1",
                                           "Problem occurred finding web application node" },
                                         { "TXT_BUFFER_ERR",
                                           "Problem encountered while reading text buffer" },
                                         { "PARSER_CONFIG_ERROR",
                                           "Error configuring xml parser" },
                                         { "INVALID_PORTLET_CLASS",
                                           "Invalid Class Name" },
                                         { "INVALID_PARAM_NAME",
                                           "Invalid Parameter Name" },
                                         { "INVALID_TITLE_MSG",
                                           "Supply a valid title" },
                                         { "CANNOT_REMOVE_VIEW_MSG",
                                           "View mode must be supported" },
                                         { "NODE_WRITE_ERROR",
                                           "IO error writing node: \"{0}\"" },
                                         { "INVALID_PREF_NAME",
                                           "Invalid Preference Name" },
                                         { "UNMARSHALL_ERROR",
                                           "XML unmarshalling error: \"{0}\"" } };
    /**
     * Each constant's value equals its own name and must match a key in contents character for
     * character. The compiler checks only the constant's name, so a mismatch inside the string
     * shows up as MissingResourceException at run time. Many keys come in pairs, as here. The bare
     * key gives a short heading such as No Content Types, and the _MSG key gives the instruction,
     * here that a portlet must support at least one content type.
     */
    public static final String INVALID_SUPPORTS_NUMBER =
        "INVALID_SUPPORTS_NUMBER";
    public static final String INVALID_PREFS_NUMBER =
        "INVALID_PREFS_NUMBER";
    /**
     * JAXB_EXCEPTION has no _MSG partner in contents, so it maps to a single line of text about
     * XML binding services.
     */
    public static final String JAXB_EXCEPTION =
        "JAXB_EXCEPTION";
    public static final String NOT_NUMBER_EXPIRY_MSG =
        "NOT_NUMBER_EXPIRY_MSG";
    public static final String INVALID_PACKAGE_MSG =
        "INVALID_PACKAGE_MSG";
    public static final String NOT_NUMBER_EXPIRY =
        "NOT_NUMBER_EXPIRY";
    public static final String INVALID_PORTLET_NAME_MSG =
        "INVALID_PORTLET_NAME_MSG";
    public static final String NEGATIVE_EXPIRY =
        "NEGATIVE_EXPIRY";
    public static final String DUPLICATE_PORTLET_NAME_MSG =
        "DUPLICATE_PORTLET_NAME_MSG";
    public static final String INVALID_DISPLAY_NAME_MSG =
        "INVALID_DISPLAY_NAME_MSG";
    /**
     * The two WSRP2_NP keys stand alone, with no heading and _MSG pair. Each text is a full
     * sentence about parameter names: one covers names that are empty or contain spaces, and the
     * other covers names repeated within a portlet.
     */
    public static final String WSRP2_NP_INVALID_NAME =
        "WSRP2_NP_INVALID_NAME";
    public static final String INVALID_DISPLAY_NAME =
        "INVALID_DISPLAY_NAME";
    public static final String INVALID_PARAM_NAME_MSG =
        "INVALID_PARAM_NAME_MSG";
    public static final String INVALID_PORTLET_NAME =
        "INVALID_PORTLET_NAME";
    public static final String INVALID_PORTLET_CLASS_MSG =
        "INVALID_PORTLET_CLASS_MSG";
    public static final String DUPLICATE_PREF_NAME =
        "DUPLICATE_PREF_NAME";
    public static final String DUPLICATE_PORTLET_NAME =
        "DUPLICATE_PORTLET_NAME";
    public static final String INVALID_TITLE =
        "INVALID_TITLE";
    public static final String CANNOT_REMOVE_VIEW =
        "CANNOT_REMOVE_VIEW";
    public static final String DUPLICATE_PREF_NAME_MSG =
        "DUPLICATE_PREF_NAME_MSG";
    public static final String INVALID_SEC_ROLE_NAME_MSG =
        "INVALID_SEC_ROLE_NAME_MSG";
    public static final String INVALID_PREF_NAME_MSG =
        "INVALID_PREF_NAME_MSG";
    public static final String INVALID_PACKAGE =
        "INVALID_PACKAGE";
    public static final String PORTLET_CLASS_EXISTS =
        "PORTLET_CLASS_EXISTS";
    public static final String INVALID_SEC_ROLE_NAME =
        "INVALID_SEC_ROLE_NAME";
    /**
     * TRANS_IDENTITY_ERR, TRANS_CONFIG_ERR, JAXB_CONFIG_ERROR, MARSHALL_ERROR, UNMARSHALL_ERROR,
     * JAXP_CONFIG_ERROR and NODE_WRITE_ERROR all have text containing a quoted {0}, the argument
     * syntax of java.text.MessageFormat. getString returns that text unchanged, so the detail
     * appears only where a caller formats it with an argument. For example, formatting the
     * MARSHALL_ERROR text with bad input yields XML marshalling error: "bad input".
     */
    public static final String TRANS_IDENTITY_ERR =
        "TRANS_IDENTITY_ERR";
    public static final String PORTLETAPPNODE_ERR =
        "PORTLETAPPNODE_ERR";
    public static final String TOOLS_UNAVAILABLE =
        "TOOLS_UNAVAILABLE";
    public static final String JAXB_CONFIG_ERROR =
        "JAXB_CONFIG_ERROR";
    public static final String INVALID_PREFS_NUMBER_MSG =
        "INVALID_PREFS_NUMBER_MSG";
    public static final String MARSHALL_ERROR =
        "MARSHALL_ERROR";
    /**
     * NAME_NOT_UNIQUE_MSG exists only in its _MSG form. There is no NAME_NOT_UNIQUE key in
     * contents, so a lookup of that bare name finds no entry here.
     */
    public static final String NAME_NOT_UNIQUE_MSG =
        "NAME_NOT_UNIQUE_MSG";
    public static final String TRANS_CONFIG_ERR =
        "TRANS_CONFIG_ERR";
    public static final String INVALID_SUPPORTS_NUMBER_MSG =
        "INVALID_SUPPORTS_NUMBER_MSG";
    public static final String NEGATIVE_EXPIRY_MSG =
        "NEGATIVE_EXPIRY_MSG";
    public static final String JAXP_CONFIG_ERROR =
        "JAXP_CONFIG_ERROR";
    /**
     * The four WEB_APP_ERR_MSG keys differ only by their trailing digit. Their texts cover finding
     * the web application, and finding, reading and writing its node, so the digit rather than the
     * name tells which step failed.
     */
    public static final String WEB_APP_ERR_MSG4 =
        "WEB_APP_ERR_MSG4";
    public static final String WEB_APP_ERR_MSG3 =
        "WEB_APP_ERR_MSG3";
    public static final String PORTLET_CLASS_EXISTS_MSG =
        "PORTLET_CLASS_EXISTS_MSG";
    public static final String WEB_APP_ERR_MSG2 =
        "WEB_APP_ERR_MSG2";
    public static final String WSRP2_NP_NAME_NOT_UNIQUE =
        "WSRP2_NP_NAME_NOT_UNIQUE";
    public static final String WEB_APP_ERR_MSG1 =
        "WEB_APP_ERR_MSG1";
    public static final String TXT_BUFFER_ERR =
        "TXT_BUFFER_ERR";
    public static final String PARSER_CONFIG_ERROR =
        "PARSER_CONFIG_ERROR";
    public static final String INVALID_PORTLET_CLASS =
        "INVALID_PORTLET_CLASS";
    public static final String INVALID_PARAM_NAME =
        "INVALID_PARAM_NAME";
    public static final String INVALID_TITLE_MSG =
        "INVALID_TITLE_MSG";
    public static final String CANNOT_REMOVE_VIEW_MSG =
        "CANNOT_REMOVE_VIEW_MSG";
    public static final String NODE_WRITE_ERROR =
        "NODE_WRITE_ERROR";
    public static final String INVALID_PREF_NAME =
        "INVALID_PREF_NAME";
    public static final String UNMARSHALL_ERROR =
        "UNMARSHALL_ERROR";

    /**
     * ResourceBundle.getBundle creates this class reflectively when asked for a base name equal to
     * its fully qualified class name. That requires this public no-argument constructor, and the
     * class itself must stay public.
     */
    public PortletAppExceptionBundle() {
        super();
    }

    /**
     * ListResourceBundle calls this when it first needs a value or the key set, then serves
     * lookups from the map it built. Callers that want message text go through getString or
     * getObject with one of the constants above rather than scanning the array.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // hands out the same rows. A change to any element of it alters the rows seen by all later
        // readers of contents.
        return contents;
    }
}
