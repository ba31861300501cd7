package oracle.adfdtinternal.model.portlet.wizards.creation.web.resource;

import java.util.ListResourceBundle;

public class ProviderAddinBundle_ja extends ListResourceBundle {
    /**
     * Constructs a ProviderAddinBundle_ja object.
     */
    public ProviderAddinBundle_ja() {
    }

    /**
     * These key strings must match ProviderAddinBundle exactly. A key spelled differently here
     * falls back to the English text.
     */
    public static final String MENU_LABEL1 = "MENU_LABEL1";
    public static final String DISP_NAME_LABEL = "DISP_NAME_LABEL";
    public static final String NAME_LABEL = "NAME_LABEL";
    public static final String DESC_LABEL = "DESC_LABEL";

    /**
     * Returns the key/value pairs of this bundle.
     *
     * @return the array of key/value pairs
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * The values are Unicode escapes, which javac resolves before parsing, so the source file's
     * encoding does not change them.
     */
    static final Object[][] contents = {
        {DESC_LABEL, 		"\u8aac\u660e"}, 					// Description
        {DISP_NAME_LABEL, 	"\u8868\u793a\u540d"},				// Display Name
        {NAME_LABEL,  		"\u540d\u524d"},  					// Name
        {MENU_LABEL1, 		"\u30dd\u30fc\u30c8\u30ec\u30c3\u30c8\u306e\u8ffd\u52a0"}, // Add portlet
    };

}
