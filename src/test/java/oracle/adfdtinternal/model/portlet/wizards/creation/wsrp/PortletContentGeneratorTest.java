/*
 * Runs PortletContentGenerator on a wizard model built in code and checks what it emits. It checks
 * the portlet and bundle Java sources, which are read back after their IDE nodes are saved, and
 * the portlet entry marshalled inside a new portlet-app. Each test first calls model, which opens
 * a new project and fills mProject and mModel. The test then changes the model, builds a generator
 * and asserts on the text. Most cases end by compiling the generated sources against the portlet
 * API through PortletWizardFinishTest.compile.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import oracle.adfdtinternal.model.portlet.wizards.creation.PortletDevelopmentAddin;
import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui.WizardDriver;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TextNode;
import oracle.portlet.server.containerimpl.meta.PortletApp;
import oracle.portlet.server.containerimpl.meta.PortletModeType;
import oracle.portlet.server.containerimpl.meta.SupportsType;

import org.junit.Test;

/**
 * The branches of the generator, on a model set the way the wizard pages leave it: the generated
 * Java files (as saved) and the portlet.xml entry.
 */
public class PortletContentGeneratorTest
{
  /**
   * Set by model for each test and handed to the generator together with mModel.
   */
  private Project mProject;
  private PortletWizardModel mModel;

  @Test
  public void nonCustomizablePortletHasNoActionTitleOrPreferences() throws Exception
  {
    // A non-customizable model: the checks below expect no action handling, no localized title and
    // no preferences anywhere.
    model(false);
    PortletContentGenerator pcg = new PortletContentGenerator(mModel, mProject);
    String java = save(pcg.getPortletClassURL());
    String bundle = save(pcg.getBundleClassURL());

    // Neither processAction nor a getTitle taking a RenderRequest is generated, and the bundle has
    // no OK label or title key.
    assertFalse(java, java.contains("processAction") || java.contains("getTitle(RenderRequest"));
    assertFalse(bundle, bundle.contains("OK_LABEL") || bundle.contains("PORTLETTITLE"));
    assertFalse(portletXml(pcg).contains("portlet-preferences"));
    // View, left as a generated JSP, is rendered by dispatching to the JSP under the portlet name
    // and content-type folder, here /portlet1/html/view.jsp.
    assertTrue(java, java.contains("rd = context.getRequestDispatcher(\"/portlet1/html/view.jsp\");"));
    PortletWizardFinishTest.compile(new File(pcg.getPortletClassURL().toURI()),
                                    new File(pcg.getBundleClassURL().toURI()));
  }

  @Test
  public void customCodeCallsAHelperAndJspPathsGoThroughTheDispatcher() throws Exception
  {
    model(true);
    // View of text/html is switched to custom code, so render calls a generated helper method
    // instead of a JSP.
    mModel.getImplBean("text/html", "view").setCustCode(true);
    // Adding help to the text/html supports entry gives the model a second mode to generate for.
    SupportsType html = (SupportsType)mModel.getSupportsList().get(0);
    PortletModeType help = PortletDevelopmentAddin.getObjectFactory().createPortletModeType();
    help.setValue("help");
    html.getPortletMode().add(help);
    PortletWizardModel.ImplBean helpBean = mModel.getImplBean("text/html", "help");
    // Help maps to an existing path instead of a generated JSP; the generator prefixes the slash,
    // so docs/help.jsp becomes /docs/help.jsp in the assertion below.
    helpBean.setGenerateJSP(false);
    helpBean.setMapTo(true);
    helpBean.setMapToPath("docs/help.jsp");

    PortletContentGenerator pcg = new PortletContentGenerator(mModel, mProject);
    String java = save(pcg.getPortletClassURL());
    save(pcg.getBundleClassURL());

    // Whitespace is collapsed so the check ignores the generator's line breaks and indentation;
    // view returns right after its helper, while help sets the dispatcher and falls through.
    assertTrue(java, java.replaceAll("\\s+", " ").contains(
      "if (mode.equals(PortletMode.VIEW)) { doViewHtml(request, response); return; }" +
      " else if (mode.equals(PortletMode.HELP)) { rd = context.getRequestDispatcher(\"/docs/help.jsp\"); }"));
    assertTrue(java, java.contains("private void doViewHtml(RenderRequest request, RenderResponse response)"));
    assertTrue(java, java.contains("rd.include(request, response);"));
    // No JSP is left to generate, since view uses custom code and help maps to an existing path.
    assertTrue(pcg.getJSPMap().isEmpty());
    PortletWizardFinishTest.compile(new File(pcg.getPortletClassURL().toURI()),
                                    new File(pcg.getBundleClassURL().toURI()));
  }

  @Test
  public void noPreferencesLeavesNoPreferenceEntries() throws Exception
  {
    model(true);
    // Clearing the list leaves a customizable portlet with no preferences at all.
    mModel.getPreferences().clear();
    PortletContentGenerator pcg = new PortletContentGenerator(mModel, mProject);
    String java = save(pcg.getPortletClassURL());
    String bundle = save(pcg.getBundleClassURL());

    // Without preferences, no key constants or buildValue helper are generated, and the bundle
    // holds neither preference entries nor the OK label.
    assertFalse(java, java.contains("buildValue(PortletPreferences") || java.contains("_KEY = "));
    assertFalse(bundle, bundle.contains("javax.portlet.preference.") || bundle.contains("OK_LABEL"));
    assertFalse(portletXml(pcg).contains("portlet-preferences"));
    PortletWizardFinishTest.compile(new File(pcg.getBundleClassURL().toURI()));
  }

  /** A model as the wizard leaves it for portlet1 in package p: text/html with view as a JSP. */
  private void model(boolean customizable) throws Exception
  {
    // Each call opens a new temporary project, so generated files from one test do not reach
    // another.
    mProject = WizardDriver.openProject();
    mModel = new PortletWizardModel();
    mModel.setPortletName("portlet1");
    mModel.setPortletClass("Portlet1");
    mModel.setPortletPackage("p");
    mModel.setPortletId("1");
    mModel.setPortletTitle("Portlet1");
    mModel.setDefaultLocale(Locale.ENGLISH);
    mModel.setCustomizable(customizable);
    mModel.setInitParams(new ArrayList());
  }

  /** Saves the node the generator wrote the class into and gives the file's text. */
  private static String save(URL url) throws Exception
  {
    // The generator's output is reached through the IDE node for its URL; saving writes the node
    // to disk so the file text can be read.
    TextNode node = (TextNode)NodeFactory.find(url);
    node.save();
    return PortletWizardFinishTest.read(node.getFile());
  }

  private static String portletXml(PortletContentGenerator pcg) throws Exception
  {
    // The single portlet entry is wrapped in an otherwise empty portlet-app so the JAXB marshaller
    // can write it out as XML text to search.
    PortletApp app = PortletDevelopmentAddin.getObjectFactory().createPortletApp();
    app.getPortlet().add(pcg.getPortletType());
    StringWriter out = new StringWriter();
    PortletDevelopmentAddin.getJAXBContext().createMarshaller().marshal(app, out);
    return out.toString();
  }
}
