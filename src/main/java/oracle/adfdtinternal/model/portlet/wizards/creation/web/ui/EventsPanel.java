/*
 * Builds a wizard page where the user edits a portlet's events in an upper table and the
 * parameters of the selected event in a lower table. On entry, the event model takes the
 * PortletDefinition from the context's PortletModel. Selecting an event row passes that event to
 * the parameter model, so both tables edit the same definition objects the model holds. The add
 * and remove buttons act through the two table models, which change the definitions and fire
 * table-changed events. On exit in direction 1, event and parameter names are checked, and the
 * first empty one is selected and reported through a TraversalException.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web.ui;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import oracle.adfdtinternal.model.portlet.wizards.creation.web.MutableEventDefinition;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.MutablePortletDefinition;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletModel;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.PortletWizard;
import oracle.adfdtinternal.model.portlet.wizards.creation.web.resource.ProviderAddinBundle;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.FastStringBuffer;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.portal.provider.v2.DefaultParameterDefinition;
import oracle.portal.provider.v2.EventDefinition;
import oracle.portal.provider.v2.ParameterDefinition;
import oracle.portal.provider.v2.PortletDefinition;
import oracle.portal.provider.v2.PortletException;

public class EventsPanel extends DefaultTraversablePanel
  implements ListSelectionListener{
  
  /**
   * Supplies the column headings shared by both tables; it is loaded once for the class.
   */
  private static final ResourceBundle sBundle = ResourceBundle.getBundle(ProviderAddinBundle.class.getName());

  /**
   * Headings for columns 0 to 2, read by both models' getColumnName; its length matches the 3 that
   * getColumnCount returns.
   */
  private static String[] sColumnNames = new String[3];

  static {
    sColumnNames[0] = sBundle.getString("NAME_LABEL");
    sColumnNames[1] = sBundle.getString("DISP_NAME_LABEL");
    sColumnNames[2] = sBundle.getString("DESC_LABEL");
  }

  private JWrappedLabel mLabel1 = new JWrappedLabel();
  private JWrappedLabel mLabel2 = new JWrappedLabel();
  private XYLayout xYLayout1 = new XYLayout();
  private JScrollPane mEventScrollPane = null;
  private JButton mEventRemoveButton = new JButton();
  private JButton mParamRemoveButton = new JButton();
  private JButton mParamAddButton = new JButton();
  private JButton mEventAddButton = new JButton();
  private JScrollPane mParamScrollPane = null;
  /**
   * Row source for the event table; it holds the portlet definition that all event and parameter
   * edits go into.
   */
  private EModel mEModel = new EModel();
  /**
   * Row source for the parameter table; it shows whichever event was last selected or added, and
   * is empty while that event is null.
   */
  private EPModel mEPModel = new EPModel();
  private JTable mEventTable = null;
  private JTable mParamTable = null;

  
  public EventsPanel() {
    // Only the event table's selection model gets this panel as listener, so picking an event
    // drives the parameter table while parameter selection drives nothing. Single selection keeps
    // getSelectedRow unambiguous for the remove buttons and validateFields.
    ListSelectionModel lsm = new DefaultListSelectionModel();
    lsm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    lsm.addListSelectionListener(this);
    mEventTable = new JTable(mEModel);
    mEventTable.setSelectionModel(lsm);
    mEventScrollPane = new JScrollPane(mEventTable);

    lsm = new DefaultListSelectionModel();
    lsm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    mParamTable = new JTable(mEPModel);
    mParamTable.setSelectionModel(lsm);
    mParamScrollPane = new JScrollPane(mParamTable);
 
    // A failure while building the layout is printed and construction still completes, leaving the
    // panel partly built.
    try {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void onEntry(TraversableContext tContext) {
    // The context must hold a PortletModel under the key "PortletModel", and its definition must
    // be a MutablePortletDefinition, or the cast fails.
    PortletModel model = (PortletModel)tContext.get("PortletModel");
    MutablePortletDefinition def = (MutablePortletDefinition)
      model.getPortletDefinition();
    // Entering again after going back does not replace the definition, because EModel keeps only
    // the first one it is given.
    mEModel.setPortletDefinition(def);
  }

  public void onExit(TraversableContext tContext) throws TraversalException {
    // Checks run only when the context's direction is 1; any other direction leaves the page
    // without validation.
    if (tContext.getDirection() == 1) {
      validateFields();
    }
  }

  public void valueChanged(ListSelectionEvent e) {
    // no action is taken unless we have a valid selection
    ListSelectionModel lsm = (ListSelectionModel)e.getSource();
    // Skips events while the selection is still adjusting and when it becomes empty, so clearing
    // the selection leaves the parameter table showing the previous event.
    if (!(!e.getValueIsAdjusting() && !lsm.isSelectionEmpty())) {
      return;
    }

    // we have a valid selection, find which row is selected
    MutableEventDefinition current = mEModel.getEntry(mEventTable.getSelectedRow());

    // update the EPModel
    mEPModel.setEventDefinition(current);
  }
  
  /**
   * Table model over the portlet definition's events array. Every call rereads getEvents, so rows
   * always reflect the definition's current contents and nothing is cached here.
   */
  private class EModel extends AbstractTableModel {

    private MutablePortletDefinition mPortletDefinition = null;

    public EModel() {
      super();
    }

    public void setPortletDefinition(MutablePortletDefinition def) {
      // we can only set the portlet definition if we haven't already set it before.
      // the wizard can move back and forth, causing re-entry into this method.
      if (mPortletDefinition == null) {
        mPortletDefinition = def;
        fireTableDataChanged();
      }
    }

    public PortletDefinition getPortletDefinition() {
      return mPortletDefinition;
    }

    /**
     * Returns null and adds nothing before a definition is set. The default texts carry the event
     * count taken before the add, so with two existing events the new one is name2, displayName2
     * and description2. After a removal such a name can repeat one already present.
     */
    public MutableEventDefinition newEntry() {
      if (mPortletDefinition == null) return null;
      
      MutableEventDefinition def = new MutableEventDefinition();

      String number = "0";
      if (mPortletDefinition.getEvents() != null) {
        number = String.valueOf(mPortletDefinition.getEvents().length);
      }
      FastStringBuffer buff = new FastStringBuffer(15);
      buff.append("name").append(number);
      def.setName(buff.toString());
      buff.setLength(0);
      buff.append("displayName").append(number);
      def.setDisplayName(buff.toString());
      buff.setLength(0);
      buff.append("description").append(number);
      def.setDescription(buff.toString());
      
      try {
        // A PortletException from addEvent is discarded; the refresh and the return below happen
        // either way.
        mPortletDefinition.addEvent((Object)def);
      } catch (PortletException pe) {}
      fireTableDataChanged();

      return def;
    }
    
    /**
     * Returns null when there are no events or the index is outside 0..length-1, for example -1
     * from a table with no selection. Each element must be a MutableEventDefinition for the cast
     * to succeed.
     */
    public MutableEventDefinition getEntry(int index) {
      EventDefinition[] defs = mPortletDefinition.getEvents();
      MutableEventDefinition event = null;
      if (defs != null && (index > -1 && index < defs.length)) {
        event = (MutableEventDefinition)defs[index];
      } 
      return event;
    }
    
    /**
     * Rows map one to one onto the getEvents array, so the table row is also the index that
     * removeEvent expects.
     */
    public void removeEntry(int row) {
      if (mPortletDefinition != null) {
        mPortletDefinition.removeEvent(row);
      }
      fireTableDataChanged();
    }

    /**
     * Non-String values are rejected with a RuntimeException. The row indexes the current events
     * array directly, and columns other than 0 to 2 are ignored. Name and display name are
     * trimmed, so "  foo " is stored as "foo" and a blank name becomes empty, which validateFields
     * later rejects.
     */
    public void setValueAt(Object value, int row, int col) {
      if (!(value instanceof String)) throw new RuntimeException("Value must be a String");
      
      if (mPortletDefinition != null) {
        EventDefinition[] data = mPortletDefinition.getEvents();
        if (data != null) {
          EventDefinition def = data[row];
          switch (col) {
          case 0:
            // trim any leading or trailing white space
            def.setName(((String)value).trim()); break;
          case 1: 
            // trim any leading or trailing white space
            def.setDisplayName(((String)value).trim());
            break;
          case 2: 
            // whitespace is not trimmed here
            def.setDescription((String)value); break;
          }
        }
      }
    }

    /**
     * Rows at or past the row count, and unknown columns, yield null.
     */
    public Object getValueAt(int row, int col) {
      if (row < getRowCount()) {
        EventDefinition[] data = mPortletDefinition.getEvents();
        if (data != null) {  
          switch (col) {
          case 0: return data[row].getName();
          case 1: return data[row].getDisplayName(null);
          case 2: return data[row].getDescription(null);
          }
        }
      }
      return null;
    }

    public int getRowCount() {
      if (mPortletDefinition != null) {
        EventDefinition[] data = mPortletDefinition.getEvents();
        return (data == null) ? 0 : data.length;
      } else {
        return 0;
      }
    }

    /**
     * Every existing row is editable in all three columns.
     */
    public boolean isCellEditable(int row, int col) {
      if (row < getRowCount()) {
        return true;
      } else {
        return false;
      }
    }
    
    public String getColumnName(int index) {
      return sColumnNames[index];
    }

    public int getColumnCount() {
      return 3;
    }

    public Class getColumnClass() {
      return String.class;
    }
  }

  /**
   * Parameter table model over whichever event was last set. Like EModel, it rereads getParameters
   * on every call, so edits go straight into that event's parameter definitions.
   */
  private class EPModel extends AbstractTableModel {

    private MutableEventDefinition mEventDefinition = null;

    public EPModel() {
      super();
    }

    /**
     * Accepts null, which empties the table. It is called on selection, after an event is added
     * and after one is removed.
     */
    public void setEventDefinition(MutableEventDefinition def) {
      mEventDefinition = def;
      fireTableDataChanged();
    }

    public EventDefinition getEventDefinition() {
      return mEventDefinition;
    }

    /**
     * Does nothing while no event is set. Default texts use the parameter count taken before the
     * add, so an event with one parameter gets name1, displayName1 and description1.
     */
    public void newEntry() {
      if (mEventDefinition != null) {
        ParameterDefinition def = new DefaultParameterDefinition();

        String number = "0";
        if (mEventDefinition.getParameters() != null) {
          number = String.valueOf(mEventDefinition.getParameters().length);
        }
        FastStringBuffer buff = new FastStringBuffer(15);
        buff.append("name").append(number);
        def.setName(buff.toString());
        buff.setLength(0);
        buff.append("displayName").append(number);
        def.setDisplayName(buff.toString());
        buff.setLength(0);
        buff.append("description").append(number);
        def.setDescription(buff.toString());

        try {
          // A PortletException from addParameter is discarded and the table is refreshed anyway.
          mEventDefinition.addParameter((Object)def);
        } catch (PortletException pe) {}
        fireTableDataChanged();
      }
    }

    public void removeEntry(int row) {
      if (mEventDefinition != null) {
        mEventDefinition.removeParameter(row);
      }
      fireTableDataChanged();
    }

    /**
     * Follows the same rules as the event model: only Strings are accepted, name and display name
     * are trimmed, and the description is kept as typed.
     */
    public void setValueAt(Object value, int row, int col) {
      if (!(value instanceof String)) throw new RuntimeException("Value must be a String");

      if (mEventDefinition != null) {
        ParameterDefinition[] data = mEventDefinition.getParameters();
        if (data != null) {
          ParameterDefinition def = data[row];
          switch (col) {
          case 0:
            // trim any leading or trailing white space
            def.setName(((String)value).trim()); break;
          case 1:
            // trim any leading or trailing white space
            def.setDisplayName(((String)value).trim());
            break;
          case 2:
            // whitespace is not trimmed here
            def.setDescription((String)value); break;
          }
        }
      }
    }

    public Object getValueAt(int row, int col) {
      if (row < getRowCount()) {
        ParameterDefinition[] data = mEventDefinition.getParameters();
        if (data != null) {
          switch (col) {
          case 0: return data[row].getName();
          case 1: return data[row].getDisplayName(null);
          case 2: return data[row].getDescription(null);
          }
        }
      }
      return null;
    }

    public int getRowCount() {
      if (mEventDefinition != null) {
        ParameterDefinition[] data = mEventDefinition.getParameters();
        return (data == null) ? 0 : data.length;
      } else {
        return 0;
      }
    }

    public boolean isCellEditable(int row, int col) {
      if (row < getRowCount()) {
        return true;
      } else {
        return false;
      }
    }

    public String getColumnName(int index) {
      return sColumnNames[index];
    }

    public int getColumnCount() {
      return 3;
    }

    public Class getColumnClass() {
      return String.class;
    }
  }
 
  /**
   * Walks the events in order and stops at the first empty name, checking an event's own name
   * before its parameters. Selecting the offending rows shows the user where the problem is before
   * the exception keeps the page from being left. Names are compared with equals, so only an
   * exactly empty name fails.
   */
  private void validateFields() throws TraversalException {

    ResourceBundle res = PortletWizard.getResource();
    
    EventDefinition[] events = mEModel.getPortletDefinition().getEvents();
    // With no events there is nothing to check.
    if (events == null) {
      return;
    }

    // check if there are any empty names in the events list
    for (int eIdx = 0; eIdx < events.length; eIdx++) {

      // check if there is an empty name.
      if (events[eIdx].getName().equals("")) {
        
        // select the string
        mEventTable.getSelectionModel().setSelectionInterval(eIdx, eIdx);
        
        throw new TraversalException(res.getString("E_INVALID_EVENT_NAME_MSG"),
                                     res.getString("E_INVALID_EVENT_NAME"));
      }

      // check if any parameters have empty names
      ParameterDefinition[] parameters = events[eIdx].getParameters();
      if (parameters == null) {
        continue;
      }
      for (int pIdx = 0; pIdx < parameters.length; pIdx++) {
        if (parameters[pIdx].getName().equals("")) {
          // Selecting the event fires valueChanged, which loads this event's parameters into the
          // parameter table, so the parameter row selected next refers to the right list.
          mEventTable.getSelectionModel().setSelectionInterval(eIdx, eIdx);
          mParamTable.getSelectionModel().setSelectionInterval(pIdx, pIdx);
          throw new TraversalException(res.getString("E_INVALID_PARAM_NAME_MSG"),
                                       res.getString("E_INVALID_PARAM_NAME"));
        }
      }
    }
  }

  /**
   * Sets texts from the wizard resources, wires the four buttons to the models and places the
   * components at fixed XY positions, with the events area on top and the parameters below.
   */
  private void jbInit() throws Exception {
    ResourceBundle res = PortletWizard.getResource();
    this.setLayout(xYLayout1);
    mLabel1.setText(res.getString("E_PANEL_1"));
    mLabel2.setText(res.getString("E_PANEL_2"));
    mEventAddButton.setText(res.getString("ADD_BUTTON_LABEL"));
    mEventAddButton.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // The new event, or null when no definition is set, becomes the parameter table's event,
          // so parameters can be added at once. The event table's selection is left unchanged.
          mEPModel.setEventDefinition(mEModel.newEntry());
        }
      });
    mEventRemoveButton.setText(res.getString("REMOVE_BUTTON_LABEL"));
    mEventRemoveButton.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          int row = mEventTable.getSelectedRow();
          // With no selection, getSelectedRow gives -1, and a warning is shown instead of removing
          // anything.
          if (row < 0){
            ResourceBundle res = PortletWizard.getResource();
            String msg = res.getString("EMPTY_REMOVE_MSG");
            String lbl = res.getString("EMPTY_REMOVE_LBL");
            JOptionPane.showMessageDialog(null, msg, lbl,JOptionPane.WARNING_MESSAGE);
          } else {
            mEModel.removeEntry(row);
            // Clears the parameter table, because the removed event may have been the one shown
            // there.
            mEPModel.setEventDefinition(null);
          }
        }
      });
    mParamAddButton.setText(res.getString("ADD_BUTTON_LABEL"));
    mParamAddButton.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // Adds to the event currently shown in the parameter table, which after an event add may
          // not be the selected event row.
          mEPModel.newEntry();
        }
      });
    mParamRemoveButton.setText(res.getString("REMOVE_BUTTON_LABEL"));
    mParamRemoveButton.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          int row = mParamTable.getSelectedRow();
          if (row < 0){
            ResourceBundle res = PortletWizard.getResource();
            String msg = res.getString("EMPTY_REMOVE_MSG");
            String lbl = res.getString("EMPTY_REMOVE_LBL");
            JOptionPane.showMessageDialog(null, msg, lbl,JOptionPane.WARNING_MESSAGE);
          } else {
          mEPModel.removeEntry(row);
          }
        }
      });
    // add swing components to xylayout manager
    this.add(mParamScrollPane,          new XYConstraints(10, 165, 390, 95));
    this.add(mEventAddButton,           new XYConstraints(210, 120, 90, 25));
    this.add(mParamAddButton,           new XYConstraints(210, 265, 90, 25));
    this.add(mParamRemoveButton,        new XYConstraints(310, 265, 90, 25));
    this.add(mEventRemoveButton,        new XYConstraints(310,120, 90, 25));
    this.add(mEventScrollPane,          new XYConstraints(10, 20, 390, 95));
    this.add(mLabel1,                   new XYConstraints(10, 5, 390, 25));
    this.add(mLabel2,                   new XYConstraints(10, 150, 390, 25));
  }
}
