/*
 * Holds the state the portlet creation wizard collects. It keeps a portlet definition seeded with
 * defaults from the wizard's resource bundle, and one ImplementationStyleModel per render mode,
 * numbered 1 to 8. Static tables map implementation-style constants to localized labels, and mode
 * numbers to name prefixes. Each inner model combines its mode prefix with the portlet's current
 * name to derive default class and file names on demand, so renaming the portlet changes every
 * default that has not been set explicitly. dumpState writes the whole collected state to the IDE
 * log page.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web;

import java.util.ResourceBundle;

import oracle.ide.Context;
import oracle.ide.log.LogManager;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JavaProject;
import oracle.portal.provider.v2.PortletDefinition;

public class PortletModel
{
  public static final String KEY = "PortletModel";

  /**
   * sImplStyleLabels is indexed by the IMPL_STYLE_* constants 0 to 3, and sModePrefixes by mode
   * number 0 to 8; both are filled once in the static block below.
   */
  public static String[] sImplStyleLabels = new String[4];
  public static String[] sModePrefixes = new String[9];

  public static final int IMPL_STYLE_JSP = 0;
  public static final int IMPL_STYLE_SERVLET = 1;
  public static final int IMPL_STYLE_HTML = 2;
  public static final int IMPL_STYLE_JAVA = 3;
  public static final int IMPL_STYLE_NULL = -1;

  private static final String SHOW_PREFIX = "Show";
  private static final String SHOW_DETAILS_PREFIX = "ShowDetails";
  private static final String EDIT_PREFIX = "Edit";
  private static final String EDIT_DEFAULTS_PREFIX = "EditDefaults";
  private static final String HELP_PREFIX = "Help";
  private static final String ABOUT_PREFIX = "About";
  private static final String PREVIEW_PREFIX = "Preview";
  private static final String LINK_PREFIX = "Link";

  private Project mProject = null;
  private PortletDefinition mPortletDefinition = new MutablePortletDefinition();
  /**
   * Slot 0 is never filled; modes use slots 1 to 8, so the array index equals the mode number.
   */
  private ImplementationStyleModel[] mImplModels =
    new ImplementationStyleModel[9];

  static
  {
    // The labels come from the wizard's bundle, so PortletWizard's bundle must load before this
    // class can initialize.
    ResourceBundle res = PortletWizard.getResource();

    sImplStyleLabels[IMPL_STYLE_JSP] = res.getString("IMPL_STYLE_JSP");
    sImplStyleLabels[IMPL_STYLE_SERVLET] = res.getString("IMPL_STYLE_SERVLET");
    sImplStyleLabels[IMPL_STYLE_HTML] = res.getString("IMPL_STYLE_HTML");
    sImplStyleLabels[IMPL_STYLE_JAVA] = res.getString("IMPL_STYLE_JAVA");

    // Slot 0 stays blank because modes are numbered from 1; the inner model's name getters index
    // this array by mode.
    sModePrefixes[0] = "";
    sModePrefixes[1] = SHOW_PREFIX; 
    sModePrefixes[2] = ABOUT_PREFIX; 
    sModePrefixes[3] = EDIT_PREFIX;
    sModePrefixes[4] = HELP_PREFIX;
    sModePrefixes[5] = EDIT_DEFAULTS_PREFIX;
    sModePrefixes[6] = SHOW_DETAILS_PREFIX;
    sModePrefixes[7] = PREVIEW_PREFIX;
    sModePrefixes[8] = LINK_PREFIX;
  }

  public PortletModel(Context context)
  {
    // mProject must be assigned before the loop below, because each ImplementationStyleModel
    // constructor reads it to find the default package.
    mProject = context.getProject();

    ResourceBundle res = PortletWizard.getResource();

    mPortletDefinition.setName(res.getString("DEFAULT_PORTLET_NAME"));
    mPortletDefinition.setTitle(res.getString("DEFAULT_PORTLET_DISPLAY_NAME"));
    mPortletDefinition.setDescription(res.getString("DEFAULT_PORTLET_DESC"));
    mPortletDefinition.setTimeoutMessage(res.getString("DEFAULT_TIMEOUT_MSG"));

    mPortletDefinition.setTimeout(40);

    // Starts at 1 to match mode numbering, leaving mImplModels[0] null.
    for (int i = 1; i < 9; ++i)
    {
      mImplModels[i] = new ImplementationStyleModel(i);
    }
  }

  /**
   * Maps a style label back to its constant with a case-insensitive match against the localized
   * labels. For example, a string equal, ignoring case, to sImplStyleLabels[2] returns 2
   * (IMPL_STYLE_HTML); null, empty or unmatched input returns IMPL_STYLE_NULL.
   */
  public static int getImplementationStyleInt(String style)
  {
    if (style == null || style.length() <= 0)
    {
      return IMPL_STYLE_NULL;
    }

    for (int i = 0; i < sImplStyleLabels.length; ++i)
    {
      if (style.equalsIgnoreCase(sImplStyleLabels[i]))
      {
        return i;
      }
    }

    return IMPL_STYLE_NULL;
  }

  /**
   * The inverse of getImplementationStyleInt: IMPL_STYLE_NULL and any value outside 0 to 3 both
   * give null.
   */
  public static String getImplementationStyleString(int style)
  {
    if (style == IMPL_STYLE_NULL)
    {
      return null;
    }
    if (style >= 0 && style < sImplStyleLabels.length)
    {
      return sImplStyleLabels[style];
    }

    return null;
  }

  public PortletDefinition getPortletDefinition()
  {
    return mPortletDefinition;
  }

  /**
   * Only modes 1 to 8 are accepted; 0 is rejected even though the array has a slot for it, since
   * that slot is never filled.
   */
  public ImplementationStyleModel getImplementationStyleModel(int mode)
  {
    if (mode >= 1 && mode <= 8)
    {
      return mImplModels[mode];
    }

    throw new ArrayIndexOutOfBoundsException();
  }

  /**
   * Builds a plain-text report of the definition fields and each mode's settings, then appends it
   * to the IDE message log.
   */
  protected void dumpState()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("Wizard state on finish event\n");
    buff.append("============================\n\n");

    buff.append("Portlet Meta Data:\n\n");

    PortletDefinition defn = getPortletDefinition();
    buff.append("Portlet Title: ").append(defn.getTitle(null));
    buff.append("\n");
    buff.append("Portlet Name: ").append(defn.getName(null));
    buff.append("\n");
    buff.append("Description: ").append(defn.getDescription(null));
    buff.append("\n");
    buff.append("Timeout: ").append(String.valueOf(defn.getTimeout()));
    buff.append("\n");
    buff.append("Timeout Msg: ").append(defn.getTimeoutMessage(null));
    buff.append("\n\n");

    buff.append("Render mode details:\n\n");
    ImplementationStyleModel model = null;
    String temp = null;
    int style = -2;
    for (int i = 1; i < 9; ++i)
    {
      model = mImplModels[i];
      temp = sModePrefixes[i];
      buff.append("Mode: ").append(temp).append("\n");
      // An implemented model's style must be 0 to 3, because it indexes sImplStyleLabels directly.
      if (model.isImplemented())
      {
        buff.append("Implemented: Yes").append("\n");
        style = model.getImplStyle();
        buff.append("Style: ").append(sImplStyleLabels[style]);
        buff.append("\n");
        // Java and Servlet styles are class-based and JSP and HTML are file-based, matching how
        // getClassName and getFileName dispatch.
        if (style == IMPL_STYLE_JAVA || style == IMPL_STYLE_SERVLET)
        {
          buff.append("Class name: ");
          buff.append(model.getClassName()).append("\n");
        }
        else if (style == IMPL_STYLE_JSP || style == IMPL_STYLE_HTML)
        {
          buff.append("File name: ").append(model.getFileName());
          buff.append("\n");
        }
      }
      else
      {
        buff.append("Implemented: No").append("\n");
      }
      buff.append("\n");
    }

    LogManager logManager = LogManager.getLogManager();
    // The log window is opened first if it is hidden, so the report is visible.
    if (!logManager.isLogVisible())
    {
      logManager.showLog();
    }
    logManager.getMsgPage().log(buff.toString());
  }

  /**
   * A non-static inner class, because it reads mProject and mPortletDefinition of the enclosing
   * model. It keeps a separate name for each of the four styles, so switching style keeps the name
   * already entered for each one.
   */
  public class ImplementationStyleModel
  {
    private static final String RENDERER_SUFFIX = "Renderer";
    private static final String SERVLET_SUFFIX = "Servlet";
    private static final String HTML_PAGE_SUFFIX = "Page.html";
    private static final String JSP_PAGE_SUFFIX = "Page.jsp";

    private String mPackageName = null;

    private String mJavaClassName = null;
    private String mServletClassName = null;
    private String mHtmlFileName = null;
    private String mJspFileName = null;

    /**
     * Starts at -1 but is set to JSP by the constructor.
     */
    private int mImplStyle = -1;

    private boolean mIsImplemented = false;

    private int mMode = -1;

    public ImplementationStyleModel(int mode)
    {
      mMode = mode;
      JavaProject jp = JavaProject.getInstance(mProject);
      mPackageName = jp.getDefaultPackage();

      // Default to JSP as the implementation style
      mImplStyle = IMPL_STYLE_JSP;
    }

    public int getMode()
    {
      return mMode;
    }

    /**
     * Returns the name for the class-based styles only; JSP, HTML and unset styles give an empty
     * string.
     */
    public String getClassName()
    {
      if(mImplStyle == IMPL_STYLE_SERVLET)
      {
        return getServletName();
      }
      else if(mImplStyle == IMPL_STYLE_JAVA)
      {
        return getRendererName();
      }

      return "";
    }

    public void setClassName(String name)
    {
      if(mImplStyle == IMPL_STYLE_SERVLET)
      {
        setServletName(name);
      }
      else if(mImplStyle == IMPL_STYLE_JAVA)
      {
        setRendererName(name);
      }
      // there is no else...if the implementation style is NULL or an HTML or JSP file,
      // then the file name is set through setFileName
    }

    public String getFileName()
    {
      if(mImplStyle == IMPL_STYLE_HTML)
      {
        return getHtmlFileName();
      }
      else if(mImplStyle == IMPL_STYLE_JSP)
      {
        return getJspFileName();
      }

      return "";
    }

    /**
     * Ignored for class-based or unset styles, in the same way that setClassName ignores
     * file-based ones.
     */
    public void setFileName(String name)
    {
      if(mImplStyle == IMPL_STYLE_HTML)
      {
        setHtmlFileName(name);
      }
      else if(mImplStyle == IMPL_STYLE_JSP)
      {
        setJspFileName(name);
      }
    }

    public boolean isImplemented()
    {
      return mIsImplemented;
    }

    public void setImplemented(boolean impl)
    {
      mIsImplemented = impl;
    }

    public int getImplStyle()
    {
      return mImplStyle;
    }

    public void setImplStyle(int style)
    {
      mImplStyle = style;
    }

    public String getPackageName()
    {
      return mPackageName;
    }

    public void setPackageName(String name)
    {
      mPackageName = name;
    }

    /**
     * A null field means no explicit name, so the default is rebuilt on each call as portlet name
     * + mode prefix + "Renderer". For example, name "MyPortlet" with mode 3 gives
     * "MyPortletEditRenderer". Setting null restores the default.
     */
    public String getRendererName()
    {
      String name = mJavaClassName;
      if (name == null)
      {
        StringBuffer defName = new StringBuffer();
        defName.append(mPortletDefinition.getName(null));
        defName.append(sModePrefixes[mMode]);
        defName.append(RENDERER_SUFFIX);
        name = defName.toString();
      }

      return name;
    }

    public void setRendererName(String name)
    {
      mJavaClassName = name;
    }

    /**
     * Same derivation with the "Servlet" suffix: "MyPortlet" in mode 1 gives
     * "MyPortletShowServlet".
     */
    public String getServletName()
    {
      String name = mServletClassName;
      if (name == null)
      {
        StringBuffer defName = new StringBuffer();
        defName.append(mPortletDefinition.getName(null));
        defName.append(sModePrefixes[mMode]);
        defName.append(SERVLET_SUFFIX);
        name = defName.toString();
      }

      return name;
    }

    public void setServletName(String name)
    {
      mServletClassName = name;
    }

    /**
     * Default for "MyPortlet" in mode 1 is "MyPortletShowPage.html"; it tracks later changes to
     * the portlet name until a name is set.
     */
    public String getHtmlFileName()
    {
      String name = mHtmlFileName;
      if (name == null)
      {
        StringBuffer defName = new StringBuffer();
        defName.append(mPortletDefinition.getName(null));
        defName.append(sModePrefixes[mMode]);
        defName.append(HTML_PAGE_SUFFIX);
        name = defName.toString();
      }

      return name;
    }

    public void setHtmlFileName(String name)
    {
      mHtmlFileName = name;
    }

    /**
     * Default for "MyPortlet" in mode 2 is "MyPortletAboutPage.jsp".
     */
    public String getJspFileName()
    {
      String name = mJspFileName;
      if (name == null)
      {
        StringBuffer defName = new StringBuffer();
        defName.append(mPortletDefinition.getName(null));
        defName.append(sModePrefixes[mMode]);
        defName.append(JSP_PAGE_SUFFIX);
        name = defName.toString();
      }

      return name;
    }

    public void setJspFileName(String name)
    {
      mJspFileName = name;
    }
  }
}
