/*
 * Abstract base for wizard pages that edit rows of three text columns in a table. A subclass
 * passes bundle keys for the description, the three column headings and the two buttons. It then
 * fills and reads rows through the package-visible table model, with cell for trimmed values and
 * stopEditing to commit typing. Add appends an empty row and selects it, and Remove deletes the
 * selected rows. Both first commit any cell still being edited.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.ide.controls.JWrappedLabel;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

/**
 * <p>Title: TableUIPanel</p>
 *
 * <p>Description: WSRP portlet creation wizard - base of the pages that edit a list of
 * three-column rows (name first) in a table with Add and Remove.</p>
 *
 */
abstract class TableUIPanel extends BaseUIPanel implements ActionListener
{
    /**
     * Lays the page out with the texts of these PortletAppBundle keys.
     */
    TableUIPanel(String descKey, String[] columnKeys, String addKey, String removeKey)
    {
        // Layout errors are printed, not rethrown, so a subclass always gets constructed.
        try {
            jbInit(descKey, columnKeys, addKey, removeKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        Object obj = (e == null ? null : e.getSource());
        // A value still being typed is committed before rows are added or removed, so it is not
        // lost.
        stopEditing();
        if (obj == mAddButton) {
            mTableModel.addRow(new Object[] { "", "", "" });
            // The new row is last, at index rowCount - 1: with three rows before Add, row 3 is
            // created and selected.
            mTable.setRowSelectionInterval(mTableModel.getRowCount() - 1, mTableModel.getRowCount() - 1);
        }
        else if (obj == mRemoveButton) {
            int[] rows = mTable.getSelectedRows();
            // Rows are removed from the highest index down so that each removal leaves the lower
            // pending indexes valid. With rows {1, 3} selected, 3 goes first, then 1; going
            // upwards would remove row 1 and then the row that was 4.
            for (int i = rows.length - 1; i >= 0; i--)
                mTableModel.removeRow(rows[i]);
        }
    }

    /**
     * The cell's text, trimmed; "" for an empty cell.
     */
    String cell(int row, int column)
    {
        Object value = mTableModel.getValueAt(row, column);
        // A null cell reads as "", and any other value is trimmed, so callers can test for blank
        // names with length() == 0.
        return (value == null) ? "" : value.toString().trim();
    }

    /**
     * Commits a cell still being typed in.
     */
    void stopEditing()
    {
        // The cell editor is non-null only while editing, hence the isEditing check first.
        if (mTable.isEditing())
            mTable.getCellEditor().stopCellEditing();
    }

    /**
     * 
     * @throws java.lang.Exception
     */
    private void jbInit(String descKey, String[] columnKeys, String addKey, String removeKey) throws Exception
    {
        this.setLayout(xYLayout1);

        mDescLabel.setText(sBundle.getString(descKey));
        // columnKeys needs at least three entries; fewer throws, and the constructor only prints
        // it, leaving the layout unfinished.
        mTableModel.setColumnIdentifiers(new Object[] { sBundle.getString(columnKeys[0]),
                                                        sBundle.getString(columnKeys[1]),
                                                        sBundle.getString(columnKeys[2]) });
        mAddButton.setText(sBundle.getString(addKey));
        mRemoveButton.setText(sBundle.getString(removeKey));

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
    /**
     * Package-visible so subclasses can add, read and clear rows directly.
     */
    final DefaultTableModel mTableModel = new DefaultTableModel();
    private final JTable mTable = new JTable(mTableModel);
    private final JScrollPane mTableScrollPane = new JScrollPane();
    private final JButton mAddButton = new JButton();
    private final JButton mRemoveButton = new JButton();
}
