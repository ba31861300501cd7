package oracle.adfdtinternal.model.portlet.wizards.creation.web.resource;

import java.util.ListResourceBundle;

/**
 * Base bundle for the add-in's four labels. ProviderAddinBundle_ja is its Japanese variant and
 * must use the same key strings for lookups to resolve.
 */
public class ProviderAddinBundle extends ListResourceBundle {
    /**
     * Constructs a ProviderAddinBundle object.
     */
    public ProviderAddinBundle() {
    }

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

    static final Object[][] contents = {
        {DESC_LABEL, "Description"},
        {DISP_NAME_LABEL, "Display Name"},
        {NAME_LABEL,  "Name"},
        {MENU_LABEL1, "Add portlet"},
    };

}
