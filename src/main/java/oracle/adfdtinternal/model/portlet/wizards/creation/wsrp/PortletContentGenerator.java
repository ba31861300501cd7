/*
 * Builds every artifact a new portlet needs from one wizard model: a JAXB PortletType for
 * portlet.xml, a portlet extension type, Java source for a GenericPortlet subclass and for its
 * ListResourceBundle, and JSP text keyed by target URL. The constructor does all the work once,
 * and callers then read the results through the protected getters. The early inspection steps fill
 * shared maps and lists: bundle entries, variable names by qualified key and by descriptor key,
 * preference variable names and custom mode names. The later generation steps read them, so
 * generated constants, bundle keys, descriptor values and JSP references all use the same names.
 * Each Java file is edited inside its own JavaManager transaction.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletContext;
import javax.portlet.PortletException;
import javax.portlet.PortletMode;
import javax.portlet.PortletPreferences;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;
import javax.portlet.WindowState;
import javax.xml.bind.JAXBException;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.util.GeneratorUtils;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppBundle;
import oracle.ide.Ide;
import oracle.ide.ceditor.options.EditorOptions;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.statement.SourceBlockStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceStatement;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.xml.j2ee.SecurityRole;
import oracle.portlet.server.containerimpl.meta.DescriptionType;
import oracle.portlet.server.containerimpl.meta.DisplayNameType;
import oracle.portlet.server.containerimpl.meta.ExpirationCacheType;
import oracle.portlet.server.containerimpl.meta.InitParamType;
import oracle.portlet.server.containerimpl.meta.ObjectFactory;
import oracle.portlet.server.containerimpl.meta.PortletModeType;
import oracle.portlet.server.containerimpl.meta.PortletNameType;
import oracle.portlet.server.containerimpl.meta.PortletPreferencesType;
import oracle.portlet.server.containerimpl.meta.PortletType;
import oracle.portlet.server.containerimpl.meta.PreferenceType;
import oracle.portlet.server.containerimpl.meta.ResourceBundleType;
import oracle.portlet.server.containerimpl.meta.SecurityRoleRefType;
import oracle.portlet.server.containerimpl.meta.SupportedLocaleType;
import oracle.portlet.server.containerimpl.meta.SupportsType;
import oracle.portlet.server.containerimpl.meta.ValueType;
import oracle.portlet.server.containerimpl.meta.ext.NavigationParameterType;
import oracle.portlet.server.containerimpl.meta.ext.PortletExtensionType;
import oracle.webdb.utils.SimpleStringBuffer;

/**
 * Generates the content for the Java source code of portlet implementation
 * class, the resource bundle class, the portlet.xml file type, the portlet
 * extensions type and the contents for JSP files that the portlet may dispatch
 * to.
 */
public class PortletContentGenerator
{
  /**
   * Holds the text of the comments placed into generated code, looked up by keys such as
   * DODISPATCH_COMMENT0; it is not the bundle being generated.
   */
  private static final ResourceBundle sBundle =
    ResourceBundle.getBundle(
        PortletAppBundle.class.getName());
  
  /**
   * Appended to the class names from constructJavaNames to form the file names of the two
   * generated sources.
   */
  private static final String JAVA_SUFFIX                       = ".java";
  /**
   * Suffix that turns a preference's bundle variable name into the name of the portlet-class
   * constant holding the preference name, e.g. PORTLETTITLE becomes PORTLETTITLE_KEY.
   */
  private static final String KEY_SUFFIX                        = "_KEY";

  /**
   * Computed once: formatPreferenceName("Portlet Title") gives "portletTitle", upper-cased to
   * "PORTLETTITLE", plus "_KEY" gives "PORTLETTITLE_KEY". This is the same name inspectPreferences
   * derives for a preference named "Portlet Title", and generateProcessActionBody writes it into
   * the generated processAction.
   */
  private static final String PORTLET_TITLE_VARIABLE_NAME =
    new StringBuffer().
      append(formatPreferenceName("Portlet Title").toUpperCase()).
      append(KEY_SUFFIX).
      toString();
  
  /**
   * Wizard input; the inspection steps rewrite some of its preference objects in place before they
   * are copied into portlet.xml.
   */
  private final PortletWizardModel mModel;
  private final Project            mProject;

  /**
   * Built by generatePortletType and returned as is by getPortletType.
   */
  private PortletType mPortletType           = null;
  private SourceFile  mSourceFile            = null;
  private SourceClass mSourceClass           = null;
  /**
   * Reassigned by each source generator to the factory of the file it is building: first the
   * portlet file, then the bundle file. The block and statement helpers use it, so it must belong
   * to the file being edited when they run.
   */
  private SourceFactory mSourceFactory       = null;
  private SourceFile  mBundleSourceFile      = null;
  private SourceClass mBundleSourceClass     = null;
  /**
   * The first and last generated method in each visibility group. They are passed as anchor
   * methods to SourceUtils.addMethod, together with a flag, so each new method is positioned next
   * to methods that already exist. All six start as null and only generatePortletJavaSource and
   * generateImplStyleDispatch read or set them.
   */
  private SourceMethod mFirstPublic          = null;
  private SourceMethod mLastPublic           = null;
  private SourceMethod mFirstProtected       = null;
  private SourceMethod mLastProtected        = null;
  private SourceMethod mFirstPrivate         = null;
  private SourceMethod mLastPrivate          = null;
  
  /**
   * Empty string, not null, when the model has no package; constructJavaNames relies on this to
   * decide whether to add a dot.
   */
  private String      mPackage               = null;
  private String      mClassName             = null;
  private String      mClassQName            = null;
  private String      mBundlePackage         = null;
  private String      mBundleClassName       = null;
  private String      mBundleClassQName      = null;
  /**
   * Formatted name of the first preference whose original name is exactly "Portlet Title". It
   * stays null when there is none, and then every equals check against it is false, so no getTitle
   * override or title-specific form field is generated.
   */
  private String      mTitlePrefKey          = null;
  /**
   * Language tag of the model's default locale, e.g. "en-US". Set by inspectDefaultLocale before
   * the descriptors are built, and stamped on every description, display name, supported locale
   * and navigation parameter text.
   */
  private String      mXMLLangAttr           = null;
  private String      mBundleFileSuffix      = null;
  
  /**
   * Built by generatePortletExtensionType from the portlet name, id and navigation parameters.
   */
  private PortletExtensionType mPortletExtensionType = null;

  /* A map of key/value pairs representing the entries representing those
   * entries found in portlet.xml in the ResourceBundle class.
   */
  private Map         mBundleEntries         =
    new HashMap(10);
  /* A map that relates the full identifier key for a value in the 
   * bundle to the variable name that refers to the corresponding member 
   * in the bundle class.
   */
  private Map         mVariableNamesByQualifiedKey =
    new HashMap(10);
  /* A map that relates the <value> entry from the deployment descriptor
   * to the corresponding member in the bundle.
   */
  private Map         mVariableNamesByDDKey =
    new HashMap(10);
  /* A list of the variable names for bundle entries that refer to user
   * preferences.
   */
  private List        mPrefVariableNames     = new ArrayList(10);
  /* A map of key/value pairs where the keys represent the absolute URL
   * File's that the values should be stored in.
   */
  private Map         mJSPMap                =
    new HashMap(10);
  /* A list of the portlet modes declared in the portlet deployment that are
   * not one of the pre-defined portlet modes (view, edit, help).
   */
  private List        mCustomModeNames       = new ArrayList(10);

  /* A map whose keys are the fully qualified class names used by the
   * generated portlet class.
   */
  private Map         mClassImports          = new HashMap(10);

  /**
   * Set by constructJavaURLs under the project's first source path; the generators create their
   * source files at these URLs.
   */
  private URL         mClassURL              = null;
  private URL         mBundleClassURL        = null;
  
  /**
   * The steps run in a fixed order. The names must exist before the URLs are built from them.
   * inspectPreferences rewrites the model's preference names and values before generatePortletType
   * copies them into portlet.xml. The XML language attribute is set before any description,
   * display name or locale is stamped with it.
   */
  public  PortletContentGenerator(PortletWizardModel model, 
                                  Project            project) 
    throws JAXBException
  {
    super();

    mModel   = model;
    mProject = project;
    
    // Names first, because the URLs, the descriptor and both sources are built from them.
    constructJavaNames();
    constructJavaURLs();
    // Runs before inspectPreferences; both add to mBundleEntries and mVariableNamesByQualifiedKey,
    // so the bundle holds the info entries plus the preference entries.
    fillInfoBundleEntries();
    inspectPreferences();
    inspectCustomModes();
    inspectDefaultLocale();
    generatePortletType();
    generatePortletExtensionType();
    // The portlet source is generated before the bundle source. Both reset mSourceFactory, so it
    // ends pointing at the bundle file. The bundle variable names the portlet code refers to were
    // already fixed by the inspection steps.
    generatePortletJavaSource();
    generateBundleJavaSource();
  }
     
  protected PortletType getPortletType()
  {
    return mPortletType;
  }

  protected SourceFile getPortletClass()
  {
    return mSourceFile;
  }
  
  protected URL getPortletClassURL()
  {
    return mClassURL;
  }
  
  protected SourceFile getBundleClass()
  {
    return mBundleSourceFile;
  }
  
  protected URL getBundleClassURL()
  {
    return mBundleClassURL;
  }
  
  /**
   * Keys are the URLs of JSP files to create and values their full text. Entries are added by
   * generateImplStyleDispatch only for beans that ask for a generated JSP; the files themselves
   * are not written here.
   */
  protected Map getJSPMap()
  {
    return mJSPMap;
  }
  
  protected PortletExtensionType getPortletExtensionType()
  {
    return mPortletExtensionType;
  }

  /**
   * Returns "" rather than null when the model has no package.
   */
  private String getPackage()
  {
    return mPackage;
  }
  
  private String getClassName()
  {
    return mClassName;
  } 
  
  private String getClassQName()
  {
    return mClassQName;
  }
  
  private String getBundlePackage()
  {
    return mBundlePackage;
  }
  
  private String getBundleClassName()
  {
    return mBundleClassName;
  } 
  
  private String getBundleClassQName()
  {
    return mBundleClassQName;
  }
  
  private String getTitlePrefKey()
  {
    return mTitlePrefKey;
  }
  
  private String getXMLLangAttr()
  {
    return mXMLLangAttr;
  }
  
  private String getBundleFileSuffix()
  {
    return mBundleFileSuffix;
  }

  /**
   * Returns the map of key/value pairs representing all the entries that 
   * should be placed in the generated portlet ResourceBundle.
   * 
   * @return The map of textual entries as a <code>Map</code>.
   */
  private Map getResourceEntries()
  {
    return mBundleEntries;
  }
  
  /**
   * Returns the list of bundle variable names (as <code>String</code>s) for 
   * user preference.
   * 
   * @return The list of string names.
   */
  private List getPreferenceVariableNames()
  {
    return mPrefVariableNames;
  }

  /**
   * Returns the list of custom mode names.
   * 
   * @return A <code>List</code> containing the names of custom modes.
   */
  private List getCustomModeNames()
  {
    return mCustomModeNames;
  }
  
  /**
   * Picks the earliest method by visibility group: public first, then protected, then private.
   * Returns null when no marker is set.
   */
  private SourceMethod getFirstMethod()
  {
    if (mFirstPublic != null)
      return mFirstPublic;
    if (mFirstProtected != null)
      return mFirstProtected;

    return mFirstPrivate;
  }
  
  /**
   * Mirror of getFirstMethod: private first, then protected, then public, so it returns the method
   * that currently ends the class.
   */
  private SourceMethod getLastMethod()
  {
    if (mLastPrivate != null)
      return mLastPrivate;
    if (mLastProtected != null)
      return mLastProtected;

    return mLastPublic;
  }
  
  /**
   * Generates the java source for the bundle class.
   */
  private void generateBundleJavaSource()
  {
    JavaManager         javaMgr     = JavaManager.getJavaManager(mProject);
    SourceTransaction   transaction = null;
    
    try
    {
      // On IOException a dialog is shown and the method returns before any transaction is opened.
      // mBundleSourceFile stays null and no bundle source is produced.
      mBundleSourceFile = javaMgr.createSourceFile(getBundleClassURL());
    }
    catch (IOException ioe)
    {
      ExceptionDialog.showExceptionDialog(
        Ide.getMainWindow(), ioe, "Unable to create " + getBundleClassURL());
      return;
    }
    
    // Every edit up to the commit at the end belongs to this one transaction on the bundle file.
    transaction = javaMgr.beginTransaction(mBundleSourceFile);
    mBundleSourceFile.setPackageName(getBundlePackage());
    // Switches the shared factory to the bundle file; the portlet file's factory is no longer used
    // after this.
    mSourceFactory  = mBundleSourceFile.getFactory();
    mBundleSourceClass = SourceUtils.addClass(mBundleSourceFile,
                                              getBundleClassName(),
                                              Modifier.PUBLIC);
    SourceUtils.addImport(
      mBundleSourceFile, 
        ListResourceBundle.class.getName()
    );
    SourceUtils.setSuperclass(
       mBundleSourceClass, 
        	ListResourceBundle.class.getName()
    );
    // The generated getContents only returns sContents; that field is added after the loop, and a
    // Java field reference resolves regardless of declaration order.
    SourceMethod getContentsMethod = SourceUtils.addMethod(mBundleSourceClass, 
                                                           "Object[][]", 
                                                           "getContents", 
                                                           Modifier.PUBLIC);
    SourceUtils.addReturn(getContentsMethod.getBlock(), "sContents");
    
    String tab     = null;
    int    tabSize = 4;
    // Tab width comes from the IDE editor settings and falls back to 4 when they are absent or of
    // another type. The instanceof test already rejects null.
    Object o       = Ide.getSettings().getData("EditorOptions");
    
    if ((o != null) && (o instanceof EditorOptions))
    {
      tabSize = ((EditorOptions) o).getTabSize();
    }
    
    // Builds one indent of tabSize spaces; with 4 it is four spaces. Rows of the generated array
    // are indented by two of these.
    SimpleStringBuffer buff    = new SimpleStringBuffer(tabSize);
    
    for (int i = 0; i < tabSize; i++)
    {
      buff.append(' ');
    }
    tab = buff.toString();
    
    // Falls back to "\n" when the system property is missing.
    String lineSep = System.getProperty("line.separator");
    lineSep = (lineSep != null ? lineSep : "\n");

    // Accumulates the initializer text of sContents, sized at about 50 characters per entry.
    SimpleStringBuffer contents = 
      new SimpleStringBuffer(mBundleEntries.size() * 50);
    
    // The text opens with "{". Each entry then adds a row such as {PORTLET_INFO_TITLE, "My
    // Portlet"}, and the closing brace follows the loop. Java allows the trailing comma after the
    // last row.
    contents.append(lineSep).append(tab).append('{');
    
    Map.Entry entry        = null;
    String    key          = null, 
              value        = null, 
              variableName = null;
    // HashMap iteration order is not specified, so the order of the constants and of the array
    // rows can vary between runs.
    Iterator  it           = mBundleEntries.entrySet().iterator();

    while (it.hasNext())
    {
      entry        = (Map.Entry) it.next();
      key          = (String) entry.getKey();
      value        = (String) entry.getValue();
      // Every key put into mBundleEntries by fillInfoBundleEntries and inspectPreferences also
      // gets an entry in mVariableNamesByQualifiedKey, so the lookup finds the constant name for
      // each row.
      variableName = getBundleVariableName(key, null);
      
      contents.append(lineSep).append(tab).append(tab);
      contents.append('{').append(variableName).append(", ");
      // The value is escaped into a Java literal, so quotes or backslashes in user text do not
      // break the generated source.
      contents.append(toJavaStringLiteral(value)).append("},");
      
      // Each key also becomes a public constant whose value is the key itself, e.g.
      // PORTLET_INFO_TITLE = "javax.portlet.title". Generated code and JSPs pass these constants
      // to ResourceBundle.getString.
      SourceUtils.addField(
        mBundleSourceClass, 
        String.class.getName(),
        variableName, 
        Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL,
        toJavaStringLiteral(key)
      );
    }
    contents.append(lineSep).append(tab).append("};");  
    
    // The array field is private; other code reads entries through the ListResourceBundle API
    // using the public key constants.
    SourceUtils.addField(mBundleSourceClass,
                         "Object[][]",
                         "sContents",
                         Modifier.PRIVATE | Modifier.STATIC | Modifier.FINAL,
                         contents.toString());
    
    javaMgr.commitTransaction(transaction);
  }
  
  /**
   * Generates the Java source content for the main portlet class.
   */
  private void generatePortletJavaSource()
  {
    JavaManager         javaMgr            = JavaManager.getJavaManager(mProject);
    SourceTransaction   transaction        = null;
    
    try
    {
      // Same failure handling as the bundle: the dialog is shown, then an early return leaves
      // mSourceFile null and mSourceClass unset.
      mSourceFile = javaMgr.createSourceFile(getPortletClassURL());
    }
    catch (IOException ioe)
    {
      ExceptionDialog.showExceptionDialog(
        Ide.getMainWindow(), ioe, "Unable to create " + getPortletClassURL());
      return;
    }
    
    transaction = javaMgr.beginTransaction(mSourceFile);
    mSourceFile.setPackageName(getPackage());
    mSourceFactory  = mSourceFile.getFactory();

    /* Import the bundle class for later generation of message code.
     */
    SourceUtils.addImport(mSourceFile, 
                          getBundleClassQName());
    
    mSourceClass = SourceUtils.addClass(mSourceFile, 
                                        getClassName(), 
                                        Modifier.PUBLIC);
    SourceUtils.setSuperclass(mSourceClass, 
    		GenericPortlet.class.getName());

    // Generate the buildValueArray(String) and processAction(ActionRequest, 
    // ActionResponse) methods if the portlet is customizable.
    if (mModel.getCustomizable())
    {
      SourceMethod processActionMethod = 
        SourceUtils.addMethod(mSourceClass, 
                              "void", 
                              "processAction", 
                              Modifier.PUBLIC);

      SourceUtils.addMethodParameter(
        processActionMethod, 
        ActionRequest.class.getName(),
        "request");
      SourceUtils.addMethodParameter(
        processActionMethod,
        ActionResponse.class.getName(),
        "response");
      SourceUtils.addThrows(processActionMethod, 
        	PortletException.class.getName()
      );
      SourceUtils.addThrows(processActionMethod, 
        	IOException.class.getName()
      );
      // The generated processAction refers to OK_ACTION, APPLY_ACTION, buildValueArray and
      // PORTLETTITLE_KEY, which are added later in this method under the same customizable check.
      generateProcessActionBody(processActionMethod.getBlock());
      
      // At this point no marker has been set yet, so getLastMethod() returns null as the anchor.
      // The new method is then recorded as both the first and last private method.
      SourceMethod valueArrayMethod = SourceUtils.addMethod(mSourceClass, 
                                                            "String[]", 
                                                            "buildValueArray", 
                                                            Modifier.PRIVATE,
                                                            getLastMethod(),
                                                            true);
      SourceUtils.addMethodParameter(
        valueArrayMethod, 
          String.class.getName(),
        "values");
      mFirstPrivate = valueArrayMethod;
      mLastPrivate  = valueArrayMethod;
      generateBuildValueArray(valueArrayMethod.getBlock());
    }
    
    // Add the static final custom portlet mode fields
    Iterator it   = getCustomModeNames().iterator();
    String   name = null;
    
    while (it.hasNext())
    {
      name = (String) it.next();
      
      SourceUtils.addField(mSourceClass, 
        PortletMode.class.getName(),
        name.toUpperCase(), 
        Modifier.PRIVATE | Modifier.STATIC | Modifier.FINAL,
        new StringBuffer().
          append("new PortletMode(\"").append(name).append("\")").toString());
    }
    
    // Generate the static variables that hold the names of user
    // preferences, if applicable
    if (mModel.getCustomizable())
    {
      // These values name the two submit buttons of the edit form; processAction tells OK from
      // Apply by which parameter is present.
      SourceUtils.addField(
        mSourceClass,
        String.class.getName(),
        "APPLY_ACTION",
        Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL,
      "\"apply_action\"");
      SourceUtils.addField(
        mSourceClass,
        String.class.getName(),
        "OK_ACTION",
        Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL,
      "\"ok_action\"");
    
      String prefNameKey = null;
      String varName     = null;
        
      // Walks preferences and variable names in step. inspectPreferences added one variable name
      // per preference in list order, so the pairs line up, and the loop stops at the shorter
      // list.
      it = mModel.getPreferences().iterator();
      
      Iterator varIt = getPreferenceVariableNames().iterator();
      
      while (it.hasNext() && varIt.hasNext())
      {
        prefNameKey = ((PreferenceType) it.next()).getName().getValue();
        varName             = (String) varIt.next();
        
        // The constant holds the formatted preference name, e.g. PORTLETTITLE_KEY =
        // "portletTitle". That is the name inspectPreferences wrote back into the preference, so
        // it matches the name in portlet.xml.
        SourceUtils.addField(
          mSourceClass, 
          String.class.getName(), 
          varName, 
          Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL,
          toJavaStringLiteral(prefNameKey));
        
        // The portlet title preference gets an overridden getTitle() that
        // reads the title from the preferences.
        if (prefNameKey.equals(getTitlePrefKey()))
        {
          // The override returns the stored title preference and falls back to
          // super.getTitle(request) when no value is stored. mLastPublic is still null here, so no
          // anchor is given.
          SourceMethod getTitleMethod = 
            SourceUtils.addMethod(mSourceClass, 
                                  	String.class.getName(), 
                                  "getTitle", 
                                  Modifier.PROTECTED,
                                  mLastPublic,
                                  true);
          SourceUtils.addMethodParameter(getTitleMethod, 
        		  RenderRequest.class.getName(), 
                                         "request");
          
          SourceBlock block = getTitleMethod.getBlock();
          
          GeneratorUtils.addLineComment(block, 
                                        sBundle.getString("GETTITLE_COMMENT0"));
          SourceUtils.addLocalVariableDeclaration(
            block, 
            PortletPreferences.class.getName(), 
            "prefs", 
            "request.getPreferences()");
          
          SimpleStringBuffer buff = new SimpleStringBuffer(30);
          
          buff.append("prefs.getValue(").append(varName);
          buff.append(", super.getTitle(request))");
          SourceUtils.addReturn(block, buff.toString());
          
          // getTitle becomes the only protected method so far; doDispatch is added next with it as
          // anchor.
          mFirstProtected = getTitleMethod;
          mLastProtected  = getTitleMethod;
        } // end if      
      } // end while
    }
    
    // Generate the doDispatch method.
    SourceMethod dispatchMethod = SourceUtils.addMethod(mSourceClass, 
                                                        "void", 
                                                        "doDispatch", 
                                                        Modifier.PROTECTED,
                                                        mLastProtected,
                                                        false);
    SourceUtils.addMethodParameter(
      dispatchMethod, 
      RenderRequest.class.getName(),
      "request");
    SourceUtils.addMethodParameter(
      dispatchMethod, 
      RenderResponse.class.getName(), 
      "response");
    SourceUtils.addThrows(dispatchMethod, 
    		PortletException.class.getName()
    );
    SourceUtils.addThrows(dispatchMethod, 
    		IOException.class.getName()
    );
    
    // Without a getTitle override, doDispatch is the first protected method. Either way it becomes
    // the last, so every helper that generateDispatch adds is anchored on doDispatch.
    if (mFirstProtected == null)
    {
      mFirstProtected = dispatchMethod;
    }
    mLastProtected = dispatchMethod;
    
    SourceBlock dispatchBlock = dispatchMethod.getBlock();
    
    generateDispatch(dispatchBlock);
    
    // If there are any preferences, generate the buildValue() method
    if (!mModel.getPreferences().isEmpty())
    {
      // Public static so JSPs can call it through the class name. mFirstPublic is still null here,
      // and the method then becomes the first public method.
      SourceMethod buildValueMethod = 
        SourceUtils.addMethod(mSourceClass, 
        		String.class.getName(), 
                              "buildValue", 
                              Modifier.PUBLIC | Modifier.STATIC,
                              mFirstPublic,
                              true);
      
      SourceUtils.addMethodParameter(
        buildValueMethod,
        PortletPreferences.class.getName(),
        "prefs");
      SourceUtils.addMethodParameter(
        buildValueMethod,
        String.class.getName(),
        "key");
      
      mFirstPublic = buildValueMethod;
      
      SourceBlock block = buildValueMethod.getBlock();
      
      // The generated method joins a preference's values with commas, e.g. {"a","b","c"} gives
      // "a,b,c". It returns "" for a missing or empty value array.
      SourceUtils.addLocalVariableDeclaration(block, 
                                              "String[]",
                                              "values",
                                              "prefs.getValues(key, null)");
      SourceBlock ifNullBlock = mSourceFile.getFactory().createBlock();
      
      SourceUtils.addReturn(ifNullBlock, "\"\"");
      SourceUtils.addIfStatement(block,
                                 "values == null || values.length < 1",
                                 ifNullBlock);
      SourceUtils.addLocalVariableDeclaration(
        block, 
        StringBuffer.class.getName(), 
        "buff", 
        "new StringBuffer()");  
      
      // A null initializer declares the loop variable without a value, since the for statement
      // assigns i = 0 itself.
      String uninitialised = null;
      
      SourceUtils.addLocalVariableDeclaration(block, 
                                              "int", 
                                              "i",
                                              uninitialised);
      
      // The loop body appends each value and then a comma only when another value follows (i + 1 <
      // values.length), so there is no trailing comma.
      SourceBlock forBlock = mSourceFactory.createBlock();
      
      SourceUtils.addExpressionStatement(forBlock, "buff.append(values[i])");
      
      SourceBlock commaCheckBlock = mSourceFactory.createBlock();
      
      SourceUtils.addExpressionStatement(commaCheckBlock, "buff.append(',')");
      SourceUtils.addIfStatement(forBlock, 
                                 "i + 1 < values.length", 
                                 commaCheckBlock);
      
      SourceStatement forStatement = 
        mSourceFactory.createForStatement(
          mSourceFactory.createExpression("i = 0"),
          mSourceFactory.createExpression("i < values.length"),
          mSourceFactory.createExpression("i++"),
          mSourceFactory.createBlockStatement(forBlock));
      
      forStatement.addSelf(block);      
      SourceUtils.addReturn(block, "buff.toString()");
    }
    
    // Commits everything added to the portlet file, including the helper methods and bodies
    // created by generateDispatch.
    javaMgr.commitTransaction(transaction);
  }
  
  /**
   * Generates the code represented by the supplied <code>SourceBlock</code>
   * that is to be placed into the <code>doDispatch()</code> method.
   * 
   * @param dispatchBlock The <code>SourceBlock</code> to append code to.
   */
  private void generateDispatch(SourceBlock dispatchBlock)
  {
    // Builds the generated doDispatch body. A minimized window falls back to the default dispatch
    // and returns. Otherwise the response content type is set from the request, and code then
    // branches first on content type and then on portlet mode.
    SimpleStringBuffer  buff = new SimpleStringBuffer(100);
    
    GeneratorUtils.addLineComment(dispatchBlock, 
                                  sBundle.getString("DODISPATCH_COMMENT0"));
    SourceUtils.addLocalVariableDeclaration(
      dispatchBlock, 
      WindowState.class.getName(), 
      "state", 
      "request.getWindowState()");

    SourceBlock stateIfBlock = mSourceFactory.createBlock();

    SourceUtils.addIfStatement(dispatchBlock, 
                               "state.equals(WindowState.MINIMIZED)", 
                               stateIfBlock);
    SourceUtils.addExpressionStatement(stateIfBlock, 
                                       "super.doDispatch(request, response)");
    SourceUtils.addReturn(stateIfBlock, null);
    GeneratorUtils.addBlankLine(dispatchBlock);
    GeneratorUtils.addLineComment(dispatchBlock, 
                                  sBundle.getString("DODISPATCH_COMMENT1"));
    SourceUtils.addLocalVariableDeclaration(
      dispatchBlock, 
      String.class.getName(),
      "contentType", 
      "request.getResponseContentType()");
    SourceUtils.addExpressionStatement(
      dispatchBlock, "response.setContentType(contentType)");
    GeneratorUtils.addBlankLine(dispatchBlock);
    GeneratorUtils.addLineComment(dispatchBlock, 
                                  sBundle.getString("DODISPATCH_COMMENT2"));
    
    SourceUtils.addLocalVariableDeclaration(
      dispatchBlock, 
      PortletMode.class.getName(),
      "mode",
      "request.getPortletMode()");
    
    GeneratorUtils.addBlankLine(dispatchBlock);

    // The generated code needs the context and rd locals only if some branch forwards to a JSP.
    // That is the case when any impl bean, for view or for any declared mode of any MIME type, has
    // no custom code.
    boolean dispatcherRequired = false;
    
    // Determine whether or not we need to generate the local reference
    // to the PortletContext and the RequestDispatcher
    Iterator       it                  = null, modeIt = null;
    SupportsType   supports            = null;
    String         mimeType            = null;
    PortletWizardModel.ImplBean bean   = null;
    
    it = mModel.getSupportsList().iterator();
    
    while (it.hasNext() && !dispatcherRequired)
    {
      supports = (SupportsType) it.next();
      mimeType = supports.getMimeType().getValue();
      
      // View is checked separately because generateModeSwitch always emits a VIEW branch, even
      // when view is not among the declared modes.
      bean = mModel.getImplBean(mimeType, "view");
      
      if (!bean.getCustCode())
      {
        dispatcherRequired = true;
        // This break leaves the outer loop; the inner break below leaves only the mode loop, and
        // the outer loop condition then ends the scan.
        break;
      }
      
      modeIt = supports.getPortletMode().iterator();
      
      while (modeIt.hasNext())
      {
        bean = 
          mModel.getImplBean(mimeType, 
                             ((PortletModeType) 
                                modeIt.next()).getValue());
                             
        if (!bean.getCustCode())
        {
          dispatcherRequired = true;
          break;
        }
      }
    }
    
    if (dispatcherRequired)
    {
      GeneratorUtils.addLineComment(dispatchBlock, 
                                    sBundle.getString("DODISPATCH_COMMENT3"));
      SourceUtils.addLocalVariableDeclaration(
        dispatchBlock, 
        PortletContext.class.getName(), 
        "context", 
        "getPortletContext()");
      SourceUtils.addLocalVariableDeclaration(
        dispatchBlock, 
        PortletRequestDispatcher.class.getName(), 
        "rd", 
        "null");
      GeneratorUtils.addBlankLine(dispatchBlock);
    }

    // The if/else chain is built from the inside out. The first supports entry becomes the
    // innermost test, whose else calls super.doDispatch, and each later entry wraps the chain
    // built so far as its else. For text/html then text/xml the result is: if xml ... else if html
    // ... else super.doDispatch.
    if (!mModel.getSupportsList().isEmpty())
    {
      GeneratorUtils.addLineComment(dispatchBlock, 
                             sBundle.getString("DODISPATCH_COMMENT4"));
    
      SourceStatement ifStatement        = null, 
                      elseClause         = null;
      SourceBlockStatement ifClause      = null;
      
      it = mModel.getSupportsList().iterator();

      while (it.hasNext())
      {
        
        supports = (SupportsType) it.next();
        mimeType = supports.getMimeType().getValue();
        // The buffer is reused, so it is cleared before each test expression, e.g.
        // contentType.equals("text/html").
        buff.setLength(0);
        buff.append("contentType.equals(\"").append(mimeType); 
        buff.append("\")");
        
        if (elseClause == null)
        {
          SourceBlockStatement bs     = mSourceFactory.createBlockStatement(null);
          SourceBlock          block  = bs.getBlock();
          
          SourceUtils.addExpressionStatement(
            block, "super.doDispatch(request,response)");
          elseClause = bs;
        }
        else
        {
          elseClause = ifStatement;
        }
        ifClause = mSourceFactory.createBlockStatement(null);
      
        generateModeSwitch(ifClause.getBlock(), 
                           supports.getPortletMode(),
                           mimeType);
        ifStatement = 
          mSourceFactory.createIfElseStatement(
            mSourceFactory.createExpressionFromText(buff.toString()),
            ifClause,
            elseClause);
      }
      // Only the outermost statement is added; the inner tests are reached through its else
      // clauses. With no supports entries nothing is added here.
      ifStatement.addSelf(dispatchBlock);
    }
    
    // After the chain, a JSP branch has set rd and the generated code includes it. Otherwise the
    // default dispatch runs. Custom-code branches return after calling their helper, so they never
    // reach this check.
    if (dispatcherRequired)
    {
      SourceBlock rdIfBlock   = mSourceFactory.createBlock(),
                  rdElseBlock = mSourceFactory.createBlock();
      
      SourceUtils.addIfElseStatement(dispatchBlock, "rd != null", 
                                     rdIfBlock, rdElseBlock);
      SourceUtils.addExpressionStatement(rdIfBlock, 
                                         "rd.include(request, response)");
      SourceUtils.addExpressionStatement(rdElseBlock, 
                                         "super.doDispatch(request, response)");    
    }
  }
  
  /**
   * Builds the mode chain for one MIME type in the same inside-out way as generateDispatch, then
   * wraps it in an outermost VIEW test. Declared modes [edit, help] give: if VIEW, else if HELP,
   * else if EDIT, else super.doDispatch.
   */
  private void generateModeSwitch(SourceBlock     block, 
                                  List            modes,
                                  String          mimeType)
  {
    SourceStatement ifStatement        = null, 
                    elseClause         = null;
    SourceBlockStatement ifClause      = null;

    Iterator it                        = null;
    String   modeName                  = null;
    SimpleStringBuffer buff = new SimpleStringBuffer(30);

    it = modes.iterator();
    
    while (it.hasNext())
    {
      modeName = ((PortletModeType) it.next()).getValue();
      buff.setLength(0);
      buff.append("mode.equals(");
      
      // Edit and help use the PortletMode constants. Any other name is upper-cased to match the
      // custom mode constants that generatePortletJavaSource declares.
      if (modeName.equals("edit"))
      {
        buff.append("PortletMode.EDIT");
      }
      else if (modeName.equals("help"))
      {
        buff.append("PortletMode.HELP");
      }
      else
      {
        buff.append(modeName.toUpperCase());
      }
      buff.append(")");

      if (elseClause == null)
      {
        SourceBlockStatement bs     = mSourceFactory.createBlockStatement(null);
        SourceBlock          elseBlock  = bs.getBlock();

        SourceUtils.addExpressionStatement(
          elseBlock, "super.doDispatch(request,response)");
        elseClause = bs;
      }
      else
      {
        elseClause =ifStatement;
      }

      ifClause = mSourceFactory.createBlockStatement(null);

      generateImplStyleDispatch(ifClause.getBlock(), mimeType, modeName);

      ifStatement =
        mSourceFactory.createIfElseStatement(
          mSourceFactory.createExpressionFromText(buff.toString()),
          ifClause,
          elseClause
        );        
    }
    
    // With an empty mode list the VIEW test's else is the default dispatch block; otherwise it is
    // the chain built above.
    if (elseClause == null)
    {
      SourceBlockStatement bs     = mSourceFactory.createBlockStatement(null);
      SourceBlock          elseBlock  = bs.getBlock();

      SourceUtils.addExpressionStatement(
        elseBlock, "super.doDispatch(request,response)");
      elseClause = bs;
    }
    else
    {
      elseClause = ifStatement;
    }
    ifClause = mSourceFactory.createBlockStatement(null);
    
    generateImplStyleDispatch(ifClause.getBlock(), mimeType, "view");

    ifStatement = 
      mSourceFactory.createIfElseStatement(
        mSourceFactory.createExpressionFromText("mode.equals(PortletMode.VIEW)"),
        ifClause,
        elseClause);
    ifStatement.addSelf(block);
  }
  
  private void generateImplStyleDispatch(
    SourceBlock     ifBlock, 
    String          mimeType,
    String          modeName) 
  {
    SimpleStringBuffer buff = new SimpleStringBuffer(50);
    // The bean chosen for this MIME type and mode decides between forwarding to a JSP and calling
    // a generated helper method.
    PortletWizardModel.ImplBean bean = mModel.getImplBean(mimeType, modeName);

    // No custom code: the branch assigns rd = context.getRequestDispatcher("/..."), and the
    // include after the chain then uses it.
    if (!bean.getCustCode())
    {
      buff.append("context.getRequestDispatcher(\"");
      
      String path = null;
      
      // For a generated JSP, the file goes under the project's HTML root. Its directories are
      // created now, and its text is queued in mJSPMap for the caller to write.
      if (bean.getGenerateJSP())
      {
        path = bean.getGenerateJSPPath();
        /* The target content needs to reside in the HTML root path.
         * A DirURL is created from the HTML root path and the directory
         * portion of the path, and that directory structure is created.
         * Finally, a URL is created from the DirURL and the file name.
         */
         path = path.replace(File.separatorChar, '/');
         
         J2eeSettings settings = J2eeSettings.getInstance(mProject);
         URL          htmlDir  = settings.getHtmlRootDirectory();
         URL          jspUrl   = null;
         
         // Only append the portion of the path up until the last slash
         // to the htmlDir. This lets the jspUrl be correctly constructed,
         // without duplication of the path elements.
         int sepIndex = path.lastIndexOf("/");
         if (sepIndex > -1)
         { 
           URL pathDir = 
             URLFactory.newDirURL(htmlDir, path.substring(0, sepIndex)); 
           URLFileSystem.mkdirs(pathDir);
           jspUrl  = URLFactory.newURL(pathDir, path.substring(sepIndex + 1));
         }
         else
         { // Not full path
           URLFileSystem.mkdirs(htmlDir);
           jspUrl = URLFactory.newURL(htmlDir, path);
         }
        
        String content = null;
      
        // The MIME test ignores case, so "TEXT/HTML" also gets the HTML form JSP.
        if (mimeType.equalsIgnoreCase("text/html"))
        {
          content = 
            generateJSPForHtml(modeName);
        }
        else
        { // Non-HTML content
          content = 
            generateJSPForNonHtml(modeName, mimeType);
        }
        /* Store the URL/File and JSP content for later generation as the
         * JSP file content. 
         */
        mJSPMap.put(jspUrl, content);  
      }
      else
      { // User is just providing the path to the JSP file.
        // The user names an existing JSP, so the path is only referenced and no content is queued.
        path = bean.getMapToPath();
        path = path.replace(File.separatorChar, '/');
      }
      // Portlet request dispatcher paths must start with "/", so "view.jsp" becomes "/view.jsp".
      if (!path.startsWith("/"))
      { // Ensure leading / is present
        buff.append('/');
      }
      buff.append(path).append("\")");
      SourceUtils.addAssignStatement(ifBlock, "rd", buff.toString());
    }
    else
    { // Generate a helper method as the consequent
      buff.append("do");
      buff.append(Character.toUpperCase(modeName.charAt(0)));
      for (int i = 1; i < modeName.length(); i++)
      {
        buff.append(Character.toLowerCase(modeName.charAt(i)));
      }
      
      // Strip off major mime type
      String subType = null;
      int    i       = mimeType.lastIndexOf('/');
      
      // With no "/" or with a trailing "/", the whole MIME type is used as the subtype.
      if ((i != -1) && ((i + 1) < mimeType.length()))
        subType = mimeType.substring(i + 1);
      else
        subType = mimeType;
      
      // Convert subType to a valid Java identifier.
      char c = ' '; boolean initCap = true;
      for (int j = 0; j < subType.length(); j++)
      {
        c = subType.charAt(j);
        
        if (Character.isJavaIdentifierPart(c))
        {
          if (initCap)
          {
            buff.append(Character.toUpperCase(c));
            initCap = false;
          }
          else
          {
            buff.append(Character.toLowerCase(c));
          }
        }
      }
      String methodName = buff.toString();
      // The anchor is mLastProtected, which is doDispatch here and is not updated afterwards, so
      // every helper uses doDispatch as its anchor.
      SourceMethod method = 
        SourceUtils.addMethod(mSourceClass, 
                              "void", 
                              methodName,
                              Modifier.PRIVATE,
                              mLastProtected,
                              false);
      SourceUtils.addMethodParameter(
        method, 
        RenderRequest.class.getName(), 
        "request");
      SourceUtils.addMethodParameter(
        method, 
        RenderResponse.class.getName(), 
        "response");
      SourceUtils.addThrows(method, 
        	PortletException.class.getName()
      );
      SourceUtils.addThrows(method, 
    		  IOException.class.getName()
      );
      
      // The body depends on the MIME type: HTML gets working output, while other types get only an
      // explanatory comment.
      if (mimeType.equalsIgnoreCase("text/html"))
      {
        generateJavaForHtml(method.getBlock(), modeName);
      }
      else
      { // Non-HTML content
        generateJavaForNonHtml(
          method.getBlock(), modeName, mimeType);
      }
      buff.setLength(0);
      buff.append(methodName).append("(request, response);");
      SourceUtils.addExpressionStatement(ifBlock, buff.toString());
      
      // The generated branch returns after the helper so doDispatch does not go on to the rd
      // include.
      SourceUtils.addReturn(ifBlock, null);
    }
  }
  
  private void generateJavaForHtml(SourceBlock block, String modeName)
  {
    // Records needed imports as map keys; the values are always null.
    mClassImports.put(
      PrintWriter.class.getName(),
      null);
      
    // For "edit" the helper writes a complete preference form. For "edit_defaults" this branch
    // adds no statements.
    if (modeName.equals("edit") || modeName.equals("edit_defaults"))
    {
      if (modeName.equals("edit"))
      {
        GeneratorUtils.addLineComment(block,
                                      sBundle.getString("JAVA_HTML_EDIT_COMMENT0"));
        // The form posts to an action URL, so submitting it reaches the generated processAction.
        SourceUtils.addLocalVariableDeclaration(
          block, 
          String.class.getName(),
          "url",
          "response.createActionURL().toString()");
        GeneratorUtils.addBlankLine(block);
        mClassImports.put(
          ResourceBundle.class.getName(),
          null);

        GeneratorUtils.addLineComment(block, 
                                      sBundle.getString("JAVA_HTML_EDIT_COMMENT2"));
      
        SourceUtils.addLocalVariableDeclaration(
          block, 
          PortletPreferences.class.getName(),
          "prefs",
          "request.getPreferences()");
        // getResourceBundle is GenericPortlet's lookup for the locale, which resolves to the
        // bundle class named in portlet.xml.
        SourceUtils.addLocalVariableDeclaration(
          block, 
          ResourceBundle.class.getName(),
          "res",
          "getResourceBundle(request.getLocale())");
        GeneratorUtils.addBlankLine(block);
        GeneratorUtils.addLineComment(block, 
                                      sBundle.getString("JAVA_HTML_EDIT_COMMENT1"));
        SourceUtils.addLocalVariableDeclaration(
          block,
          PrintWriter.class.getName(),
          "out",
          "response.getWriter()");
        
        SourceUtils.addExpressionStatement(block, 
                                          "out.print(\"<FORM ACTION=\\\"\")");
        SourceUtils.addExpressionStatement(block, "out.print(url)");
        SourceUtils.addExpressionStatement(block, 
                                           "out.println(\"\\\" METHOD=\\\"POST\\\">\")");
        SourceUtils.addExpressionStatement(block, 
                                           "out.println(\"<TABLE BORDER=\\\"0\\\">\")");

        // One table row per preference. When the portlet is not customizable, inspectPreferences
        // leaves the variable-name list empty, so no rows are written.
        Iterator prefIt = mModel.getPreferences().iterator();
        Iterator prefKeysIt = getPreferenceVariableNames().iterator();

        String key = null, variableName = null;

        SimpleStringBuffer buff = new SimpleStringBuffer(50);
        
        while (prefIt.hasNext() && prefKeysIt.hasNext())
        {
          key            = ((PreferenceType) prefIt.next()).getName().getValue();
          variableName = (String) prefKeysIt.next();

          SourceUtils.addExpressionStatement(
            block, "out.println(\"<TR><TD WIDTH=\\\"20%\\\">\")");
          SourceUtils.addExpressionStatement(
            block, "out.println(\"<P CLASS=\\\"portlet-form-field\\\" ALIGN=\\\"right\\\">\")");

          buff.setLength(0);
          
          buff.append(getBundleClassName()).append('.');
          // Looks up the label constant by descriptor key. For a preference already renamed to
          // "portletTitle" this yields PORTLETTITLE, whose value is the bundle key
          // "javax.portlet.preference.name.portletTitle".
          buff.append(getBundleVariableName(null, key));
          SourceUtils.addExpressionStatement(
            block, 
            new StringBuffer().
              append("out.println(res.getString(").
              append(buff.toString()).append("))").toString());
          SourceUtils.addExpressionStatement(
            block, "out.println(\"</P></TD><TD WIDTH=\\\"80%\\\">\")");
          SourceUtils.addExpressionStatement(
            block, "out.print(\"<INPUT CLASS=\\\"portlet-form-input-field\\\" \")");
          SourceUtils.addExpressionStatement(
            block, "out.print(\"TYPE=\\\"TEXT\\\" NAME=\\\"\")");
          // The input is named by the preference-name constant, e.g. PORTLETTITLE_KEY, so the
          // submitted parameter name equals the stored preference name.
          SourceUtils.addExpressionStatement(
            block, new StringBuffer().
              append("out.print(").
              append(variableName).
              append(")").toString());
          SourceUtils.addExpressionStatement(
            block, "out.print(\"\\\" VALUE=\\\"\")");

          // The title field shows getTitle(request), which already falls back to the default
          // title; other fields show their stored values joined by buildValue.
          if (key.equals(getTitlePrefKey()))
          {
            SourceUtils.addExpressionStatement(
              block, "out.print(getTitle(request))");
          }
          else
          {
            buff.setLength(0);
            buff.append("buildValue(prefs, ");
            buff.append(variableName);
            buff.append(')');
            
            SourceUtils.addExpressionStatement(
              block, 
              new StringBuffer().
                append("out.print(").
                append(buff.toString()).
                append(")").toString());
          }
          SourceUtils.addExpressionStatement(
            block, "out.println(\"\\\" SIZE=\\\"20\\\">\")");
          SourceUtils.addExpressionStatement(
            block, "out.println(\"</TD></TR>\")");
        }
        // A final row holds the OK and Apply buttons. They are named by OK_ACTION and APPLY_ACTION
        // and labelled from the OK_LABEL and APPLY_LABEL bundle entries.
        SourceUtils.addExpressionStatement(
          block, "out.println(\"<TR><TD COLSPAN=\\\"2\\\" ALIGN=\\\"CENTER\\\">\")");
        SourceUtils.addExpressionStatement(
          block, "out.print(\"<INPUT CLASS=\\\"portlet-form-button\\\" \")");
        SourceUtils.addExpressionStatement(
          block, "out.print(\"TYPE=\\\"SUBMIT\\\" NAME=\\\"\")");
        SourceUtils.addExpressionStatement(
          block, "out.print(OK_ACTION)");
        SourceUtils.addExpressionStatement(
          block, "out.print(\"\\\" VALUE=\\\"\")");
        SourceUtils.addExpressionStatement(
          block, 
          new StringBuffer().
            append("out.print(res.getString(").
            append(getBundleClassName()).
            append(".OK_LABEL))").
            toString());
        SourceUtils.addExpressionStatement(
          block, "out.print(\"\\\">\")");    
        SourceUtils.addExpressionStatement(
          block, "out.print(\"<INPUT CLASS=\\\"portlet-form-button\\\" \")");
        SourceUtils.addExpressionStatement(
          block, "out.print(\"TYPE=\\\"SUBMIT\\\" NAME=\\\"\")");
        SourceUtils.addExpressionStatement(
          block, "out.print(APPLY_ACTION)");
        SourceUtils.addExpressionStatement(
          block, "out.print(\"\\\" VALUE=\\\"\")");
        SourceUtils.addExpressionStatement(
          block, 
          new StringBuffer().
            append("out.print(res.getString(").
            append(getBundleClassName()).
            append(".APPLY_LABEL))").
            toString());
        SourceUtils.addExpressionStatement(
          block, "out.println(\"\\\">\")");
        SourceUtils.addExpressionStatement(
          block, "out.println(\"</TD></TR>\")");
        SourceUtils.addExpressionStatement(
          block, "out.println(\"</TABLE>\")");
        SourceUtils.addExpressionStatement(
          block, "out.println(\"</FORM>\")");
      }
    }
    else
    {
      // Non-edit HTML modes print a greeting naming the mode, e.g. "Welcome, this is the help
      // mode."
      GeneratorUtils.addLineComment(block, 
                                    sBundle.getString("JAVA_HTML_NON_EDIT_COMMENT0"));
      SourceUtils.addLocalVariableDeclaration(
        block, 
        PrintWriter.class.getName(),
        "out",
        "response.getWriter()");
      SourceUtils.addExpressionStatement(
        block, 
        "out.print(\"<p class='portlet-font'>Welcome\")");
      SourceUtils.addExpressionStatement(
        block, 
        new StringBuffer().
          append("out.print(\", this is the ").append(modeName).
          append(" mode.\")").toString());
      SourceUtils.addExpressionStatement(
        block, "out.println(\"</p>\")");
    }
  }
  
  private void generateJavaForNonHtml(SourceBlock block, 
                                      String      modeName,
                                      String      mimeType)
  {
    // The bundle pattern gets the MIME type as its first argument and the mode name as its second;
    // the helper body is only this comment.
    String pattern = sBundle.getString("JAVA_NONHTML_COMMENT0");
    String format  = MessageFormat.format(pattern, mimeType, modeName);

    GeneratorUtils.addLineComment(block, format);
  }
  
  /**
   * Generates and returns the content for a JSP to have its content
   * set as a file. 
   * 
   * @param modeName The portlet mode the JSP is generated for.
   */
  private String generateJSPForHtml(String modeName)
  {
    // JSP counterpart of generateJavaForHtml. It uses renderRequest and portletConfig, which the
    // defineObjects tag in the header declares, and refers to constants of the portlet and bundle
    // classes that the header imports.
    SimpleStringBuffer buff = new SimpleStringBuffer(getJSPHeader("text/html"));
    
    if (modeName.equals("edit") || modeName.equals("edit_defaults"))
    {
      buff.append("\n<%\n");
      buff.append("    PortletPreferences prefs = "); 
      buff.append("renderRequest.getPreferences();\n");
      buff.append("    ResourceBundle res =\n");
      buff.append("        portletConfig.getResourceBundle(");
      buff.append("renderRequest.getLocale());\n");
      buff.append("%>\n\n");
      buff.append("<FORM ACTION=\"");
      buff.append("<portlet:actionURL/>\" ");
      buff.append("METHOD=\"POST\">\n");
      buff.append("<TABLE BORDER=\"0\">\n");

      Iterator prefIt = mModel.getPreferences().iterator();
      Iterator varNamesIt = getPreferenceVariableNames().iterator();
      
      String key = null, variableName = null;
      
      while (prefIt.hasNext() && varNamesIt.hasNext())
      {
        key = ((PreferenceType) prefIt.next()).getName().getValue();
        variableName = (String) varNamesIt.next();
        buff.append("<TR><TD WIDTH=\"20%\">\n");
        buff.append("<P CLASS=\"portlet-form-field\" ALIGN=\"right\">\n");
        buff.append("<%= res.getString(").append(getBundleClassName());
        buff.append('.').append(getBundleVariableName(null, key));
        buff.append(") %>\n");
        buff.append("</P></TD><TD WIDTH=\"80%\">\n");
        buff.append("<INPUT CLASS=\"portlet-form-input-field\" ");
        buff.append("TYPE=\"TEXT\"\n");
        buff.append("  NAME=\"");
        buff.append("<%= ").append(getClassName()).append('.');
        buff.append(variableName).append(" %>");
        buff.append("\"\n");
        buff.append("  VALUE=\"");
        
        // In the JSP, the title field falls back to the bundle's "javax.portlet.title" entry when
        // no preference value is stored, instead of calling getTitle.
        if (key.equals(getTitlePrefKey()))
        {
          buff.append("<%= ").append("prefs.getValue(");
          buff.append(getClassName()).append('.');
          buff.append(variableName).append(", res.getString(\"");
          buff.append("javax.portlet.title\")) %>");
        }
        else
        {
          // Calls the generated static buildValue through the class name, which is why that method
          // is public and static.
          buff.append("<%= ").append(getClassName()).append('.');
          buff.append("buildValue(prefs, ").append(getClassName());
          buff.append('.').append(variableName);
          buff.append(") %>");
        }
        buff.append("\"\n");
        buff.append("  SIZE=\"20\">\n");
        buff.append("</TD></TR>\n");
      }
      buff.append("<TR><TD COLSPAN=\"2\" ALIGN=\"CENTER\">\n");
      buff.append("<INPUT CLASS=\"portlet-form-button\" ");
      buff.append("TYPE=\"SUBMIT\" NAME=\"<%= ");
      buff.append(getClassName()).append('.').append("OK_ACTION %>");
      buff.append("\"\n  VALUE=\"");
      buff.append("<%= res.getString(").append(getBundleClassName());
      buff.append(".OK_LABEL) %>\">\n");
      buff.append("<INPUT CLASS=\"portlet-form-button\" ");
      buff.append("TYPE=\"SUBMIT\" NAME=\"<%= ");
      buff.append(getClassName()).append('.').append("APPLY_ACTION %>");
      buff.append("\"\n  VALUE=\"");
      buff.append("<%= res.getString(").append(getBundleClassName());
      buff.append(".APPLY_LABEL) %>\">\n");
      buff.append("</TD></TR>\n");
      buff.append("</TABLE>\n");
      buff.append("</FORM>\n");
    }
    else
    {
      // The mode name is read from the request at render time rather than fixed at generation.
      buff.append("<p class=\"portlet-font\">Welcome, this is the <%= ");
      buff.append("renderRequest.getPortletMode().toString() %> mode.");
      buff.append("</p>");
    }

    return buff.toString();
  }
  
  private String generateJSPForNonHtml(String modeName, String mimeType)
  {
    String pattern = sBundle.getString("JAVA_NONHTML_COMMENT0");
    String format  = MessageFormat.format(pattern, mimeType, modeName);
    
    // Non-HTML JSPs hold only the header and a scriptlet containing one Java line comment built
    // from the same pattern as the Java helper.
    SimpleStringBuffer content = new SimpleStringBuffer(getJSPHeader(mimeType));
    
    content.append("\n<%\n");
    content.append("    // ").append(format);
    content.append("\n%>\n");

    return content.toString();
  }
  
  
  /**
   * Page directive with the given content type and the IDE's IANA encoding. It imports the portlet
   * API, java.util and both generated classes, then declares the portlet tag library and
   * defineObjects so the page gets renderRequest and portletConfig.
   */
  private String getJSPHeader(String mimeType)
  {
    SimpleStringBuffer buff = new SimpleStringBuffer(100);
    
    buff.append("<%@ page contentType=\"").append(mimeType).append("\"\n");
    buff.append("    pageEncoding=\"").append(IdeUtil.getIdeIanaEncoding()).
         append("\"\n");
    buff.append("    import=\"javax.portlet.*,java.util.*,");
    buff.append(getClassQName()).append(',').append(getBundleClassQName());
    buff.append("\"%>\n");
    buff.append("<%@ taglib uri=\"http://java.sun.com/portlet\" prefix=\"portlet\"%>\n"); 
    buff.append("<portlet:defineObjects/>\n");
    
    return buff.toString();
  }
  
  /**
   * The generated method turns submitted text into preference values. Text without a comma becomes
   * a one-element array and is not trimmed. Otherwise StringTokenizer splits on commas, skipping
   * empty tokens, and each token is trimmed: "a, b,,c" gives {"a","b","c"}, and countTokens is 3.
   */
  private void generateBuildValueArray(SourceBlock block)
  {
    mClassImports.put(
      StringTokenizer.class.getName(),
      null);
    
    SourceBlock ifBlock = mSourceFactory.createBlock();

    SourceUtils.addReturn(ifBlock, "new String[] {values}");
    SourceUtils.addIfStatement(block,
                               "(values.indexOf(',') < 0)", 
                               ifBlock);
    
    SourceUtils.addLocalVariableDeclaration(
      block,
      StringTokenizer.class.getName(), 
      "st", 
      "new StringTokenizer(values, \",\")");
    SourceUtils.addLocalVariableDeclaration(block, 
                                            "String[]", 
                                            "valueArray", 
                                            "new String[st.countTokens()];");
    SourceUtils.addLocalVariableDeclaration(block, "int", "i", "0");
    
    SourceBlock whileBlock = mSourceFactory.createBlock();
    
    SourceUtils.addAssignStatement(whileBlock, 
                                   "valueArray[i]", 
                                   "st.nextToken().trim()");
    SourceUtils.addExpressionStatement(whileBlock, "i++");
    
    mSourceFactory.createWhileStatement(
      mSourceFactory.createExpression("st.hasMoreTokens()"),
      mSourceFactory.createBlockStatement(whileBlock)).addSelf(block);
    
    SourceUtils.addReturn(block, "valueArray");
  }
  
  /**
   * The generated processAction acts only when the OK or Apply parameter is present. It reads the
   * parameter named by PORTLET_TITLE_VARIABLE_NAME, splits it with buildValueArray, stores it
   * under that same name and calls store(). OK additionally switches back to VIEW mode and NORMAL
   * window state.
   */
  private void generateProcessActionBody(SourceBlock block)
  {
    GeneratorUtils.addLineComment(block, 
                                  sBundle.getString("PROCESSACTION_COMMENT0"));
    SourceUtils.addLocalVariableDeclaration(
      block, 
      String.class.getName(),
      "okAction",
      "request.getParameter(OK_ACTION)");
    SourceUtils.addLocalVariableDeclaration(
      block, 
      String.class.getName(),
      "applyAction",
      "request.getParameter(APPLY_ACTION)");
    GeneratorUtils.addBlankLine(block);

    SourceBlock innerIfBlock =
      mSourceFactory.createBlock();
    SourceUtils.addExpressionStatement(
      innerIfBlock, "response.setPortletMode(PortletMode.VIEW)");
    SourceUtils.addExpressionStatement(
      innerIfBlock, 
      "response.setWindowState(WindowState.NORMAL)");
    SourceBlock outerIfBlock =
      mSourceFactory.createBlock();
  
    GeneratorUtils.addLineComment(outerIfBlock,
                                  sBundle.getString("PROCESSACTION_COMMENT1"));
    SourceUtils.addLocalVariableDeclaration(
      outerIfBlock, 
      PortletPreferences.class.getName(),
      "prefs",
      "request.getPreferences()");
    SourceUtils.addLocalVariableDeclaration(
      outerIfBlock, 
      String.class.getName(),
      "param",
      new SimpleStringBuffer(40).
        append("request.getParameter(").append(PORTLET_TITLE_VARIABLE_NAME).
        append(")").toString());
    SourceUtils.addExpressionStatement(
      outerIfBlock, 
      new SimpleStringBuffer(70).
        append("prefs.setValues(").append(PORTLET_TITLE_VARIABLE_NAME).
        append(", buildValueArray(param))").toString());
    SourceUtils.addExpressionStatement(outerIfBlock, "prefs.store()");
    
    // The inner block is built first but added to the outer block last, so the mode and
    // window-state change comes after prefs.store().
    SourceUtils.addIfStatement(outerIfBlock, 
                               "okAction != null",
                               innerIfBlock);
    SourceUtils.addIfStatement(block, 
                               "okAction != null || applyAction != null",
                               outerIfBlock);
  }
  
  /**
   * Generates the PortletType object that will later be serialized
   * as the portlet.xml file.
   */
  private void generatePortletType()
    throws JAXBException
  {
    // Builds the descriptor from the model. It reads the derived names, the XML language tag and
    // the preferences already rewritten by inspectPreferences, so it must run after those steps.
    ObjectFactory of = 
      PortletDevelopmentAddin.getObjectFactory();

    // Generate an instance of the PortletType.
    mPortletType = of.createPortletType();
      
    // Set the Description element if needed
    String descStr = mModel.getDescription();
    
    // A description element is added only for non-empty text; a null or empty description leaves
    // the list empty.
    if (descStr != null && descStr.length() > 0)
    {
      DescriptionType desc = of.createDescriptionType();
      
      desc.setValue(descStr);
      desc.setLang(getXMLLangAttr());
      mPortletType.getDescription().add(desc);
    }
    
    // Set the PortletName element 
    PortletNameType nameType = of.createPortletNameType();
    
    nameType.setValue(mModel.getPortletName());
    mPortletType.setPortletName(nameType);
    
    // Set the DisplayName element
    DisplayNameType dispName = of.createDisplayNameType();
    
    dispName.setValue(mModel.getPortletDisplayName());
    dispName.setLang(getXMLLangAttr());
    mPortletType.getDisplayName().add(dispName);
    
    // Set the Id element
    mPortletType.setId(mModel.getPortletId());
    
    // Set the PortletClass element
    mPortletType.setPortletClass(getClassQName());
    
    // Set any InitParams
    List params = mModel.getInitParameters();
    // The language of every init-parameter description is set to the default locale. The model's
    // own InitParamType objects are then added, so these changes are visible to the model as well.
    if (params != null && !params.isEmpty())
    {
      InitParamType param = null;
      Iterator      it    = params.iterator();
      // Set the language for any child description types
      
      while (it.hasNext())
      {
        param = (InitParamType) it.next();
        
        Iterator descIt = param.getDescription().iterator();
        
        while (descIt.hasNext())
        {
          ((DescriptionType) descIt.next()).setLang(getXMLLangAttr());
        }
      }
      mPortletType.getInitParam().addAll(params);
    }
    
    // Set any ExpirationCache information
    ExpirationCacheType expires = of.createExpirationCacheType();
    
    mPortletType.setExpirationCache(expires);
    // A portlet that is not cached gets an expiration of 0; otherwise the model's number of
    // seconds is used.
    if (!mModel.getCachePortlet())
    {
      expires.setValue(0);
    }
    else
    {
      expires.setValue(mModel.getCacheExpireSeconds());
    }
    // Set the Supports elements
    mPortletType.getSupports().addAll(mModel.getSupportsList());
    // Set the SupportedLocale element
    SupportedLocaleType suppLocale = of.createSupportedLocaleType();
    
    // Only the default locale is declared as supported.
    suppLocale.setValue(getXMLLangAttr());
    mPortletType.getSupportedLocale().add(suppLocale);
    // Set the ResourceBundle element
    ResourceBundleType res = of.createResourceBundleType();
    
    // Names the generated bundle class, so GenericPortlet.getResourceBundle in the generated code
    // and JSPs resolves to it.
    res.setValue(getBundleClassQName());
    mPortletType.setResourceBundle(res);

    // Set any portlet preferences
    List prefs = mModel.getPreferences();

    // Preferences go into the descriptor only for customizable portlets with at least one
    // preference. These are the objects whose names and translated values inspectPreferences
    // replaced with generated keys.
    if (mModel.getCustomizable() && prefs != null && !prefs.isEmpty())
    {
      PortletPreferencesType preferences =
        of.createPortletPreferencesType();
      
      preferences.getPreference().addAll(prefs);
      mPortletType.setPortletPreferences(preferences);
    }

    // Set any security role references
    SecurityRole[] roles = mModel.getReferencedRoles();
    
    // One security-role-ref per referenced role, carrying only the role name.
    if (roles != null && roles.length > 0)
    {
      SecurityRoleRefType roleRef = null;
      
      for (int i = 0; i < roles.length; i++)
      {
        roleRef = of.createSecurityRoleRefType();
        roleRef.setRoleName(roles[i].getRoleName());
        
        mPortletType.getSecurityRoleRef().add(roleRef);
      }
    }    
  }
  
  /**
   * Generates the PortletExtensionType object holding the portlet's
   * extension metadata.
   */
  private void generatePortletExtensionType()
    throws javax.xml.bind.JAXBException
  {
    // Uses the extension ObjectFactory, a separate JAXB package from the one used for portlet.xml.
    oracle.portlet.server.containerimpl.meta.ext.ObjectFactory of 
      = PortletDevelopmentAddin.getExtensionObjectFactory();
     
    mPortletExtensionType = of.createPortletExtensionType();

    oracle.portlet.server.containerimpl.meta.ext.PortletNameType nameType
      = of.createPortletNameType();
    nameType.setValue(mModel.getPortletName());
    mPortletExtensionType.setPortletName(nameType);

    mPortletExtensionType.setPortletId(mModel.getPortletId());

    // A null list adds no navigation parameters. Each parameter's hint and label get the default
    // language tag and the model's own objects are added.
    List params = mModel.getNavigationParameters();
    if (params != null)
    {
      NavigationParameterType currentParam = null;
      Iterator iter = params.iterator();
      while(iter.hasNext())
      {
        currentParam = (NavigationParameterType)iter.next();
        currentParam.getHint().setLang(getXMLLangAttr());
        currentParam.getLabel().setLang(getXMLLangAttr());
        mPortletExtensionType.getNavigationParameters().add(currentParam);
      }
    } 
  }
  
  private void inspectDefaultLocale()
  {
    // Must run before the descriptor steps, which stamp mXMLLangAttr on their text elements.
    Locale defaultLocale = mModel.getDefaultLocale();
  
    mXMLLangAttr = toXMLLocale(defaultLocale);
  }

  /**
   * Collects each mode other than view, edit and help across all supports entries, once each and
   * in first-seen order. Supports html [edit, about] and xml [about, config] give [about, config].
   */
  private void inspectCustomModes()
  {
    Iterator it = mModel.getSupportsList().iterator();
    Iterator modesIt = null;
    String modeName = null;
    
    while (it.hasNext())
    {
      modesIt = ((SupportsType) it.next()).getPortletMode().iterator();
      
      while (modesIt.hasNext())
      {
        modeName = ((PortletModeType) modesIt.next()).getValue();
        
        if (!modeName.equals(PortletMode.VIEW.toString())
            &&
            !modeName.equals(PortletMode.EDIT.toString())
            &&
            !modeName.equals(PortletMode.HELP.toString()))
        {
          if (!mCustomModeNames.contains(modeName))
            mCustomModeNames.add(modeName);
        }
      }
    }
  }

  /**
   * Does nothing unless the portlet is customizable and has preferences. For "Portlet Title" it
   * maps bundle key javax.portlet.preference.name.portletTitle to "Portlet Title", renames the
   * preference to portletTitle, and registers variable PORTLETTITLE under both the full key and
   * "portletTitle". It also appends PORTLETTITLE_KEY to the preference variable list.
   */
  private void inspectPreferences()
  {
    List prefs = mModel.getPreferences();
    
    if (!mModel.getCustomizable()
        ||
        (prefs == null || prefs.isEmpty()))
      return;
      
    Iterator it = prefs.iterator();
    PreferenceType pref   = null;
    
    SimpleStringBuffer buff = new SimpleStringBuffer(50);
    String originalPrefName = null, formattedPrefName = null, 
           generatedKey = null, bundleVariableName = null;
    
    while (it.hasNext())
    {
      pref             = (PreferenceType) it.next();
      originalPrefName = pref.getName().getValue();
      formattedPrefName = formatPreferenceName(originalPrefName);

      /* Encode the preference name into the prefix + "name." portion of the 
       * key.
       */
      buff.setLength(0);
      buff.append("javax.portlet.preference.").
           append("name.");
      buff.append(formattedPrefName);
      generatedKey = buff.toString();
      mBundleEntries.put(generatedKey, originalPrefName);
      // The model's preference object itself is renamed, so portlet.xml carries the formatted name
      // and the original text lives only in the bundle.
      pref.getName().setValue(formattedPrefName);
      
      // Associate the full key with the bundle variable name
      buff.setLength(0);
      // Keeps only Java identifier characters, upper-cased, so the name is usable as a constant:
      // "my-pref" formats to "my-pref" and becomes MYPREF.
      for (int i = 0; i < formattedPrefName.length(); i++)
      {
        char c = formattedPrefName.charAt(i);
        
        if (Character.isJavaIdentifierPart(c))
          buff.append(Character.toUpperCase(c));
      }
      bundleVariableName = buff.toString();
      mVariableNamesByQualifiedKey.put(generatedKey, bundleVariableName);
      // Register the key under the DD key
      mVariableNamesByDDKey.put(formattedPrefName, bundleVariableName);
      // Add the variable name to the list of bundle members for user prefs
      buff.append(KEY_SUFFIX);
      mPrefVariableNames.add(buff.toString());
      
      // Matches the original name exactly; only the first such preference becomes the title
      // preference.
      if (originalPrefName.equals("Portlet Title") &&
          mTitlePrefKey == null)
      {
        mTitlePrefKey = formattedPrefName;
      }
      
      // For translated preferences, value n is moved to key
      // javax.portlet.preference.value.<name>.value<n>, and the descriptor keeps only "value<n>".
      // With values ["Blue","Red"], "Blue" goes under ...value.portletTitle.value1, the descriptor
      // value becomes "value1", and the constant is PORTLETTITLE_VALUE1.
      if (mModel.isPrefTranslated(pref))
      {
        Iterator valIt    = pref.getValue().iterator();
        int      valNo    = 1; // numbers the values, starting at 1

        ValueType value    = null;
        String    formattedValName = null;
        
        while (valIt.hasNext())
        {
          value = (ValueType) valIt.next();
          buff.setLength(0);
          buff.append("value").append(valNo);
          formattedValName = buff.toString();      
          /* Encode the Value element content using the following:
           *    javax.portlet.preference.value.<formattedPrefName>.value<#>
           */
          buff.setLength(0);
          buff.append("javax.portlet.preference.");
          buff.append("value.").append(formattedPrefName);
          buff.append('.').append(formattedValName);
          generatedKey = buff.toString();
        
          mBundleEntries.put(generatedKey, value.getValue());
      
          buff.setLength(0);
          buff.append(bundleVariableName);
          buff.append('_').append("VALUE").append(valNo);
          value.setValue(formattedValName);
          // Associate this value with its DD variable name
          mVariableNamesByDDKey.put(formattedValName, 
                                    buff.toString());
          mVariableNamesByQualifiedKey.put(generatedKey, buff.toString());
          valNo++;
        } // end while
      } // end if     
    } // end while
    
    // The OK and Apply button labels are added here, after the early return, so they exist only
    // when preferences were inspected.
    mBundleEntries.put("oklabel", "OK");
    mVariableNamesByQualifiedKey.put("oklabel", "OK_LABEL");
    mBundleEntries.put("applylabel", "Apply");
    mVariableNamesByQualifiedKey.put("applylabel", "APPLY_LABEL");
  }
  
  /**
   * The text as a Java string literal: quoted, with backslashes and double quotes escaped.
   */
  private static String toJavaStringLiteral(String text)
  {
    // Backslashes are escaped before quotes; otherwise the backslashes added for quotes would be
    // doubled. a"b\c becomes "a\"b\\c".
    return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  /**
   * Formats the preference name into a camelCase representation: whitespace
   * is removed, the character following whitespace is upper-cased and all
   * other characters are lower-cased.<br><br>
   * For example, if <code>name</code> takes the value "Portlet Title", then
   * the resulting <code>String</code> will be "portletTitle".
   * 
   * @param name The name of the preference to format.
   * 
   * @return The formatted name as a <code>String</code>.
   */
  private static String formatPreferenceName(String name)
  {
    // Whitespace is dropped, and the flag it sets upper-cases the next character, including after
    // leading whitespace: "  Portlet   Title " gives "PortletTitle". An empty name gives "".
    SimpleStringBuffer buff = new SimpleStringBuffer(name.length());
    boolean whiteSpacePreviously = false;
    
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      
      if (Character.isWhitespace(c))
      {
        whiteSpacePreviously = true;
      }
      else
      {
        if (whiteSpacePreviously)
        {
          buff.append(Character.toUpperCase(c));
          whiteSpacePreviously = false;
        }
        else
        { // append all other chars in lowercase
          buff.append(Character.toLowerCase(c));
        }
      }
    }
    
    return buff.toString();
  }
  
  /**
   * Fills in the bundle map with entries gathered from the portlet wizard
   * model. Title, short-title and keywords are all included when present.
   */
  private void fillInfoBundleEntries()
  {
    // The keys javax.portlet.title, short-title and keywords are the standard portlet resource
    // bundle keys. Each non-empty value is stored under one of them with a PORTLET_INFO_ constant
    // name; null or empty values are skipped.
    String value = mModel.getPortletTitle();
    SimpleStringBuffer buff = new SimpleStringBuffer(30);
    String varNamePrefix = "PORTLET_INFO_";
    
    if (value != null && value.length() > 0)
    {
      mBundleEntries.put("javax.portlet.title", value);
      buff.setLength(0);
      buff.append(varNamePrefix);
      buff.append("TITLE");
      mVariableNamesByQualifiedKey.
        put("javax.portlet.title", buff.toString());
    }    
    value = mModel.getShortTitle();
    if (value != null && value.length() > 0)
    {
      mBundleEntries.put("javax.portlet.short-title",value);
      buff.setLength(0);
      buff.append(varNamePrefix);
      buff.append("SHORT_TITLE");
      mVariableNamesByQualifiedKey.
        put("javax.portlet.short-title", buff.toString());
    }
    value = mModel.getKeywords();
    if (value != null && value.length() > 0)
    {
      mBundleEntries.put("javax.portlet.keywords",value);
      buff.setLength(0);
      buff.append(varNamePrefix);
      buff.append("KEYWORDS");
      mVariableNamesByQualifiedKey.
        put("javax.portlet.keywords", buff.toString());
    }
  }

  /**
   * Generates the URL's corresponding to the Java main portlet class and the
   * portlet bundle class.
   */
  private void constructJavaURLs()
  {
    // Both files go under the first project source path entry, with package dots turned into
    // folders, e.g. "com.acme" gives com/acme. The folders are created now, before any file
    // content exists.
    PathsConfiguration pc    = PathsConfiguration.getInstance(mProject);
    URL                src   = pc.getProjectSourcePath().getFirstEntry();
    URL                tmp   =
      URLFactory.newDirURL(src, getPackage().replace('.', '/'));
    
    URLFileSystem.mkdirs(tmp);
    mClassURL = URLFactory.newURL(tmp, getClassName() + JAVA_SUFFIX);
    
    // The bundle class lives in the resource subpackage, so its folder is one level below the
    // portlet class folder.
    tmp = 
      URLFactory.newDirURL(src, getBundlePackage().replace('.', '/'));
    URLFileSystem.mkdirs(tmp);
    
    mBundleClassURL = 
      URLFactory.newURL(tmp, getBundleClassName() + JAVA_SUFFIX);
  }
  
  /**
   * Ensures that all derived names are generated, for code generation.
   */
  private void constructJavaNames()
  {
    // Package "portlets" and class "Hello" give portlets.Hello, bundle package portlets.resource,
    // bundle class HelloBundle and portlets.resource.HelloBundle. With no package they give Hello,
    // resource and resource.HelloBundle.
    SimpleStringBuffer buff = new SimpleStringBuffer(100);
    
    String pkg = mModel.getPortletPackage();
    mPackage        = pkg != null && pkg.length() > 0 ? pkg : "";
                        
    buff.setLength(0);
    mClassName     = mModel.getPortletClass();
    buff.append(mPackage).append(mPackage.length() > 0 ? "." : "").append(mClassName);
    mClassQName    = buff.toString();
    
    buff.setLength(0);
    buff.append(mPackage).append(mPackage.length() > 0 ? "." : "").append("resource");
    mBundlePackage = buff.toString();
    
    buff.setLength(0);
    buff.append(mClassName).append("Bundle");
    mBundleClassName = buff.toString();
    
    buff.setLength(0);
    buff.append(mBundlePackage).append('.').append(mBundleClassName);
    mBundleClassQName = buff.toString();
  }
  
  /**
   * The qualified key wins when both keys are given. An unknown key yields null, and passing two
   * nulls throws IllegalArgumentException.
   */
  private String getBundleVariableName(String fqKey, String ddKey)
  {
    if (fqKey != null)
      return (String) mVariableNamesByQualifiedKey.get(fqKey);
    if (ddKey != null)
      return (String) mVariableNamesByDDKey.get(ddKey);
    
    throw new IllegalArgumentException();
  }

  /**
   * Builds the language tag used in xml:lang values: a language alone stays "en", while English
   * with country US gives "en-US", and a variant is appended after another hyphen.
   */
  private static String toXMLLocale(Locale locale)
  {
    String language = locale.getLanguage();
    String country  = locale.getCountry();
    String variant  = locale.getVariant();

    if (country.length() <= 0 && variant.length() <= 0)
    {
      return language;
    }

    SimpleStringBuffer buff = new SimpleStringBuffer(20)
      .append(language)
      .append('-')
      .append(country);
    if (variant.length() > 0 )
    {
      buff.append('-').append(variant);
    }

    return buff.toString();
  }
}
