/*
 * Lets the wizard user edit a portlet's initialization parameters as rows of name, value and
 * description in the inherited table. On entry the table is refilled from the model's parameter
 * list. On leaving, rows with empty or repeated names are rejected, then every row becomes a new
 * parameter object and the new list replaces the model's. A forward exit also chooses the next
 * wizard state from the model's WSRP 2 flag.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletWizard;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.wizard.FSMWizard;
import oracle.portlet.server.containerimpl.meta.DescriptionType;
import oracle.portlet.server.containerimpl.meta.InitParamType;
import oracle.portlet.server.containerimpl.meta.NameType;
import oracle.portlet.server.containerimpl.meta.ObjectFactory;
import oracle.portlet.server.containerimpl.meta.ValueType;

/**
 * <p>Title: InitParamPanel</p>
 *
 * <p>Description: WSRP portlet creation wizard - ui panel to get the portlet's initialization
 * parameters: name, value and description.</p>
 *
 */
public class InitParamPanel extends TableUIPanel
{
    public InitParamPanel()
    {
        // Passes resource keys for the panel text, the three column headers and the two buttons;
        // the column order must match the indexes 0, 1 and 2 that the cell reads below use.
        super("INITPARAM_PANEL_DESC",
              new String[] { "INITPARAM_PANEL_NAME_COLUMN", "INITPARAM_PANEL_VALUE_COLUMN",
                             "INITPARAM_PANEL_DESCRIPTION_COLUMN" },
              "ADD", "REMOVE");
    }

    /**
     * After the base exit, a forward exit names the transition out of the parameters state: the
     * navigation parameters page only for WSRP 2 portlets.
     */
    public void onExit( TraversableContext tContext ) throws TraversalException
    {
        super.onExit( tContext );
        // Only a forward exit names a transition; leaving backwards sets none.
        if (tContext.getDirection() == 1)
            tContext.put(FSMWizard.TRANSITION_KEY, mModel.isWSRP2() ?
                         PortletWizard.WIZARD_PATH_WSRP2 : PortletWizard.WIZARD_PATH_NOWSRP2);
    }

    /**
     * Updates UI from model when this panel is being activated.
     */
    protected void updateUIOnEntry()
    {
        super.updateUIOnEntry();
        // Emptying the table first keeps rows from an earlier visit from being shown twice.
        mTableModel.setRowCount(0);
        List params = mModel.getInitParameters();
        // A model with no list yet leaves the table empty.
        if (params == null)
            return;
        Iterator it = params.iterator();
        while (it.hasNext()) {
            InitParamType param = (InitParamType)it.next();
            List descs = param.getDescription();
            // Only the first description is shown, so a parameter with two descriptions loses the
            // second one when the panel writes the model back; with none, the cell shows "".
            mTableModel.addRow(new Object[] { param.getName().getValue(), param.getValue().getValue(),
                                              descs.isEmpty() ? "" : ((DescriptionType)descs.get(0)).getValue() });
        }
    }

    /**
     * Names must be non-empty and unique.
     * @throws oracle.ide.panels.TraversalException
     */
    protected void validateOnExit() throws TraversalException
    {
        // Runs before any cell is read, so the checks see the table as this call leaves it.
        stopEditing();
        Set names = new HashSet();
        for (int i = 0; i < mTableModel.getRowCount(); i++) {
            String name = cell(i, 0);
            if (name.length() == 0)
                throw new TraversalException(sErrorBundle.getString("INVALID_PARAM_NAME_MSG"),
                                             sErrorBundle.getString("INVALID_PARAM_NAME"));
            // Set.add returns false for a name already seen, so rows "a", "b", "a" fail at the
            // third row; the comparison is case-sensitive, so "A" and "a" both pass.
            if (!names.add(name))
                throw new TraversalException(sErrorBundle.getString("NAME_NOT_UNIQUE_MSG"),
                                             sErrorBundle.getString("INVALID_PARAM_NAME"));
        }
    }

    /**
     * Builds new parameter objects, each with a description when one was typed.
     */
    protected void updateModelOnExit()
    {
        // Each row becomes a fresh InitParamType, so objects from an earlier visit are not edited
        // in place but dropped.
        ObjectFactory of = PortletDevelopmentAddin.getObjectFactory();
        List params = new ArrayList();
        for (int i = 0; i < mTableModel.getRowCount(); i++) {
            InitParamType param = of.createInitParamType();
            NameType name = of.createNameType();
            name.setValue(cell(i, 0));
            param.setName(name);
            ValueType value = of.createValueType();
            value.setValue(cell(i, 1));
            param.setValue(value);
            // An empty description cell adds no description, which updateUIOnEntry shows again as
            // "".
            if (cell(i, 2).length() > 0) {
                DescriptionType desc = of.createDescriptionType();
                desc.setValue(cell(i, 2));
                param.getDescription().add(desc);
            }
            params.add(param);
        }
        // The whole list is replaced, so rows removed in the table are gone from the model.
        mModel.setInitParams(params);
    }
}
