package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.ide.panels.TraversalException;
import oracle.portlet.server.containerimpl.meta.ext.LocalizedStringType;
import oracle.portlet.server.containerimpl.meta.ext.NavigationParameterType;
import oracle.portlet.server.containerimpl.meta.ext.ObjectFactory;

/**
 * <p>Title: NavParamPanel</p>
 *
 * <p>Description: WSRP portlet creation wizard - ui panel to get the navigation parameters of a
 * WSRP 2 portlet: name, label and hint.</p>
 *
 */
public class NavParamPanel extends TableUIPanel
{
    public NavParamPanel()
    {
        super("NAVIGATION_PANEL_DESC",
              new String[] { "NAVIGATION_PANEL_NAME_COLUMN", "NAVIGATION_PANEL_LABEL_COLUMN",
                             "NAVIGATION_PANEL_HINT_COLUMN" },
              "NAVIGATION_PANEL_ADD", "NAVIGATION_PANEL_REMOVE");
    }

    /**
     * Updates UI from model when this panel is being activated.
     */
    protected void updateUIOnEntry()
    {
        super.updateUIOnEntry();
        mTableModel.setRowCount(0);
        List params = mModel.getNavigationParameters();
        if (params == null)
            return;
        Iterator it = params.iterator();
        while (it.hasNext()) {
            NavigationParameterType param = (NavigationParameterType)it.next();
            mTableModel.addRow(new Object[] { param.getName(), param.getLabel().getValue(),
                                              param.getHint().getValue() });
        }
    }

    /**
     * Names must have one or more characters, no spaces, and be unique.
     * @throws oracle.ide.panels.TraversalException
     */
    protected void validateOnExit() throws TraversalException
    {
        stopEditing();
        Set names = new HashSet();
        for (int i = 0; i < mTableModel.getRowCount(); i++) {
            // Not trimmed: a space anywhere makes the name invalid.
            Object value = mTableModel.getValueAt(i, 0);
            String name = (value == null) ? "" : value.toString();
            if (name.length() == 0 || name.matches(".*\\s.*"))
                throw new TraversalException(sErrorBundle.getString("WSRP2_NP_INVALID_NAME"),
                                             sErrorBundle.getString("WSRP2_NP_INVALID_NAME"));
            if (!names.add(name))
                throw new TraversalException(sErrorBundle.getString("WSRP2_NP_NAME_NOT_UNIQUE"),
                                             sErrorBundle.getString("WSRP2_NP_NAME_NOT_UNIQUE"));
        }
    }

    /**
     * Builds new parameter objects; label and hint are always present, since the generator sets
     * their language.
     */
    protected void updateModelOnExit()
    {
        ObjectFactory of = PortletDevelopmentAddin.getExtensionObjectFactory();
        List params = new ArrayList();
        for (int i = 0; i < mTableModel.getRowCount(); i++) {
            NavigationParameterType param = of.createNavigationParameterType();
            param.setName(cell(i, 0));
            LocalizedStringType label = of.createLocalizedStringType();
            label.setValue(cell(i, 1));
            param.setLabel(label);
            LocalizedStringType hint = of.createLocalizedStringType();
            hint.setValue(cell(i, 2));
            param.setHint(hint);
            params.add(param);
        }
        mModel.setNavigationParameters(params);
    }
}
