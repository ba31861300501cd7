package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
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
public class NavParamPanel extends BaseUIPanel implements ActionListener
{
    public NavParamPanel()
    {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        Object obj = (e == null ? null : e.getSource());
        stopEditing();
        if (obj == mAddButton) {
            mTableModel.addRow(new Object[] { "", "", "" });
            mTable.setRowSelectionInterval(mTableModel.getRowCount() - 1, mTableModel.getRowCount() - 1);
        }
        else if (obj == mRemoveButton) {
            int[] rows = mTable.getSelectedRows();
            for (int i = rows.length - 1; i >= 0; i--)
                mTableModel.removeRow(rows[i]);
        }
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

    private String cell(int row, int column)
    {
        Object value = mTableModel.getValueAt(row, column);
        return (value == null) ? "" : value.toString().trim();
    }

    /**
     * Commits a cell still being typed in.
     */
    private void stopEditing()
    {
        if (mTable.isEditing())
            mTable.getCellEditor().stopCellEditing();
    }

    /**
     * 
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception
    {
        this.setLayout(xYLayout1);

        mDescLabel.setText(sBundle.getString("NAVIGATION_PANEL_DESC"));
        mTableModel.setColumnIdentifiers(new Object[] { sBundle.getString("NAVIGATION_PANEL_NAME_COLUMN"),
                                                        sBundle.getString("NAVIGATION_PANEL_LABEL_COLUMN"),
                                                        sBundle.getString("NAVIGATION_PANEL_HINT_COLUMN") });
        mAddButton.setText(sBundle.getString("NAVIGATION_PANEL_ADD"));
        mRemoveButton.setText(sBundle.getString("NAVIGATION_PANEL_REMOVE"));

        mTable.setName("table");
        mAddButton.setName("add");
        mRemoveButton.setName("remove");

        this.add(mDescLabel, new XYConstraints(0, 0, 400, 40));
        mTableScrollPane.getViewport().add(mTable, null);
        this.add(mTableScrollPane, new XYConstraints(0, 45, 400, 200));
        this.add(mAddButton, new XYConstraints(210, 255, 90, 22));
        this.add(mRemoveButton, new XYConstraints(310, 255, 90, 22));

        mAddButton.addActionListener(this);
        mRemoveButton.addActionListener(this);
    }

    private final XYLayout xYLayout1 = new XYLayout();
    private final JWrappedLabel mDescLabel = new JWrappedLabel();
    private final DefaultTableModel mTableModel = new DefaultTableModel();
    private final JTable mTable = new JTable(mTableModel);
    private final JScrollPane mTableScrollPane = new JScrollPane();
    private final JButton mAddButton = new JButton();
    private final JButton mRemoveButton = new JButton();
}
