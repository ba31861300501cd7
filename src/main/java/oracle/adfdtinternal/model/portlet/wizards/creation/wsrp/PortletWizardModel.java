package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppBundle;
import oracle.jdeveloper.xml.j2ee.SecurityRole;
import oracle.portlet.server.containerimpl.meta.DescriptionType;
import oracle.portlet.server.containerimpl.meta.InitParamType;
import oracle.portlet.server.containerimpl.meta.MimeTypeType;
import oracle.portlet.server.containerimpl.meta.NameType;
import oracle.portlet.server.containerimpl.meta.ObjectFactory;
import oracle.portlet.server.containerimpl.meta.PortletModeType;
import oracle.portlet.server.containerimpl.meta.PreferenceType;
import oracle.portlet.server.containerimpl.meta.SupportsType;
import oracle.portlet.server.containerimpl.meta.ValueType;
import oracle.webdb.utils.SimpleStringBuffer;

/**
 * State shared across the subpanels.
 */
public class PortletWizardModel
{
  /**
   * Constructs the model with one supported mime type, text/html, and one default preference named
   * "Portlet Title". Throws JAXBException as declared.
   */
  public PortletWizardModel() throws JAXBException
  {
    super();
    ObjectFactory of = PortletDevelopmentAddin.getObjectFactory();
    
    //Setup the default supports list
    SupportsType supports = of.createSupportsType();
    MimeTypeType mimeType = of.createMimeTypeType();
    mimeType.setValue("text/html"); //no I18N
    supports.setMimeType(mimeType);
    // The default mime type is added before any ImplBean exists, so no impl entries need pruning
    // here.
    mSupportsList.add(supports);
    
    //Setup the default preference
    PreferenceType pref = of.createPreferenceType();
    NameType name = of.createNameType();
    name.setValue("Portlet Title"); //no I18N
    pref.setName(name);
    mPrefs.add(pref);
  }

  /**
   * Roles are appended without a duplicate check, and the list is returned live by
   * getWebAppSecurityRoles.
   */
  public void addWebAppSecurityRole(SecurityRole role)
  {
    mWebAppRoles.add(role);
  }

  public List getWebAppSecurityRoles()
  {
    return mWebAppRoles;
  }
  
  /**
   * The portlet name is used as a unique identifier.
   *
   * @return  portlet name ID
   */
  public String getPortletName()    
  {
    return mPortletName;
  }

  /**
   * Set the portlet name.
   * 
   * @param name
   */
  public void setPortletName(String name) 
  {
    mPortletName = name;
  }

  /*
   * Fully qualified GenericPortlet subclass name.
   */
  public String getPortletClass() 
  {
    return mPortletClass;
  }

  public void setPortletClass(String className) 
  {
    mPortletClass = className;
  }

  /**
   * The java package name for the portlet class.
   *
   * @return package name
   */
  public String getPortletPackage() 
  {
    return mPortletPackage;
  }

  /**
   * Set the portlet package.
   * 
   * @param packageName
   */
  public void setPortletPackage(String packageName)
  {
    mPortletPackage = packageName;
  }

  /**
   * [ProducerOffered]
   * any valid pointer to resource of  type
   * <A  HREF="http://www.oasis-open.org/committees/wsrp/specifications/v1/wsrp-specification-1.0.html#all-service-model">WSRP 'all'</A>,
   * <A  HREF="http://www.oasis-open.org/committees/wsrp/specifications/v1/wsrp-specification-1.0.html#ns-service-model">WSRP 'ns'</A>, or custom
   */
  public String getPortletId() 
  {
    return mPortletId;
  }

  /**
   * The unique producer offered Id of the portlet
   *
   * @param id
   */
  public void setPortletId(String id) 
  {
    mPortletId = id;
  }

  /**
   * Is the portlet "user customizable"?
   * 
   * @return
   */
  public boolean getCustomizable()
  {
    return mCustomizable;
  }

  /**
   * Set whether the portlet is user customizable.
   */
  public void setCustomizable(boolean value)
  {
    mCustomizable = value;
  }

  /**
   * The default locale of the portlet.  Used for 
   * localizing display name, title, etc.
   * 
   * @return
   */
  public Locale getDefaultLocale()
  {
    return mDefaultLocale;
  }

  /**
   * Set the default locale of the portlet.  Used for 
   * localizing display name, title, etc.
   *
   * @param defaultLocale
   */
  public void setDefaultLocale(Locale defaultLocale)
  {
    mDefaultLocale = defaultLocale;
  }

  /**
   * The display name which defaults to the portlet class.
   *
   * @return  display name
   */
  public String getPortletDisplayName() 
  {
    // Until a distinct display name is set, the portlet class name is returned, which may itself
    // be null.
    if (mPortletDisplayName == null)
    {
      return mPortletClass;
    }
    return mPortletDisplayName;
  }

  /**
   * Set the display name.
   * 
   * @param name
   */
  public void setPortletDisplayName(String name) 
  {
    // A null name, or one equal to the current class name, is ignored, so the getter keeps falling
    // back to the class. A custom value, once stored, cannot be cleared through this setter. For
    // example, with class "MyPortlet", setting "MyPortlet" leaves the field null.
    if ((name != null) && (name.equals(mPortletClass) == false))
    {
      mPortletDisplayName = name;
    }
  }

  /**
   * The portlet title to be used in visual label.
   *
   * @return  portlet title
   */
  public String getPortletTitle() 
  {
    if(mPortletTitle == null)
    {
      return mPortletClass;
    }
    return mPortletTitle;
  }

  /**
   * Set the portlet title.
   * 
   * @param title
   */
  public void setPortletTitle(String title) 
  {
    // The same rule applies as for the display name: null or the class name is ignored.
    if ((title != null) && (title.equals(mPortletClass) == false))
    {
      mPortletTitle = title;
    }
  }

  /**
   * The short title is more appropriate for use by devices 
   * with small screens. Defaults to the portlet class when
   * not provided by the user.
   *
   * @return  short title
   */
  public String getShortTitle() 
  {
    if(mShortTitle == null)
    {
      return mPortletClass;
    }
    return mShortTitle;
  }

  /**
   * Set the short title.
   * 
   * @param shortTitle
   */
  public void setShortTitle(String shortTitle) 
  {
    // The same rule applies as for the display name: null or the class name is ignored.
    if ((shortTitle != null) &&  (shortTitle.equals(mPortletClass) == false))
    {
      mShortTitle = shortTitle;
    }
  }

  /**
   * The portlet description. Optional value.
   *
   * @return  description
   */
  public String getDescription() 
  {
    return mDescription;
  }
  
  /**
   * Set the portlet description
   * 
   * @param description
   */
  public void setDescription(String description) 
  {
    mDescription = description;
  }

  /**
   * The portlet keywords. Optional value.
   * Individual keywords are generally delimited by 
   * white spaces. 
   *
   * @return  keywords
   */
  public String getKeywords() 
  {
    return mKeywords;
  }
  
  /**
   * Set the portlet keywords.
   * 
   * @param keywords
   */
  public void setKeywords(String keywords) 
  {
    mKeywords = keywords;
  }

  /**
   * [ConsumerOffered] 
   * Whether or not the portlet should be cached after
   * the first invocation.
   *
   * @return
   */
  public boolean getCachePortlet()
  {
    return mCachePortlet;
  }
  
  /**
   * [ConsumerOffered] 
   * Sets the flag whether or not the portlet should be cached
   *
   * @param cachePortlet boolean value
   */
  public void setCachePortlet(boolean cachePortlet)
  {
    mCachePortlet = cachePortlet;
  }
  
  /**
   * [ConsumerOffered] 
   * Total seconds after which the content produced
   * by the portlet becomes invalid.
   *
   * @return int value in seconds
   */
  public int getCacheExpireSeconds()
  {
    return mCacheExpireSeconds;
  }
  
  /**
   * [ConsumerOffered] 
   * Sets the seconds after which the cache expires
   *
   * @param seconds int value in seconds
   */
  public void setCacheExpireSeconds(int seconds)
  {
    mCacheExpireSeconds = seconds;
  }
  
  /**
   * A list of intialization parameters. Each parameter
   * object used will be of type <code>InitParamType</code> 
   *
   * @return  list of init parameters
   */
  public List getInitParameters()
  {
    return mInitParams;
  }
  
  /**
   * Set the list of init parameters.
   * 
   * @param params
   */
  public void setInitParams(List params)
  {
    mInitParams = params;
  }
  
  /**
   * [WebAppOffered]
   * An array of the security roles which 
   * are referenced in the portlet class.
   * 
   * @return
   */
  public SecurityRole[] getReferencedRoles()
  {
    return mRoles;
  }
  
  /**
   * Set the security roles which are referenced in the 
   * portlet class.
   *
   * @param roles
   */
  public void setReferencedRoles(SecurityRole[] roles)
  {
    mRoles = roles;
  }
  
  /**
   * A list of supported content types along with the set
   * of supported mode and window state values for that 
   * mime type. Valid portlet modes and window states are 
   * defined in the JSR. The set of supported mime types 
   * is implementation dependent.
   *
   * @return   list of supported mime types.
   */
  public List getSupportsList() 
  {
    return mSupportsList;
  }

  /**
   * Set the supported mime types.
   * 
   * @param supports
   */
  public void setSupportsList(List supports) 
  {
    // The given list is stored as is, not copied. ImplBeans whose mime type no longer appears in
    // it are then dropped, so stale impl choices do not survive a change of supported types.
    mSupportsList = supports;
    Map index = new HashMap(supports.size());
    Iterator it = supports.iterator();
    while (it.hasNext())
    {
      index.put(((SupportsType)it.next()).getMimeType().getValue(), null);
    }

    it = mImplMap.keySet().iterator();
    while (it.hasNext())
    {
      String key = (String)it.next();
      // The tokenizer treats each '@' as a delimiter. The first token is therefore the text before
      // the first '@', which is the mime part of a "mime@@mode" key.
      StringTokenizer st = new StringTokenizer(key, "@@");
      if (index.containsKey(st.nextToken()) == false)
        it.remove();
    }
  }

  /**
   * get an ImplBean
   */
  public ImplBean getImplBean(String mime, String mode)
  {
    // Both parts are required because together they form the map key "mime@@mode". The same key
    // format is used by removeImplBean and setSupportsList.
    if (mime == null || mode == null)
      throw new IllegalArgumentException();
    ImplBean bean = (ImplBean)mImplMap.get(mime + "@@" + mode);
    // Beans are created lazily, so this method never returns null. A new bean defaults to JSP
    // generation, with no mapping and no custom code.
    if (bean == null)
    {
      bean = new ImplBean(mime, mode);
      bean.setGenerateJSP(true);
      bean.setMapTo(false);
      bean.setCustCode(false);
      mImplMap.put(mime + "@@" + mode, bean);
    }
    return bean;
  }

  /**
   * remove an ImplBean.
   * Note: If mode is null, all impl beans for the given
   * mime are removed.
   */
  public ImplBean removeImplBean(String mime, String mode)
  {
    if (mime == null)
      throw new IllegalArgumentException();
    // With a null mode, every key of the mime type (mime@@mode) is removed, and the method
    // returns null.
    if (mode == null)
    {
      Iterator it = mImplMap.keySet().iterator();
      while (it.hasNext())
      {
        String key = (String)it.next();
        if (key.startsWith(mime + "@@"))
          it.remove();
      }
      return null;
    }
    else
    {
      return (ImplBean)mImplMap.remove(mime + "@@" + mode);
    }
  }
  
  /**
   * A list of default preferences. The default set of
   * preferences is implementation dependent. 
   * Each object is of type <code>PreferenceType</code>.
   *
   * @return  list of name-value pair preferences
   */
  public List getPreferences() 
  {
    return mPrefs;
  }

  /**
   * Test if the preference is an I18N preference.
   */
  public boolean isPrefTranslated(PreferenceType pref)
  {
    // The flag is kept in a one-element array so it can be updated in place. A preference with no
    // entry is treated as translated, and even this read inserts that default entry.
    boolean[] val = (boolean[])mPrefsTrans.get(pref);
    if (val == null)
    {
      // Translation is the default for a preference never seen before.
      val = new boolean[]{true};
      mPrefsTrans.put(pref, val);
    }
    return val[0];
  }

  /**
   * Set whether the preference should be an I18N preference.
   */
  public void setTranslatePref(PreferenceType pref, boolean translate)
  {
    // The entry is created first if absent, so the flag below always has an array to write to.
    boolean[] val = (boolean[])mPrefsTrans.get(pref);
    if (val == null)
    {
      val = new boolean[]{true};
      mPrefsTrans.put(pref, val);
    }
    val[0] = translate;
  }

  /**
   * [ConsumerOffered]
   * The portlet being created supports WSRP 2 operations?
   */
  public void setWSRP2(boolean supports)
  {
    mWSRP2 = supports;
  }

  /**
   * [ConsumerOffered]
   * Does the portlet being created support WSRP 2 operations?
   */
  public boolean isWSRP2()
  {
    return mWSRP2;
  }

  /**
   * [ConsumerOffered]
   */
  public void setNavigationParameters(List list)
  {
    mNavigationParams = list;
  }

  /**
   * [ConsumerOffered]
   */
  public List getNavigationParameters()
  {
    return mNavigationParams;
  }

  /**
   * Dump the state of the model.
   */
  public String toString()
  {
    // Builds a readable dump of the model. It has side effects: it can create ImplBeans through
    // getImplBean and briefly changes each supports list.
    SimpleStringBuffer buff = new SimpleStringBuffer(500);
    buff.append("\nModel State...\n\n");

    buff.append("Panel1: Properties...\n\n");
    buff.append("portlet name: ").append(getPortletName()).append("\n");
    buff.append("class: ").append(getPortletClass()).append("\n");
    buff.append("package: ").append(getPortletPackage()).append("\n");
    buff.append("lang: ").append(String.valueOf(mDefaultLocale)).append("\n");
    buff.append("customizable: ").append(mCustomizable).append("\n\n");

    buff.append("Panel 2: Name & Attribution...\n\n");
    buff.append("display name: ").append(getPortletDisplayName());
    buff.append("\n");
    buff.append("title: ").append(getPortletTitle()).append("\n");
    buff.append("short title: ").append(getShortTitle()).append("\n");
    buff.append("description: ").append(mDescription).append("\n");
    buff.append("keywords: ").append(mKeywords).append("\n\n");

    buff.append("Panel 3: Supports...\n\n");
    PortletModeType view = null;
    try
    {
      JAXBContext context =
        JAXBContext.newInstance("oracle.portlet.server.containerimpl.meta",
                               this.getClass().getClassLoader());
      ObjectFactory objectFactory = new ObjectFactory();
      view = objectFactory.createPortletModeType();
      view.setValue("view");
    }
    catch (JAXBException je)
    {
      SimpleStringBuffer ebuff = new SimpleStringBuffer(100);
      ebuff.append(je.getClass().getName()).append(": ");
      ebuff.append(je.getMessage());
      Throwable t = je.getLinkedException();
      if (t != null)
      {
        ebuff.append("\nLinked to\n");
        ebuff.append(t.getClass().getName()).append(": ");
        ebuff.append(t.getMessage());
      }
      return ebuff.toString();
    }
    
    Iterator it = getSupportsList().iterator();
    while (it.hasNext())
    {
      SupportsType supportsType = (SupportsType)it.next();
      MimeTypeType mimeType = supportsType.getMimeType();
      List modes = supportsType.getPortletMode();
      // "view" is added for the dump so every mime type lists at least that mode. The entry is
      // removed again after the inner loop.
      modes.add(view); //make sure supports does view
      Iterator modesIt = modes.iterator();
      while (modesIt.hasNext())
      {
        PortletModeType modeType = (PortletModeType)modesIt.next();
        
        // This call creates a default bean for any mime and mode pair not seen yet, so printing
        // the model adds entries to the impl map.
        ImplBean bean = getImplBean(mimeType.getValue(), modeType.getValue());
        buff.append("supports: ").append(mimeType.getValue());
        buff.append(",");
        buff.append(modeType.getValue());
        if (bean != null)
        {
          buff.append(" - impl style: ");
          if (bean.getGenerateJSP())
          {
            buff.append("generate ");
            buff.append(bean.getGenerateJSPPath());
          }
          else if (bean.getMapTo())
          {
            buff.append("map to ");
            buff.append(bean.getMapToPath());
          }
          else if (bean.getCustCode())
          {
            buff.append("custom code");
          }
        }
        buff.append("\n");
      }
      // Removes the entry added above, so the supports lists are left as they were found.
      modes.remove(view);
    }
    buff.append("\n");

    // Preferences are printed only when the portlet is customizable.
    if ((getCustomizable() == true) &&
        (getPreferences() != null) &&
        (getPreferences().isEmpty() == false))
    {
      buff.append("Panel 4: Preferences...\n\n");
      PreferenceType pref = null;
      it = getPreferences().iterator();
      while (it.hasNext())
      {
        pref = (PreferenceType)it.next();
        buff.append("preference name: ");
        buff.append(pref.getName().getValue()).append(", ");
        List values = pref.getValue();
        if (values != null && !values.isEmpty())
        {
          buff.append("values: ");
          Iterator valIt = values.iterator();
          while (valIt.hasNext())
          {
            buff.append(((ValueType)valIt.next()).getValue());
            buff.append(", ");
          }
          buff.append("translate: ");
          buff.append(isPrefTranslated(pref));
        }
        buff.append("\n");
      }
      buff.append("\n");
    }

    buff.append("Panel 5: Security...\n\n");
    if (mRoles != null && mRoles.length >= 1)
    {
      for (int i=0; i<mRoles.length; i++)
      {
        buff.append("referenced role: ");
        buff.append(mRoles[i].getRoleName()).append("\n");
      }
    }
    else
    {
      buff.append("no security roles\n");
    }

    buff.append("Panel 6: Caching...\n\n");
    buff.append("cache portlet: ").append(mCachePortlet).append("\n");
    if (mCachePortlet)
    {
      // The expiry value is printed only when caching is on. It defaults to 60 seconds.
      buff.append("expire after: ").append(mCacheExpireSeconds);
      buff.append("\n");
    }

    buff.append("\n");
    buff.append("Panel 7: Init params...\n\n");
    if (mInitParams != null && mInitParams.size() >= 1)
    {
      it = mInitParams.iterator();
      InitParamType param = null;
      while (it.hasNext())
      {
        param = (InitParamType)it.next();
        buff.append("init param: ");
        buff.append(param.getName().getValue()).append(", ");
        buff.append(param.getValue().getValue()).append(", ");
        // Each init param is expected to carry at least one description. Only the first one is
        // printed.
        DescriptionType desc =
          (DescriptionType)param.getDescription().get(0);
        buff.append(desc.getValue()).append("\n");
      }
    }
    else
    {
      buff.append("no init params").append("\n");
    }

    buff.append("\n");

    return buff.toString();
  }

  /**
   * <code>ImplBean</code> encapsulates the desired generation style
   * for an impl of a portlet mode for a mime type.
   */
  public class ImplBean
  {
    /**
     * Derives the default JSP path as portletName, subtype and mode. For example, name "p1", mime
     * "text/html" and mode "view" give "p1/html/view.jsp" with '/' as the separator. The portlet
     * name is read once here, so renaming the portlet later does not update beans already created.
     */
    public ImplBean(String mimeType, String modeName)
    {
      SimpleStringBuffer buff = new SimpleStringBuffer(50);
      buff.append(mPortletName).append(File.separatorChar);
      int i = mimeType.indexOf("/");
      // A mime type without a slash is used whole as the directory name.
      if (i == -1 || i+1 > mimeType.length())
      {
        buff.append(mimeType);
      }
      else
      {
        buff.append(mimeType.substring(i+1));
      }
      buff.append(File.separatorChar).append(modeName).append(".jsp");
      mGenJSPPath = buff.toString();
    }

    // * Whether or not the Jsp should be generated for the current impl
    public boolean getGenerateJSP()
    {
      return mGenJSP;
    }
    
    // * sets whether or not the Jsp should
    // be generated for the current impl
    public void setGenerateJSP(boolean value)
    {
      mGenJSP = value;
    }

    // * path to the generated Jsp
    public String getGenerateJSPPath()
    {
      return mGenJSPPath;
    }

    // * sets the path to the generated Jsp
    public void setGenerateJSPPath(String path)
    {
      mGenJSPPath = path;
    }

    // * whether or not to map the impl to another impl
    public boolean getMapTo()
    {
      return mMapTo;
    }

    // * sets whether or not to map to another impl
    public void setMapTo(boolean value)
    {
      mMapTo = value;
    }

    // * path to the other impl
    public String getMapToPath()
    {
      return mMapToPath;
    }

    // * sets the path to the other impl
    public void setMapToPath(String path)
    {
      mMapToPath = path;
    }

    // * whether or not to allow custom code for this impl
    public boolean getCustCode()
    {
      return mCustCode;
    }

    // * sets whether or not to allow custom code
    public void setCustCode(boolean value)
    {
      mCustCode = value;
    }

    /**
     * These defaults match the ones set explicitly in getImplBean.
     */
    private boolean mGenJSP = true;
    private boolean mMapTo = false;
    private boolean mCustCode = false;
    private String mGenJSPPath = null;
    private String mMapToPath = null;
  }

  private String mPortletName = null;
  private String mPortletClass = null;
  private String mPortletPackage = null;
  private boolean mCustomizable = true;
  private Locale mDefaultLocale = null;
  private String mPortletDisplayName = null;
  private String mPortletTitle = null;
  private String mShortTitle = null;
  private String mPortletId = null;
  private String mDescription = null;
  private String mKeywords = null;
  /**
   * This list starts with the text/html entry added in the constructor.
   */
  private List mSupportsList = new ArrayList(10);
  /**
   * Map keys have the form mime + "@@" + mode, and the values are ImplBean.
   */
  private Map mImplMap = new HashMap(20);
  private List mPrefs = new ArrayList(10);
  private Map mPrefsTrans = new HashMap(10); //A Map of boolean[1] keyed by PreferenceType
  private boolean mCachePortlet = false;    
  private int mCacheExpireSeconds = 60;    
  /**
   * Init params stay null until setInitParams is called. The dump treats both null and an empty
   * list as "no init params".
   */
  private List mInitParams = null;  
  /**
   * The roles array stays null until set, and the dump treats null and empty alike.
   */
  private SecurityRole[] mRoles = null;
  private List mWebAppRoles = new ArrayList(5);
  private boolean mWSRP2 = false;
  //Used by the WSRP 2 model
  private List mNavigationParams = null;
  private static final ResourceBundle sBundle =
    ResourceBundle.getBundle(PortletAppBundle.class.getName());
  /**
   * KEY is the fully qualified name of this class.
   */
  public static final String KEY = PortletWizardModel.class.getName();
}
