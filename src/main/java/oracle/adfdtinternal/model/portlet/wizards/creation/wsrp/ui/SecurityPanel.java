/*
 * Lets the user pick which of the web application's security roles the portlet references, and
 * create new roles, using two lists with move buttons between them. On entry the referenced list
 * is filled from the wizard model first, then the available list from web.xml's roles and from
 * roles created earlier in this wizard run. Names stay unique across both lists. The Add and
 * Remove buttons only move entries between the two list models. On exit the referenced list is
 * copied back into the model. A new role goes into the model's web application roles and into the
 * available list at once.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.portlet.wizards.creation.util.SecurityRoleImpl;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.jdeveloper.xml.j2ee.SecurityRole;
import oracle.jdeveloper.xml.j2ee.war.WebApp;

/**
 * <p>Title: SecurityPanel</p>
 *
 * <p>Description: WSRP portlet creation wizard - ui panel to get the web application's
 * security roles the portlet references, and to define new ones.</p>
 *
 */
public class SecurityPanel extends BaseUIPanel implements ActionListener
{
    /**
     * @param webApp the project's web.xml model, or null when the project has none yet
     */
    public SecurityPanel(WebApp webApp)
    {
        // May be null; updateUIOnEntry then lists only the roles created in this wizard.
        mWebApp = webApp;
        try {
            jbInit();
        } catch (Exception e) {
            // Errors from building the layout are printed and not rethrown, so construction always
            // returns, possibly with a partly built panel.
            e.printStackTrace();
        }
    }

    public void actionPerformed(ActionEvent e)
    {
        // A null event or an unknown source falls through every branch and does nothing.
        Object obj = (e == null ? null : e.getSource());
        if (obj == mAddButton)
            move(mAvailableList, mAvailableModel, mReferencedModel);
        else if (obj == mRemoveButton)
            move(mReferencedList, mReferencedModel, mAvailableModel);
        else if (obj == mNewButton)
            newRoleActionPerformed();
    }

    /**
     * Updates UI from model when this panel is being activated. Available are the roles of
     * web.xml and those created in this wizard, less the referenced ones.
     */
    protected void updateUIOnEntry()
    {
        super.updateUIOnEntry();
        // Both lists are cleared so that entering the page again rebuilds them from the model
        // instead of appending duplicates.
        mAvailableModel.clear();
        mReferencedModel.clear();

        // Referenced roles are listed first so that addAvailable keeps them out of the available
        // list: with "admin" referenced and also in web.xml, "admin" appears only on the right.
        SecurityRole[] referenced = mModel.getReferencedRoles();
        // A null array from the model leaves the referenced list empty.
        for (int i = 0; referenced != null && i < referenced.length; i++)
            mReferencedModel.addElement(referenced[i]);

        if (mWebApp != null) {
            Iterator it = mWebApp.getSecurityRoles().iterator();
            while (it.hasNext())
                addAvailable(new SecurityRoleImpl((SecurityRole)it.next()));
        }
        Iterator it = mModel.getWebAppSecurityRoles().iterator();
        while (it.hasNext())
            addAvailable((SecurityRole)it.next());
    }

    /**
     * Nothing to check: new roles are checked when they are created.
     */
    protected void validateOnExit() throws TraversalException
    {
    }

    protected void updateModelOnExit()
    {
        // Copies in list order, so the model gets the roles in the order they reached the
        // right-hand list; an empty list gives a zero-length array, not null.
        SecurityRole[] roles = new SecurityRole[mReferencedModel.size()];
        mReferencedModel.copyInto(roles);
        mModel.setReferencedRoles(roles);
    }

    /**
     * The New Security Role dialog: a new role is added to the model's web application roles,
     * written to web.xml on finish, and is offered as available.
     */
    private void newRoleActionPerformed()
    {
        JTextField name = new JTextField();
        name.setName("roleName");
        JTextField description = new JTextField();
        description.setName("roleDescription");
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.add(new JLabel(sBundle.getString("NAME")));
        panel.add(name);
        panel.add(new JLabel(sBundle.getString("SECURITY_PANEL_DESCRIPTION")));
        panel.add(description);

        if (JOptionPane.showConfirmDialog(this, panel, sBundle.getString("SECURITY_PANEL_DIALOG_TITLE"),
                                          JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE)
            != JOptionPane.OK_OPTION)
            return;

        // A role of a name already listed would be a second security-role of that name in web.xml.
        String roleName = name.getText().trim();
        // Names are compared after trimming and with equals, so the check is case-sensitive:
        // "Admin" is accepted when "admin" exists.
        if (roleName.length() == 0 || indexOf(mAvailableModel, roleName) >= 0 ||
            indexOf(mReferencedModel, roleName) >= 0) {
            showErrorDialog("INVALID_SEC_ROLE_NAME", "INVALID_SEC_ROLE_NAME_MSG");
            return;
        }
        SecurityRole role = new SecurityRoleImpl(roleName, description.getText());
        // The role is recorded in the model before it is listed, so it is offered again when the
        // page is re-entered.
        mModel.addWebAppSecurityRole(role);
        addAvailable(role);
    }

    /**
     * Adds a role unless one of that name is listed already (web.xml may repeat a name).
     */
    private void addAvailable(SecurityRole role)
    {
        // Checking both lists keeps each name in at most one place: a role already referenced is
        // not offered as available too.
        if (indexOf(mAvailableModel, role.getRoleName()) < 0 &&
            indexOf(mReferencedModel, role.getRoleName()) < 0)
            mAvailableModel.addElement(role);
    }

    private static int indexOf(DefaultListModel model, String roleName)
    {
        for (int i = 0; i < model.size(); i++) {
            // Every element is cast to SecurityRole, so both list models must hold only roles; the
            // index of the first matching name is returned.
            if (roleName.equals(((SecurityRole)model.get(i)).getRoleName()))
                return i;
        }
        return -1;
    }

    private static void move(JList list, DefaultListModel from, DefaultListModel to)
    {
        // The selection is read into a list before anything is moved, so removing from the source
        // model does not disturb the loop; with nothing selected nothing moves, and moved roles
        // are appended at the end of the target.
        Iterator it = list.getSelectedValuesList().iterator();
        while (it.hasNext()) {
            Object role = it.next();
            from.removeElement(role);
            to.addElement(role);
        }
    }

    /**
     * 
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception
    {
        this.setLayout(xYLayout1);

        mDescLabel.setText(sBundle.getString("SECURITY_PANEL_DESC"));
        mAvailableLabel.setText(sBundle.getString("SECURITY_PANEL_AVAILABLE"));
        mReferencedLabel.setText(sBundle.getString("SECURITY_PANEL_SELECTED"));
        mAddButton.setText(">");
        mRemoveButton.setText("<");
        mNewButton.setText(sBundle.getString("SECURITY_PANEL_NEW"));

        // The component names let test code find these controls by name, as AddPortletTest does
        // through WizardDriver for other pages.
        mAvailableList.setName("available");
        mReferencedList.setName("referenced");
        mAddButton.setName("add");
        mRemoveButton.setName("remove");
        mNewButton.setName("newRole");

        // Absolute positions: the two 170-wide lists sit at x 0 and x 230, with the move buttons
        // between them at x 178.
        this.add(mDescLabel, new XYConstraints(0, 0, 400, 40));
        this.add(mAvailableLabel, new XYConstraints(0, 45, 170, 20));
        mAvailableScrollPane.getViewport().add(mAvailableList, null);
        this.add(mAvailableScrollPane, new XYConstraints(0, 65, 170, 180));
        this.add(mAddButton, new XYConstraints(178, 110, 45, 22));
        this.add(mRemoveButton, new XYConstraints(178, 145, 45, 22));
        this.add(mReferencedLabel, new XYConstraints(230, 45, 170, 20));
        mReferencedScrollPane.getViewport().add(mReferencedList, null);
        this.add(mReferencedScrollPane, new XYConstraints(230, 65, 170, 180));
        this.add(mNewButton, new XYConstraints(0, 255, 170, 22));

        mAddButton.addActionListener(this);
        mRemoveButton.addActionListener(this);
        mNewButton.addActionListener(this);
    }

    private final WebApp mWebApp;

    private final XYLayout xYLayout1 = new XYLayout();
    private final JWrappedLabel mDescLabel = new JWrappedLabel();
    private final JLabel mAvailableLabel = new JLabel();
    /**
     * The list models hold the panel's state; the JLists only display them, and move and
     * addAvailable work on the models.
     */
    private final DefaultListModel mAvailableModel = new DefaultListModel();
    private final JList mAvailableList = new JList(mAvailableModel);
    private final JScrollPane mAvailableScrollPane = new JScrollPane();
    private final JLabel mReferencedLabel = new JLabel();
    private final DefaultListModel mReferencedModel = new DefaultListModel();
    private final JList mReferencedList = new JList(mReferencedModel);
    private final JScrollPane mReferencedScrollPane = new JScrollPane();
    private final JButton mAddButton = new JButton();
    private final JButton mRemoveButton = new JButton();
    private final JButton mNewButton = new JButton();
}
