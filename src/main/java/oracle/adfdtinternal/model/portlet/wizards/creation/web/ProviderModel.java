package oracle.adfdtinternal.model.portlet.wizards.creation.web;

import oracle.portal.provider.v2.DefaultProviderDefinition;
import oracle.portal.provider.v2.ProviderDefinition;

/**
 * The producer a PDK-Java portlet wizard run creates. PortletWizard puts it in the wizard namespace
 * under the "ProviderModel" key, ProviderInfoPanel edits it and ProviderContentManager writes the
 * index page, the deployment properties, the web.xml entries and provider.xml from it.
 */
public class ProviderModel
{
  /**
   * The file written under WEB-INF/providers/<lowercase name>/. The deployment properties name
   * provider.xml literally, so the two must agree.
   */
  private static final String DEFINITION_FILENAME = "provider.xml";

  private static final String SERVICE_CLASS =
    "oracle.webdb.provider.v2.adapter.soapV1.ProviderAdapter";
  private static final String LOADER_CLASS =
    "oracle.portal.provider.v2.http.DefaultProviderLoader";

  /**
   * No default: ProviderInfoPanel requires a name before the wizard can finish.
   */
  private String mName = null;
  private boolean mGenerateProperties = true;
  private boolean mGenerateXML = true;
  private boolean mGenerateIndex = true;
  private ProviderDefinition mProviderDefinition = new DefaultProviderDefinition();

  public String getName()
  {
    return mName;
  }

  public void setName(String name)
  {
    mName = name;
  }

  public boolean getGenerateProperties()
  {
    return mGenerateProperties;
  }

  public void setGenerateProperties(boolean generate)
  {
    mGenerateProperties = generate;
  }

  public boolean getGenerateXML()
  {
    return mGenerateXML;
  }

  public void setGenerateXML(boolean generate)
  {
    mGenerateXML = generate;
  }

  public boolean getGenerateIndex()
  {
    return mGenerateIndex;
  }

  public void setGenerateIndex(boolean generate)
  {
    mGenerateIndex = generate;
  }

  public String getDefinitionFilename()
  {
    return DEFINITION_FILENAME;
  }

  public ProviderDefinition getProviderDefinition()
  {
    return mProviderDefinition;
  }

  public String getServiceClass()
  {
    return SERVICE_CLASS;
  }

  public String getLoaderClass()
  {
    return LOADER_CLASS;
  }

  /**
   * The producer's test page is shown while it is developed.
   */
  public boolean showTestPage()
  {
    return true;
  }

  /**
   * The producer reloads provider.xml when it changes, so added portlets show without a restart.
   */
  public boolean autoReload()
  {
    return true;
  }
}
