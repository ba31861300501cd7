/*
 * A wizard panel that shows the portlet's input parameters in an editable three-column table of
 * name, display name and description, with buttons to add and remove rows. The inner table model
 * reads and writes through the MutablePortletDefinition taken from the PortletModel stored under
 * the context key PortletModel, and keeps no rows of its own. The definition is bound on the first
 * entry and kept from then on. Moving forwards is refused while any parameter has an empty name,
 * and the offending row is selected.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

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
import oracle.portal.provider.v2.ParameterDefinition;
import oracle.portal.provider.v2.PortletException;

public class ParametersPanel extends DefaultTraversablePanel
{
  //bundle for the column labels
  private static final ResourceBundle sBundle =
    ResourceBundle.getBundle(
      ProviderAddinBundle.class.getName());

  // columns
  private static String[] sColumnNames = new String[3];
  
  static
  {
    sColumnNames[0] = sBundle.getString( "NAME_LABEL" );
    sColumnNames[1] = sBundle.getString( "DISP_NAME_LABEL" );
    sColumnNames[2] = sBundle.getString( "DESC_LABEL" );
  }

  private XYLayout xYLayout1 = new XYLayout();

  // table components
  private JWrappedLabel mLabel = new JWrappedLabel();
  private JScrollPane mScrollPane = null;
  private JTable mTable = null;
  private JButton mRemoveButton = new JButton();
  private JButton mAddButton = new JButton();
  
  /**
   * Created before the table so that the constructor can hand it to the JTable.
   */
  private PModel mModel = new PModel();

  public ParametersPanel()
  {
    // Single selection makes the remove button and validation work on exactly one row.
    ListSelectionModel lsm = new DefaultListSelectionModel();
    lsm.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
    mTable = new JTable(mModel);
    mTable.setSelectionModel( lsm );
    
    mScrollPane = new JScrollPane( mTable );
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**  This method is called before the panel is entered
   */
  public void onEntry(TraversableContext tContext)
  {
    PortletModel model =
        (PortletModel)tContext.get( "PortletModel" );

    MutablePortletDefinition def =
        (MutablePortletDefinition) model.getPortletDefinition();

    // Binding takes effect only the first time, so re-entering the panel keeps the definition that
    // is already bound.
    mModel.setPortletDefinition( def );
  }

  /* This method handles the exit logic. The fields are validated
  * only when moving forwards
  */
  public void onExit(TraversableContext tContext) throws TraversalException
  {
    // Going back skips validation, so an empty name can stay in the definition until the user
    // moves forward.
    if ( tContext.getDirection() == 1 ) // FORWARDS
      {
        validateFields(tContext);
      }
  }

  // validate panel fields

  private void validateFields(TraversableContext t)
       throws TraversalException
  {
    ResourceBundle res = PortletWizard.getResource();
    
    PortletModel model = (PortletModel) t.get("PortletModel");
    MutablePortletDefinition def =
        (MutablePortletDefinition) model.getPortletDefinition();

    // The definition is fetched again from the context. A null array means there are no parameters
    // and nothing to check.
    ParameterDefinition[] params = def.getInputParameters();
    if ( params == null )
    {
      return; //array is null
    }
    
    for ( int idx = 0; idx < params.length; idx++ )
      {
        // Row order equals array order, so the failing index is also the table row selected for
        // the user. Only the first empty name is reported.
        if ( params[idx].getName().equals("") )
          {
            mTable.getSelectionModel().setSelectionInterval(idx,idx);
            throw new TraversalException( res.getString("IP_INVALID_PARAM_NAME_MSG"),
                                          res.getString("IP_INVALID_PARAM_NAME"));
          }
      }
  }
  
    
  //-------------------------------------------------------------
  // gui initialization
  private void jbInit() throws Exception
  {
    ResourceBundle res = PortletWizard.getResource();
    
    this.setLayout(xYLayout1);
    mLabel.setText(res.getString("IP_PANEL_1"));
    mRemoveButton.setText(res.getString("REMOVE_BUTTON_LABEL"));
    mRemoveButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // getSelectedRow returns -1 when nothing is selected, which shows the warning instead of
        // removing a row.
        int row = mTable.getSelectedRow();
        if ( row < 0 )
          {
            ResourceBundle res = PortletWizard.getResource();
            String msg = res.getString("EMPTY_REMOVE_MSG");
            String lbl = res.getString("EMPTY_REMOVE_LBL");
            JOptionPane.showMessageDialog(null, msg, lbl,
                                          JOptionPane.WARNING_MESSAGE);
          }
        else
          {
            mModel.removeEntry( row );
          }
      }
    });
    mAddButton.setText(res.getString("ADD_BUTTON_LABEL"));
    mAddButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        mModel.newEntry();
      }
    });
    
    // Fixed pixel layout: the table is 385 by 220 below the wrapped description label, with the
    // two buttons side by side underneath at y 270.
    this.add(mAddButton, new XYConstraints(205, 270, 90, 25));
    this.add(mRemoveButton, new XYConstraints(305, 270, 90, 25));
    this.add(mScrollPane, new XYConstraints(10, 45, 385, 220));
    this.add(mLabel, new XYConstraints(10, 15, 380, 30));
  }




  /**
   * Adapts the definition's input parameter array to JTable. Every call reads the array again, so
   * the table shows the definition's current contents once a change event fires.
   */
  private class PModel extends AbstractTableModel
  {
    private MutablePortletDefinition mPortletDefinition = null;
    
    public PModel()
    {
    }

    /**
     * Later definitions are ignored once one is bound. The change event makes the table pick up
     * the parameters the definition already has.
     */
    public void setPortletDefinition( MutablePortletDefinition def )
    {
      if ( mPortletDefinition == null )
      {
        mPortletDefinition = def;
        fireTableDataChanged();
      }
    }

    public void newEntry()
    {
      if ( ( mPortletDefinition != null ))
        {
          // The suffix is the current parameter count: with two parameters, the new one gets
          // name2, displayName2 and desc2. After a removal the count can repeat a suffix already
          // in use, for example removing name0 from three rows and adding gives a second name2.
          String number = "0";
          if ( mPortletDefinition.getInputParameters() != null )
            {
              number = String.valueOf( mPortletDefinition.getInputParameters().length );
            }
          ParameterDefinition def = new DefaultParameterDefinition();
          // One buffer is reused for all three strings by resetting its length between them.
          FastStringBuffer buff = new FastStringBuffer(15);
          buff.append("name").append( number );
          def.setName( buff.toString() );
          buff.setLength(0);
          buff.append("displayName").append( number );
          def.setDisplayName( buff.toString() );
          buff.setLength(0);
          buff.append("desc").append( number );
          def.setDescription( buff.toString() );
          // A PortletException from adding is shown, and the table is refreshed anyway.
          try
            {
              mPortletDefinition.addInputParameter((Object) def);
            }
          catch ( PortletException pe )
            {
              JOptionPane.showMessageDialog(null, pe.getMessage(), null, JOptionPane.ERROR_MESSAGE);
            }
          fireTableDataChanged();
        }
    }
    
    public void removeEntry( int row )
    {
      if ( mPortletDefinition != null )
        {
          // Removal is passed on by index, and the table is refreshed even when no definition is
          // bound.
          mPortletDefinition.removeInputParameter( row );
        }
      fireTableDataChanged();
    }
    
    public void setValueAt( Object value, int row, int col )
    {
      // The table's editors supply strings; any other value is rejected with an unchecked
      // exception.
      if ( !(value instanceof String) )
      {
        throw new RuntimeException("Value must be a String");
      }
      if ( mPortletDefinition != null )
        {
          ParameterDefinition[] data = mPortletDefinition.getInputParameters();
          if ( data != null )
            {
              ParameterDefinition def = data[row];
              switch(col)
              {
                case 0:
                  // Names are trimmed, so a name of only spaces becomes empty and is later
                  // rejected by validateFields. Display name and description are stored as typed,
                  // and other column numbers are ignored.
                  def.setName( ((String)value).trim() );
                  break;
                case 1:
                  def.setDisplayName( (String)value );
                  break;
                case 2:
                  def.setDescription( (String)value );
                  break;
                default:
                  break;
              }
            }
        }
    }

    
    public Object getValueAt(int row, int col)
    {
      // Rows past the array give null rather than an index error. getRowCount returns 0 while no
      // definition is bound, so an unbound definition is never read here.
      if (row < getRowCount())
      {
        ParameterDefinition[] data = mPortletDefinition.getInputParameters();
        if ( data != null )
        {
          switch(col)
          {
            case 0:
              return data[row].getName();
            case 1:
              return data[row].getDisplayName(null);
            case 2:
              return data[row].getDescription(null);
            default:
              break;
          }
        }
      }
      return null;
    }

    public int getRowCount()
    {
      if ( mPortletDefinition != null )
        {
          ParameterDefinition[] data = mPortletDefinition.getInputParameters();
          return ( data == null ? 0 : data.length );
        }
      else
        {
          return 0;
        }
    }

    /**
     * Every column of every existing row is editable.
     */
    public boolean isCellEditable(int row, int col)
    {
      if (row < getRowCount())
      {
        return true;
      }
      return false;
    }


    public String getColumnName(int index)
    {
      return sColumnNames[index];
    }

    public int getColumnCount()
    {
      return 3;
    }
  
    public Class getColumnClass()
    {
      return String.class;
    } 
  }

}
