/*
 * Edits the content types a portlet supports, the portlet modes of each, and how each mode is
 * implemented. A tree shows one node per content type with its modes beneath it. Buttons add
 * types, add modes or remove the selected node, and radio buttons with path fields describe the
 * selected mode. The panel works on mSupports, a list copied from the model on entry and written
 * back on exit once it is non-empty. The SupportsType entries themselves are shared with the
 * model, not copied. Implementation choices are stored per content type and mode in the model's
 * ImplBeans. mCurrentMime and mCurrentMode name the bean the fields belong to, and storeImpl
 * writes the fields into it before the selection moves and on exit.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletAppNode;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletWizardModel;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.portlet.server.containerimpl.meta.CustomPortletModeType;
import oracle.portlet.server.containerimpl.meta.MimeTypeType;
import oracle.portlet.server.containerimpl.meta.ObjectFactory;
import oracle.portlet.server.containerimpl.meta.PortletModeType;
import oracle.portlet.server.containerimpl.meta.SupportsType;

/**
 * <p>Title: SupportsPanel</p>
 *
 * <p>Description: WSRP portlet creation wizard - ui panel to get the supported content types,
 * the portlet modes of each, and how each mode is implemented.</p>
 *
 * The tree shows view under every content type, but view is never stored in a supports entry:
 * it is always supported, and the generator always dispatches it.
 */
public class SupportsPanel extends BaseUIPanel implements ActionListener, TreeSelectionListener
{
    /**
     * @param customPortletModes the portlet application's custom modes (CustomPortletModeType),
     *        offered next to edit and help
     */
    public SupportsPanel(List customPortletModes)
    {
        // Each element is cast to CustomPortletModeType when the Portlet Modes dialog is built.
        mCustomModes = customPortletModes;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        // Any other source, which here means one of the three radio buttons, only refreshes which
        // path field is editable; a null event also lands here.
        Object obj = (e == null ? null : e.getSource());
        if (obj == mTypesButton)
            typesActionPerformed();
        else if (obj == mModesButton)
            modesActionPerformed();
        else if (obj == mRemoveButton)
            removeActionPerformed();
        else
            enableImplFields();
    }

    /**
     * Stores the implementation choice of the mode left, then shows that of the mode selected.
     */
    public void valueChanged(TreeSelectionEvent e)
    {
        // The fields are stored before the current type and mode are cleared, so they go to the
        // bean of the node being left.
        storeImpl();
        mCurrentMime = null;
        mCurrentMode = null;
        TreePath path = mTree.getSelectionPath();
        // The root is hidden but still counts in the path, so a content type node has a path count
        // of 2 and a mode node 3, as in root / text/html / view; only a mode has an
        // implementation.
        boolean isMode = (path != null && path.getPathCount() == 3);
        if (isMode) {
            // Path components 1 and 2 are the type and mode strings that rebuildTree put into the
            // nodes, so they match the bean keys.
            mCurrentMime = path.getPathComponent(1).toString();
            mCurrentMode = path.getPathComponent(2).toString();
            PortletWizardModel.ImplBean bean = mModel.getImplBean(mCurrentMime, mCurrentMode);
            mGenJspRadioButton.setSelected(bean.getGenerateJSP());
            mMapToRadioButton.setSelected(bean.getMapTo());
            mCustCodeRadioButton.setSelected(bean.getCustCode());
            mGenJspTextField.setText(bean.getGenerateJSPPath());
            mMapToTextField.setText(bean.getMapToPath());
        }
        // With a type node or nothing selected, the radio buttons are disabled but keep the values
        // last shown.
        mGenJspRadioButton.setEnabled(isMode);
        mMapToRadioButton.setEnabled(isMode);
        mCustCodeRadioButton.setEnabled(isMode);
        enableImplFields();
    }

    /**
     * Updates UI from model when this panel is being activated.
     */
    protected void updateUIOnEntry()
    {
        super.updateUIOnEntry();
        // Clearing the current type keeps the selection change caused by rebuildTree from writing
        // the fields into a bean left over from an earlier visit.
        mCurrentMime = null;
        // Only the list is copied, so adding or removing content types stays local until exit, but
        // mode changes made through its SupportsType entries act on the model's own objects.
        mSupports = new ArrayList(mModel.getSupportsList());
        // The edit modes need an editable portlet: the generator writes their form only for one.
        if (!mModel.getCustomizable()) {
            Iterator it = mSupports.iterator();
            while (it.hasNext()) {
                // Modes are removed through the iterator, which avoids a
                // ConcurrentModificationException while walking each entry's mode list.
                Iterator modesIt = ((SupportsType)it.next()).getPortletMode().iterator();
                while (modesIt.hasNext()) {
                    if (isEditMode(((PortletModeType)modesIt.next()).getValue()))
                        modesIt.remove();
                }
            }
        }
        rebuildTree();
        // Shows the implementation of the first content type's view mode.
        if (mTree.getRowCount() > 1)
            mTree.setSelectionRow(1);
    }

    /**
     * @throws oracle.ide.panels.TraversalException
     */
    protected void validateOnExit() throws TraversalException
    {
        // Leaving the page with no content type is refused, which keeps the wizard on this page.
        if (mSupports.isEmpty())
            throw new TraversalException(sErrorBundle.getString("INVALID_SUPPORTS_NUMBER_MSG"),
                                         sErrorBundle.getString("INVALID_SUPPORTS_NUMBER"));
    }

    /**
     * Implementation choices already live in the model's ImplBeans; setting the list drops those
     * of removed content types.
     */
    protected void updateModelOnExit()
    {
        // The shown mode's fields are saved even when the selection never changed after the user's
        // last edit.
        storeImpl();
        mModel.setSupportsList(mSupports);
    }

    /**
     * The Content Types dialog: the persisted types not chosen yet, plus a new type, which is
     * added to the persisted list so that it is saved at shutdown.
     */
    private void typesActionPerformed()
    {
        // The add-in's list is changed in place below when a new type is typed.
        List persisted = PortletDevelopmentAddin.getPersistedMimeTypes();
        List avail = new ArrayList();
        Iterator it = persisted.iterator();
        while (it.hasNext()) {
            String type = it.next().toString();
            // Types already chosen are left out of the dialog.
            if (findSupports(type) == null)
                avail.add(type);
        }
        JList list = new JList(avail.toArray());
        list.setName("availableTypes");
        JTextField newType = new JTextField();
        newType.setName("newType");

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(sBundle.getString("MIME_TYPE_DIALOG_AVAIL")), BorderLayout.NORTH);
        panel.add(new JScrollPane(list), BorderLayout.CENTER);
        JPanel newPanel = new JPanel(new GridLayout(0, 1));
        newPanel.add(new JLabel(sBundle.getString("MIME_TYPE_DIALOG_NEW")));
        newPanel.add(newType);
        panel.add(newPanel, BorderLayout.SOUTH);
        if (!showDialog(panel, sBundle.getString("MIME_TYPE_DIALOG_TITLE")))
            return;

        // The selected types come first and a typed type is appended to them; blank input adds
        // nothing.
        List chosen = new ArrayList(list.getSelectedValuesList());
        String type = newType.getText().trim();
        if (type.length() > 0) {
            // The contains check keeps the persisted list free of a second copy of a type; the
            // match is exact and case-sensitive.
            if (!persisted.contains(type))
                persisted.add(type);
            chosen.add(type);
        }
        ObjectFactory of = PortletDevelopmentAddin.getObjectFactory();
        it = chosen.iterator();
        while (it.hasNext()) {
            type = (String)it.next();
            // A type already supported is skipped, so selecting text/html and also typing
            // text/html creates one entry.
            if (findSupports(type) == null) {
                SupportsType supports = of.createSupportsType();
                MimeTypeType mimeType = of.createMimeTypeType();
                mimeType.setValue(type);
                supports.setMimeType(mimeType);
                mSupports.add(supports);
            }
        }
        rebuildTree();
    }

    /**
     * The Portlet Modes dialog for the selected content type: edit, help and the application's
     * custom modes that the type does not support yet; edit and edit_defaults only for an
     * editable portlet.
     */
    private void modesActionPerformed()
    {
        TreePath path = mTree.getSelectionPath();
        if (path == null)
            return;
        // Path component 1 is the content type whether a type node or one of its modes is
        // selected, so the dialog works with either.
        SupportsType supports = findSupports(path.getPathComponent(1).toString());

        List avail = new ArrayList();
        // View is never offered, since the tree always shows it under each type.
        avail.add(PortletAppNode.MODE_EDIT);
        avail.add(PortletAppNode.MODE_HELP);
        Iterator it = mCustomModes.iterator();
        while (it.hasNext())
            avail.add(((CustomPortletModeType)it.next()).getPortletMode().getValue());
        // List.remove(Object) drops each mode the type already stores, so only missing modes
        // remain; a name not in the list is ignored.
        it = supports.getPortletMode().iterator();
        while (it.hasNext())
            avail.remove(((PortletModeType)it.next()).getValue());
        if (!mModel.getCustomizable()) {
            avail.remove(PortletAppNode.MODE_EDIT);
            avail.remove(PortletAppNode.CUSTOM_MODE_EDIT_DEFAULTS);
        }

        JList list = new JList(avail.toArray());
        list.setName("availableModes");
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.add(new JLabel(sBundle.getString("PORTLET_MODE_DIALOG_AVAIL")));
        panel.add(new JScrollPane(list));
        if (!showDialog(panel, sBundle.getString("PORTLET_MODE_DIALOG_TITLE")))
            return;

        ObjectFactory of = PortletDevelopmentAddin.getObjectFactory();
        // Selected modes are appended after the stored ones in list order, and the tree shows them
        // in that order.
        it = list.getSelectedValuesList().iterator();
        while (it.hasNext()) {
            PortletModeType mode = of.createPortletModeType();
            mode.setValue((String)it.next());
            supports.getPortletMode().add(mode);
        }
        rebuildTree();
    }

    /**
     * Removes the selected content type or mode; view mode stays.
     */
    private void removeActionPerformed()
    {
        TreePath path = mTree.getSelectionPath();
        if (path == null)
            return;
        SupportsType supports = findSupports(path.getPathComponent(1).toString());
        // On a type node valueChanged has already cleared mCurrentMime, so no stale store follows
        // the removal.
        if (path.getPathCount() == 2) {
            mSupports.remove(supports);
        }
        else {
            String mode = path.getPathComponent(2).toString();
            if (mode.equals(PortletAppNode.MODE_VIEW)) {
                showErrorDialog("CANNOT_REMOVE_VIEW", "CANNOT_REMOVE_VIEW_MSG");
                return;
            }
            Iterator it = supports.getPortletMode().iterator();
            while (it.hasNext()) {
                // Every stored entry with this value is removed, including duplicates.
                if (mode.equals(((PortletModeType)it.next()).getValue()))
                    it.remove();
            }
            // The removed mode's choice must not be stored again when the selection goes.
            mCurrentMime = null;
            // The bean key uses the entry's stored type value, the same string that path component
            // 1 carries.
            mModel.removeImplBean(supports.getMimeType().getValue(), mode);
        }
        rebuildTree();
    }

    private boolean showDialog(JPanel panel, String title)
    {
        // Only OK returns true; Cancel or closing the dialog counts as a refusal.
        return JOptionPane.showConfirmDialog(this, panel, title, JOptionPane.OK_CANCEL_OPTION,
                                             JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION;
    }

    private static boolean isEditMode(String mode)
    {
        // The constants come first in equals, so a null mode value simply gives false.
        return PortletAppNode.MODE_EDIT.equals(mode) || PortletAppNode.CUSTOM_MODE_EDIT_DEFAULTS.equals(mode);
    }

    private SupportsType findSupports(String mime)
    {
        Iterator it = mSupports.iterator();
        while (it.hasNext()) {
            SupportsType supports = (SupportsType)it.next();
            // A linear search with exact string match that returns null when the type is absent;
            // every entry must have a MimeType, or getValue fails.
            if (mime.equals(supports.getMimeType().getValue()))
                return supports;
        }
        return null;
    }

    /**
     * One node per content type, holding view and then its stored modes. Reloading clears the
     * selection, which stores the implementation shown.
     */
    private void rebuildTree()
    {
        // The tree is rebuilt from scratch each time, so the old selection is lost.
        mRoot.removeAllChildren();
        Iterator it = mSupports.iterator();
        while (it.hasNext()) {
            SupportsType supports = (SupportsType)it.next();
            DefaultMutableTreeNode typeNode =
                new DefaultMutableTreeNode(supports.getMimeType().getValue());
            typeNode.add(new DefaultMutableTreeNode(PortletAppNode.MODE_VIEW));
            Iterator modesIt = supports.getPortletMode().iterator();
            while (modesIt.hasNext())
                typeNode.add(new DefaultMutableTreeNode(((PortletModeType)modesIt.next()).getValue()));
            mRoot.add(typeNode);
        }
        // getRowCount is re-read on each pass and grows as type nodes expand, so their new mode
        // rows are visited too; those rows are leaves, so expanding them has no effect.
        mTreeModel.reload();
        for (int i = 0; i < mTree.getRowCount(); i++)
            mTree.expandRow(i);
    }

    private void storeImpl()
    {
        // Null means no mode is shown, because a type node or nothing is selected.
        if (mCurrentMime == null)
            return;
        // All five values are written; the button group lets at most one of the three flags be
        // true.
        PortletWizardModel.ImplBean bean = mModel.getImplBean(mCurrentMime, mCurrentMode);
        bean.setGenerateJSP(mGenJspRadioButton.isSelected());
        bean.setGenerateJSPPath(mGenJspTextField.getText());
        bean.setMapTo(mMapToRadioButton.isSelected());
        bean.setMapToPath(mMapToTextField.getText());
        bean.setCustCode(mCustCodeRadioButton.isSelected());
    }

    private void enableImplFields()
    {
        // A path field is editable only when its radio button is both enabled and selected; the
        // custom-code choice has no field.
        mGenJspTextField.setEnabled(mGenJspRadioButton.isEnabled() && mGenJspRadioButton.isSelected());
        mMapToTextField.setEnabled(mMapToRadioButton.isEnabled() && mMapToRadioButton.isSelected());
    }

    /**
     * 
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception
    {
        this.setLayout(xYLayout1);
        jPanel1.setLayout(xYLayout2);

        mDescLabel.setText(sBundle.getString("SUPPORTS_PANEL_DESC"));
        mTreeLabel.setText(sBundle.getString("SUPPORTS_PANEL_TREE_LABEL"));
        mTypesButton.setText(sBundle.getString("MIME_TYPE_DIALOG_TITLE") + "...");
        mModesButton.setText(sBundle.getString("PORTLET_MODE_DIALOG_TITLE") + "...");
        mRemoveButton.setText(sBundle.getString("REMOVE"));
        jPanel1.setBorder(BorderFactory.createTitledBorder(sBundle.getString("SUPPORTS_PANEL_IMPL_DETAILS")));
        mGenJspRadioButton.setText(sBundle.getString("SUPPORTS_PANEL_GEN_JSP"));
        mMapToRadioButton.setText(sBundle.getString("SUPPORTS_PANEL_MAP_TO"));
        mCustCodeRadioButton.setText(sBundle.getString("SUPPORTS_PANEL_CUST_CODE"));

        mTree.setName("tree");
        mTypesButton.setName("types");
        mModesButton.setName("modes");
        mRemoveButton.setName("remove");
        mGenJspRadioButton.setName("genJsp");
        mGenJspTextField.setName("genJspPath");
        mMapToRadioButton.setName("mapTo");
        mMapToTextField.setName("mapToPath");
        mCustCodeRadioButton.setName("custCode");

        // With the root hidden and handles shown, the top rows are the content types, each with
        // its own expand handle.
        mTree.setRootVisible(false);
        mTree.setShowsRootHandles(true);
        mTree.addTreeSelectionListener(this);
        // The button group makes the three implementation choices mutually exclusive.
        mImplGroup.add(mGenJspRadioButton);
        mImplGroup.add(mMapToRadioButton);
        mImplGroup.add(mCustCodeRadioButton);

        this.add(mDescLabel, new XYConstraints(0, 0, 460, 50));
        this.add(mTreeLabel, new XYConstraints(0, 55, 280, 20));
        this.add(mTreeScrollPane, new XYConstraints(0, 75, 280, 110));
        mTreeScrollPane.getViewport().add(mTree, null);
        this.add(mTypesButton, new XYConstraints(290, 75, 170, 22));
        this.add(mModesButton, new XYConstraints(290, 105, 170, 22));
        this.add(mRemoveButton, new XYConstraints(290, 135, 170, 22));
        jPanel1.add(mGenJspRadioButton, new XYConstraints(5, 5, 150, 20));
        jPanel1.add(mGenJspTextField, new XYConstraints(160, 5, 280, 20));
        jPanel1.add(mMapToRadioButton, new XYConstraints(5, 30, 150, 20));
        jPanel1.add(mMapToTextField, new XYConstraints(160, 30, 280, 20));
        jPanel1.add(mCustCodeRadioButton, new XYConstraints(5, 55, 200, 20));
        this.add(jPanel1, new XYConstraints(0, 195, 460, 105));

        mTypesButton.addActionListener(this);
        mModesButton.addActionListener(this);
        mRemoveButton.addActionListener(this);
        // The radio buttons reach actionPerformed's last branch, which refreshes the path fields'
        // enabled state.
        mGenJspRadioButton.addActionListener(this);
        mMapToRadioButton.addActionListener(this);
        mCustCodeRadioButton.addActionListener(this);
    }

    private final List mCustomModes;
    /**
     * The content types being edited (SupportsType); written to the model on exit.
     */
    private List mSupports = new ArrayList();
    /**
     * Content type and mode whose implementation the fields show, or null.
     */
    private String mCurrentMime = null;
    /**
     * Always set and cleared together with mCurrentMime in valueChanged; storeImpl checks only the
     * type.
     */
    private String mCurrentMode = null;

    private final XYLayout xYLayout1 = new XYLayout();
    private final XYLayout xYLayout2 = new XYLayout();
    private final JWrappedLabel mDescLabel = new JWrappedLabel();
    private final JLabel mTreeLabel = new JLabel();
    /**
     * The root holds one child per content type; mTreeModel wraps it so reload can notify the
     * tree.
     */
    private final DefaultMutableTreeNode mRoot = new DefaultMutableTreeNode();
    private final DefaultTreeModel mTreeModel = new DefaultTreeModel(mRoot);
    private final JTree mTree = new JTree(mTreeModel);
    private final JScrollPane mTreeScrollPane = new JScrollPane();
    private final JButton mTypesButton = new JButton();
    private final JButton mModesButton = new JButton();
    private final JButton mRemoveButton = new JButton();
    private final JPanel jPanel1 = new JPanel();
    private final ButtonGroup mImplGroup = new ButtonGroup();
    private final JRadioButton mGenJspRadioButton = new JRadioButton();
    private final JTextField mGenJspTextField = new JTextField();
    private final JRadioButton mMapToRadioButton = new JRadioButton();
    private final JTextField mMapToTextField = new JTextField();
    private final JRadioButton mCustCodeRadioButton = new JRadioButton();
}
