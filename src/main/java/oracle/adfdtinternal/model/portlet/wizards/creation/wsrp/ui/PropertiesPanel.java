/*
 * Collects the portlet's name, class, package, default language and whether it is editable and
 * uses WSRP 2. The language choices are built once, when the panel is made, from the add-in's
 * locale document, and the JVM's default locale is the only entry when that gives none. Entry
 * copies the model into the fields and preselects a language. Exit checks the names for Java
 * syntax and, when a project is active, against the portlet application and the project's classes,
 * then writes the trimmed values back. A forward exit also picks the next wizard path from the
 * editable flag.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.util.Iterator;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletAppNode;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.PortletWizard;
import oracle.ide.Ide;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.IdeUtil;
import oracle.ide.wizard.FSMWizard;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;
import oracle.portlet.server.containerimpl.meta.PortletType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <p>Title: PropertiesPanel</p>
 *
 * <p>Description: WSRP portlet creation wizard - ui panel to get the portlet name, class,
 * package, default language, and whether the portlet is editable and uses WSRP 2 extensions.</p>
 *
 */
public class PropertiesPanel extends BaseUIPanel
{
    public PropertiesPanel()
    {
        try {
            // A failure while building the layout is only printed, so the panel is still created.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After the base exit has validated and written the model, a forward exit names the
     * transition out of the properties state: the preferences path only for editable portlets.
     */
    public void onExit( TraversableContext tContext ) throws TraversalException
    {
        super.onExit( tContext );
        // Only a forward exit names a transition; leaving backwards sets none.
        if (tContext.getDirection() == 1)
            tContext.put(FSMWizard.TRANSITION_KEY, mModel.getCustomizable() ?
                         PortletWizard.WIZARD_PATH_PREFS : PortletWizard.WIZARD_PATH_NOPREFS);
    }

    /**
     * Updates UI from model when this panel is being activated.
     */
    protected void updateUIOnEntry()
    {
        super.updateUIOnEntry();

        mNameTextField.setText(mModel.getPortletName());
        mClassTextField.setText(mModel.getPortletClass());
        mPackageTextField.setText(mModel.getPortletPackage());
        mEditableCheckBox.setSelected(mModel.getCustomizable());
        mWSRP2CheckBox.setSelected(mModel.isWSRP2());

        // With no locale chosen yet, the entry for the JVM's default locale is preselected, else
        // one of its language, else the first entry.
        Locale locale = mModel.getDefaultLocale();
        if (locale == null)
            locale = Locale.getDefault();
        // Each loop stops at its first match. With en_US wanted and entries fr, en_GB, en_US, the
        // exact match gives index 2; with only fr and en_GB, the language match gives 1; with only
        // fr, index stays -1 and the first entry is chosen.
        int index = -1;
        int count = mLanguageComboBox.getItemCount();
        for (int i = 0; i < count && index < 0; i++) {
            if (((LocaleItem)mLanguageComboBox.getItemAt(i)).mLocale.equals(locale))
                index = i;
        }
        for (int i = 0; i < count && index < 0; i++) {
            if (((LocaleItem)mLanguageComboBox.getItemAt(i)).mLocale.getLanguage().equals(locale.getLanguage()))
                index = i;
        }
        mLanguageComboBox.setSelectedIndex(Math.max(index, 0));
    }

    /**
     * Name, class and package must be valid Java names, and the package not empty; the portlet
     * name must be new to the portlet application and the class new to its package.
     * @throws oracle.ide.panels.TraversalException
     */
    protected void validateOnExit() throws TraversalException
    {
        // The same trimmed text that updateModelOnExit stores, so the values checked are the
        // values saved.
        String name = mNameTextField.getText().trim();
        String cls = mClassTextField.getText().trim();
        String pkg = mPackageTextField.getText().trim();

        if (!IdeUtil.isJavaIdentifier(name))
            throw new TraversalException(sErrorBundle.getString("INVALID_PORTLET_NAME_MSG"),
                                         sErrorBundle.getString("INVALID_PORTLET_NAME"));
        if (!IdeUtil.isJavaIdentifier(cls))
            throw new TraversalException(sErrorBundle.getString("INVALID_PORTLET_CLASS_MSG"),
                                         sErrorBundle.getString("INVALID_PORTLET_CLASS"));
        // An empty package is rejected before isPackageIdentifier is asked.
        if (pkg.length() == 0 || !IdeUtil.isPackageIdentifier(pkg))
            throw new TraversalException(sErrorBundle.getString("INVALID_PACKAGE_MSG"),
                                         sErrorBundle.getString("INVALID_PACKAGE"));

        Project project = Ide.getActiveProject();
        // Without an active project only the syntax checks above apply.
        if (project == null)
            return;

        // With no portlet application in the project no name can clash, and only the class check
        // runs.
        PortletAppNode pAppNode = PortletAppNode.findIn(project);
        if (pAppNode != null) {
            try {
                Iterator it = pAppNode.getPortletApp().getPortlet().iterator();
                while (it.hasNext()) {
                    if (name.equals(((PortletType)it.next()).getPortletName().getValue()))
                        throw new TraversalException(sErrorBundle.getString("DUPLICATE_PORTLET_NAME_MSG"),
                                                     sErrorBundle.getString("DUPLICATE_PORTLET_NAME"));
                }
            } catch (TraversalException te) {
                // Rethrown so that the duplicate-name error is not swallowed by the general catch
                // below.
                throw te;
            } catch (Exception e) {
                // An unreadable portlet.xml holds no names to clash with; generation reports it.
            }
        }

        // For package "portlets" and class "MyPortlet" this looks up "portlets.MyPortlet"; an
        // existing source class of that name stops the wizard.
        String fqcn = pkg + "." + cls;
        if (JavaManager.getJavaManager(project).getSourceClass(fqcn) != null)
            throw new TraversalException(sErrorBundle.getString("PORTLET_CLASS_EXISTS_MSG"),
                                         sErrorBundle.getString("PORTLET_CLASS_EXISTS"));
    }

    protected void updateModelOnExit()
    {
        mModel.setPortletName(mNameTextField.getText().trim());
        mModel.setPortletClass(mClassTextField.getText().trim());
        mModel.setPortletPackage(mPackageTextField.getText().trim());
        mModel.setCustomizable(mEditableCheckBox.isSelected());
        mModel.setWSRP2(mWSRP2CheckBox.isSelected());

        LocaleItem item = (LocaleItem)mLanguageComboBox.getSelectedItem();
        // With nothing selected, the JVM's default locale is stored.
        mModel.setDefaultLocale(item == null ? Locale.getDefault() : item.mLocale);
    }

    /**
     * 
     * @throws java.lang.Exception
     */
    private void jbInit() throws Exception
    {
        this.setLayout(xYLayout1);

        mDescLabel.setText(sBundle.getString("PROPERTIES_PANEL_DESC"));
        mNameLabel.setText(sBundle.getString("PROPERTIES_PANEL_NAME"));
        mClassLabel.setText(sBundle.getString("PROPERTIES_PANEL_CLASS"));
        mPackageLabel.setText(sBundle.getString("PROPERTIES_PANEL_PKG"));
        mLanguageLabel.setText(sBundle.getString("PROPERTIES_PANEL_LANG"));
        mEditableLabel.setText(sBundle.getString("PROPERTIES_PANEL_CUST1"));
        mEditableCheckBox.setText(sBundle.getString("PROPERTIES_PANEL_CUST2"));
        mWSRP2Label.setText(sBundle.getString("PROPERTIES_PANEL_WSRP2_QUERY"));
        // HTML lets the long checkbox text wrap.
        mWSRP2CheckBox.setText("<html>" + sBundle.getString("PROPERTIES_PANEL_WSRP2") + "</html>");

        mNameTextField.setName("name");
        mClassTextField.setName("class");
        mPackageTextField.setName("package");
        mLanguageComboBox.setName("language");
        mEditableCheckBox.setName("editable");
        mWSRP2CheckBox.setName("wsrp2");

        // The languages come from locales.xml: <locale language="en" country="US" name="..."/>.
        Document doc = PortletDevelopmentAddin.getLocaleDocument();
        // No document gives no entries, which the fallback below covers.
        NodeList nl = (doc == null) ? null : doc.getElementsByTagName("locale");
        for (int i = 0; nl != null && i < nl.getLength(); i++) {
            Element el = (Element)nl.item(i);
            // Each entry's Locale is built from the element's language and country attributes, and
            // its shown text is the name attribute.
            mLanguageComboBox.addItem(new LocaleItem(new Locale(el.getAttribute("language"),
                                                                el.getAttribute("country")),
                                                     el.getAttribute("name")));
        }
        // The fallback keeps the list from being empty, so updateUIOnEntry's Math.max(index, 0)
        // always selects an existing entry.
        if (mLanguageComboBox.getItemCount() == 0) {
            Locale def = Locale.getDefault();
            mLanguageComboBox.addItem(new LocaleItem(def, def.getDisplayName()));
        }

        this.add(mDescLabel, new XYConstraints(0, 0, 460, 40));
        this.add(mNameLabel, new XYConstraints(0, 50, 100, 20));
        this.add(mNameTextField, new XYConstraints(112, 50, 270, 20));
        this.add(mClassLabel, new XYConstraints(0, 80, 100, 20));
        this.add(mClassTextField, new XYConstraints(112, 80, 270, 20));
        this.add(mPackageLabel, new XYConstraints(0, 110, 100, 20));
        this.add(mPackageTextField, new XYConstraints(112, 110, 270, 20));
        this.add(mLanguageLabel, new XYConstraints(0, 140, 100, 20));
        this.add(mLanguageComboBox, new XYConstraints(112, 140, 270, 20));
        this.add(mEditableLabel, new XYConstraints(0, 180, 400, 20));
        this.add(mEditableCheckBox, new XYConstraints(10, 200, 460, 20));
        this.add(mWSRP2Label, new XYConstraints(0, 235, 400, 20));
        this.add(mWSRP2CheckBox, new XYConstraints(10, 255, 450, 36));
    }

    /**
     * A language choice: shows the name from locales.xml and holds its Locale.
     */
    private static final class LocaleItem
    {
        LocaleItem(Locale locale, String name)
        {
            mLocale = locale;
            mName = name;
        }

        /**
         * The combo box shows this name, not the Locale's own text.
         */
        public String toString()
        {
            return mName;
        }

        /**
         * Compared with the wanted locale in updateUIOnEntry and stored in the model on exit.
         */
        private final Locale mLocale;
        private final String mName;
    }

    private final XYLayout xYLayout1 = new XYLayout();
    private final JWrappedLabel mDescLabel = new JWrappedLabel();
    private final JLabel mNameLabel = new JLabel();
    private final JTextField mNameTextField = new JTextField();
    private final JLabel mClassLabel = new JLabel();
    private final JTextField mClassTextField = new JTextField();
    private final JLabel mPackageLabel = new JLabel();
    private final JTextField mPackageTextField = new JTextField();
    private final JLabel mLanguageLabel = new JLabel();
    private final JComboBox mLanguageComboBox = new JComboBox();
    private final JLabel mEditableLabel = new JLabel();
    private final JCheckBox mEditableCheckBox = new JCheckBox();
    private final JLabel mWSRP2Label = new JLabel();
    private final JCheckBox mWSRP2CheckBox = new JCheckBox();
}
