/*
 * IDE wizard that adds a portlet.xml deployment descriptor to the active project. isAvailable
 * offers it only when the context has a project that holds no PortletAppNode yet. invoke repeats
 * that check, then finds or creates the node and commits its portlet application. It adds and
 * opens the node if the project lacks it, and finally saves it. The display name and icon are
 * built once and cached in static fields shared by all instances, and the other labels reuse the
 * name.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppBundle;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Displayable;
import oracle.ide.model.Project;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.util.MenuSpec;
import oracle.ide.wizard.Wizard;
import oracle.javatools.dialogs.ExceptionDialog;

public class PortletAppDDWizard extends Wizard implements Displayable
{
    /**
     * Source of the localized DD_WIZARD_NAME and DD_WIZARD_DESC texts, loaded once when the class
     * is initialized.
     */
    private static final ResourceBundle sBundle = 
      ResourceBundle.getBundle(PortletAppBundle.class.getName());
    private static String sName = null;
    private static Icon sIcon = null;

    public PortletAppDDWizard()
    {
    }

    public String getName()
    {
        // Lazy loads.
        if (sName == null)
        {
            // Pattern is:   portlet.xml ({0})
            // where the part inside the paren is localizable.
            MessageFormat f = new MessageFormat("portlet.xml ({0})");
            // The single argument fills the {0} slot, so a bundle value of X yields "portlet.xml
            // (X)".
            Object[] o = new Object[] { sBundle.getString("DD_WIZARD_NAME") };
            sName = f.format(o);
        }
        return sName;
    }

    /**
     * Returns null, so this wizard supplies no menu label of its own.
     */
    public String getMenuLabel()
    {
        return null;
    }

    /**
     * Returns null, so this wizard supplies no menu specification of its own.
     */
    public MenuSpec getMenuSpecification()
    {
        return null;
    }

    /**
     * Indicates whether the wizard should be visible in the menu.
     *
     * @return true if there is an active project and it does not already
     * contain a portlet.xml
     */
    public boolean isAvailable(Context context)
    {
        if (context != null)
        {
            Project project = context.getProject();
            if (project != null)
            {
                return PortletAppNode.findIn(project) == null;
            }
        }
        return false;
    }

    /**
     * Loads the image from resources beside PortletAppBundle on the first call and reuses the
     * cached icon on every later call.
     */
    public Icon getIcon()
    {
        if (sIcon == null)
        {
            Image img = GraphicsUtils.loadFromResource("PortletAppNode.gif",
                        PortletAppBundle.class);
            sIcon = GraphicsUtils.createImageIcon(img);
        }
        return sIcon;
    }

    public boolean invoke(Context context)
    {
        // A null context, a context with no project, or a project that already holds a
        // PortletAppNode returns false here, before any node is created.
        if (!isAvailable(context))
        {
            return false;
        }

        try
        {
            Project project = context.getProject();

            // Find or create the node and commit its portlet application.
            PortletAppNode appNode = PortletAppNode.findOrCreateIn(project);
            appNode.commitPortletApp(appNode.getPortletApp());
            // Only a node the project does not yet contain is added and opened in an editor; an
            // existing child is just committed and saved.
            if (!project.containsChild(appNode))
            {
                project.add(appNode, true);
                // Open the PortletAppNode in an editor window.
                EditorUtil.openDefaultEditorInFrame(appNode);
            }

            // Write to the actual file.
            appNode.save();
        }
        catch (Exception e)
        {
            // Any failure in the find, commit, add or save steps is shown in a dialog and reported
            // as false instead of being thrown.
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e, "");
            return false;
        }
        return true;
    }

    /**
     * The short label, tool tip and toString all resolve to the same cached name.
     */
    public String getShortLabel()
    {
        return getName();
    }

    public String getLongLabel()
    {
        return sBundle.getString("DD_WIZARD_DESC");
    }

    public String getToolTipText()
    {
        return getShortLabel();
    }

    public String toString()
    {
        return getShortLabel();
    }
}
