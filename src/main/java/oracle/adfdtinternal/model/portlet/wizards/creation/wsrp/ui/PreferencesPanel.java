/*
 * Edits the preferences of a customizable portlet in a master-detail form: a list of Pref items,
 * each holding a name, comma-separated default values and a translate flag, and the fields below
 * for the selected item. Entry builds one Pref per model preference. On each selection change,
 * storeCurrent copies the fields into the item being left before the new one is loaded. Exit
 * stores the last edits, checks the names, then writes each Pref back into its own PreferenceType
 * and refills the model's list in list order. mCurrent links the fields to one item, so it is
 * cleared whenever that item may stop matching the list.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletAppNode;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.TraversalException;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.portlet.server.containerimpl.meta.ObjectFactory;
import oracle.portlet.server.containerimpl.meta.PreferenceType;
import oracle.portlet.server.containerimpl.meta.ValueType;

/**
 * <p>Title: PreferencesPanel</p>
 *
 * <p>Description: WSRP portlet creation wizard - ui panel to get the preferences users of a
 * customizable portlet can set: name, default values and whether they are translated.</p>
 *
 */
public class PreferencesPanel extends BaseUIPanel implements ActionListener, ListSelectionListener
{
    public PreferencesPanel()
    {
        // A failure while building the layout is only printed, so the panel is still created.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        // A null event counts as having no source and does nothing; only the two buttons act.
        Object obj = (e == null ? null : e.getSource());
        if (obj == mNewButton)
            newActionPerformed();
        else if (obj == mDeleteButton)
            deleteActionPerformed();
    }

    /**
     * Keeps the edits of the preference left and shows the one selected.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        // Storing before mCurrent changes is what keeps the edits; otherwise the fields' text
        // would be lost or written into the newly selected item.
        storeCurrent();
        mCurrent = (Pref)mPrefList.getSelectedValue();
        boolean selected = (mCurrent != null);
        mNameTextField.setText(selected ? mCurrent.mName : "");
        mValuesTextField.setText(selected ? mCurrent.mValues : "");
        // The box is ticked only when an item is selected and its flag is set.
        mTranslateCheckBox.setSelected(selected && mCurrent.mTranslate);
        // The title preference keeps its name, which the generator looks for.
        mNameTextField.setEditable(selected && !mCurrent.isTitle());
        mValuesTextField.setEditable(selected);
        mTranslateCheckBox.setEnabled(selected);
    }

    /**
     * Updates UI from model when this panel is being activated.
     */
    protected void updateUIOnEntry()
    {
        super.updateUIOnEntry();
        // Cleared before the list is emptied, so that storeCurrent, run by any selection change
        // during the refill, writes nothing into an item from an earlier visit.
        mCurrent = null;
        mListModel.clear();
        Iterator it = mModel.getPreferences().iterator();
        while (it.hasNext()) {
            PreferenceType pref = (PreferenceType)it.next();
            // Values are joined with ", ", so "a" and "b" show as "a, b"; updateModelOnExit splits
            // at commas and trims, giving back "a" and "b".
            StringBuffer values = new StringBuffer();
            Iterator valIt = pref.getValue().iterator();
            while (valIt.hasNext()) {
                values.append(((ValueType)valIt.next()).getValue());
                if (valIt.hasNext())
                    values.append(", ");
            }
            String name = pref.getName().getValue();
            // The Pref keeps the model's own PreferenceType, so exit updates that object; the
            // title flag comes from comparing the name with PORTLET_TITLE_PREF_NAME.
            mListModel.addElement(new Pref(pref, name, values.toString(), mModel.isPrefTranslated(pref),
                                           PortletAppNode.PORTLET_TITLE_PREF_NAME.equals(name)));
        }
        // Selecting the first item loads it into the fields through valueChanged.
        mPrefList.setSelectedIndex(0);
    }

    /**
     * Names must be non-empty and unique.
     * @throws oracle.ide.panels.TraversalException
     */
    protected void validateOnExit() throws TraversalException
    {
        // Stores the fields first, so the item being edited is checked with its latest name.
        storeCurrent();
        Set names = new HashSet();
        for (int i = 0; i < mListModel.size(); i++) {
            String name = ((Pref)mListModel.get(i)).mName;
            if (name.length() == 0) {
                // Selecting the offending item shows it in the fields when the error appears.
                mPrefList.setSelectedIndex(i);
                throw new TraversalException(sErrorBundle.getString("INVALID_PREF_NAME_MSG"),
                                             sErrorBundle.getString("INVALID_PREF_NAME"));
            }
            // The check is case-sensitive: "Color" and "color" are both accepted.
            if (!names.add(name)) {
                mPrefList.setSelectedIndex(i);
                throw new TraversalException(sErrorBundle.getString("DUPLICATE_PREF_NAME_MSG"),
                                             sErrorBundle.getString("DUPLICATE_PREF_NAME"));
            }
        }
    }

    /**
     * Rewrites the model's live preference list; the default values are split at commas.
     */
    protected void updateModelOnExit()
    {
        ObjectFactory of = PortletDevelopmentAddin.getObjectFactory();
        // This is the model's live list, cleared and refilled in list order; a preference deleted
        // in the panel is dropped because only listed items are added back.
        List prefs = mModel.getPreferences();
        prefs.clear();
        for (int i = 0; i < mListModel.size(); i++) {
            Pref item = (Pref)mListModel.get(i);
            PreferenceType pref = item.mPref;
            // A preference made by newActionPerformed comes straight from the factory, so its name
            // object is created here when it has none.
            if (pref.getName() == null)
                pref.setName(of.createNameType());
            pref.getName().setValue(item.mName);
            // The old values are replaced: "red, ,blue" gives the tokens "red", " " and "blue";
            // after trimming, the blank one is skipped, leaving "red" and "blue".
            pref.getValue().clear();
            StringTokenizer st = new StringTokenizer(item.mValues, ",");
            while (st.hasMoreTokens()) {
                String token = st.nextToken().trim();
                if (token.length() > 0) {
                    ValueType value = of.createValueType();
                    value.setValue(token);
                    pref.getValue().add(value);
                }
            }
            // The translate flag is kept by the model through setTranslatePref, not on the
            // PreferenceType.
            mModel.setTranslatePref(pref, item.mTranslate);
            prefs.add(pref);
        }
    }

    private void newActionPerformed()
    {
        String name = JOptionPane.showInputDialog(this, sBundle.getString("NAME"),
                                                  sBundle.getString("PREF_PANEL_CREATE_NEW_PREF"),
                                                  JOptionPane.PLAIN_MESSAGE);
        // Cancelling the dialog returns null and adds nothing; an empty name is still added and is
        // rejected on exit.
        if (name == null)
            return;
        // A new preference starts with no values, translated, and is never the title preference.
        mListModel.addElement(new Pref(PortletDevelopmentAddin.getObjectFactory().createPreferenceType(),
                                       name.trim(), "", true, false));
        // Selecting the new last item opens it for editing through valueChanged.
        mPrefList.setSelectedIndex(mListModel.size() - 1);
    }

    private void deleteActionPerformed()
    {
        Pref item = (Pref)mPrefList.getSelectedValue();
        if (item == null)
            return;
        // The title preference cannot be deleted; the user is told why instead.
        if (item.isTitle()) {
            MessageDialog.information(this, sBundle.getString("PREF_PANEL_INFO_TITLE_COMPULSORY_MESSAGE"),
                                      sBundle.getString("PREF_PANEL_INFO_TITLE_COMPULSORY_TITLE"), null);
            return;
        }
        // Cleared before removal, so no later selection change stores the fields into the item
        // that is no longer listed.
        mCurrent = null;
        mListModel.removeElement(item);
    }

    private void storeCurrent()
    {
        if (mCurrent == null)
            return;
        // Only the name is trimmed here; values are trimmed per token on exit.
        mCurrent.mName = mNameTextField.getText().trim();
        mCurrent.mValues = mValuesTextField.getText();
        mCurrent.mTranslate = mTranslateCheckBox.isSelected();
        // The list shows names through Pref.toString, so a repaint shows a renamed item's new
        // name.
        mPrefList.repaint();
    }

    /**
     * 
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception
    {
        this.setLayout(xYLayout1);
        jPanel1.setLayout(xYLayout2);

        mDescLabel.setText(sBundle.getString("PREF_PANEL_DESC"));
        mListLabel.setText(sBundle.getString("PREF_PANEL_LIST_TITLE"));
        mNewButton.setText(sBundle.getString("PREF_PANEL_NEW_PREF"));
        mDeleteButton.setText(sBundle.getString("PREF_PANEL_DEL_PREF"));
        jPanel1.setBorder(BorderFactory.createTitledBorder(sBundle.getString("PREF_PANEL_PREF_DETAILS")));
        mNameLabel.setText(sBundle.getString("NAME"));
        mValuesLabel.setText(sBundle.getString("PREF_PANEL_DEFAULT_VALS"));
        mValuesHintLabel.setText(sBundle.getString("MULTI_VALUE_HINT"));
        mValuesHintLabel.setFont(new Font("Dialog", Font.BOLD, 10));
        mTranslateLabel.setText(sBundle.getString("PREF_PANEL_TRANS_QUERY"));
        mTranslateCheckBox.setText(sBundle.getString("PREF_PANEL_TRANS"));

        mPrefList.setName("prefs");
        mNewButton.setName("new");
        mDeleteButton.setName("delete");
        mNameTextField.setName("prefName");
        mValuesTextField.setName("defaultValues");
        mTranslateCheckBox.setName("translate");

        // Single selection keeps getSelectedValue on the one item the fields show.
        mPrefList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        mPrefList.addListSelectionListener(this);

        this.add(mDescLabel, new XYConstraints(0, 0, 460, 40));
        this.add(mListLabel, new XYConstraints(0, 45, 250, 20));
        mListScrollPane.getViewport().add(mPrefList, null);
        this.add(mListScrollPane, new XYConstraints(0, 65, 250, 90));
        this.add(mNewButton, new XYConstraints(260, 65, 200, 22));
        this.add(mDeleteButton, new XYConstraints(260, 95, 200, 22));
        jPanel1.add(mNameLabel, new XYConstraints(5, 5, 130, 20));
        jPanel1.add(mNameTextField, new XYConstraints(140, 5, 300, 20));
        jPanel1.add(mValuesLabel, new XYConstraints(5, 30, 130, 20));
        jPanel1.add(mValuesTextField, new XYConstraints(140, 30, 300, 20));
        jPanel1.add(mValuesHintLabel, new XYConstraints(140, 50, 300, 12));
        jPanel1.add(mTranslateLabel, new XYConstraints(5, 70, 435, 20));
        jPanel1.add(mTranslateCheckBox, new XYConstraints(15, 90, 420, 20));
        this.add(jPanel1, new XYConstraints(0, 165, 460, 135));

        mNewButton.addActionListener(this);
        mDeleteButton.addActionListener(this);
    }

    /**
     * A preference being edited: its model object and the values shown, kept until exit.
     */
    private static final class Pref
    {
        /**
         * Holds the edited copies apart from the PreferenceType until updateModelOnExit writes
         * them into it.
         */
        Pref(PreferenceType pref, String name, String values, boolean translate, boolean title)
        {
            mTitle = title;
            mPref = pref;
            mName = name;
            mValues = values;
            mTranslate = translate;
        }

        /**
         * Only the model's own "Portlet Title" preference is the title preference.
         */
        boolean isTitle()
        {
            return mTitle;
        }

        public String toString()
        {
            // The list's text for the item, updated by storeCurrent.
            return mName;
        }

        /**
         * Final, so exit always updates the same model object the item was built from.
         */
        private final PreferenceType mPref;
        private final boolean mTitle;
        private String mName;
        private String mValues;
        private boolean mTranslate;
    }

    /**
     * The item whose values the fields show, or null when nothing is selected or its item was
     * deleted.
     */
    private Pref mCurrent = null;

    private final XYLayout xYLayout1 = new XYLayout();
    private final XYLayout xYLayout2 = new XYLayout();
    private final JWrappedLabel mDescLabel = new JWrappedLabel();
    private final JLabel mListLabel = new JLabel();
    private final DefaultListModel mListModel = new DefaultListModel();
    private final JList mPrefList = new JList(mListModel);
    private final JScrollPane mListScrollPane = new JScrollPane();
    private final JButton mNewButton = new JButton();
    private final JButton mDeleteButton = new JButton();
    private final JPanel jPanel1 = new JPanel();
    private final JLabel mNameLabel = new JLabel();
    private final JTextField mNameTextField = new JTextField();
    private final JLabel mValuesLabel = new JLabel();
    private final JTextField mValuesTextField = new JTextField();
    private final JLabel mValuesHintLabel = new JLabel();
    private final JLabel mTranslateLabel = new JLabel();
    private final JCheckBox mTranslateCheckBox = new JCheckBox();
}
