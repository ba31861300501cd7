// Stand-in for the IDE host's deployment service: not the host itself.
package oracle.jdeveloper.deploy.dt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.ear.EarProfile;
import oracle.jdevimpl.deploy.DeployShell;
import oracle.jdevimpl.deploy.Deployer;
import oracle.jdevimpl.deploy.DeployerWrapperFactory;

/**
 * Deploys a project's EAR profile: <project>/deploy/<name>.ear holding <name>.war, which is made of
 * the web root. The factories registered for "assembly-sequence" may wrap the deployer that builds it.
 */
public class Deployment
{
  public static final String ASSEMBLY_SEQUENCE = "assembly-sequence";
  public static final String REMOTE_DEPLOY_SEQUENCE = "remote-deploy-sequence";

  private static final Map sFactories = new HashMap();

  public static void registerDeployerWrapperFactory(String sequence, DeployerWrapperFactory factory)
  {
    List factories = (List)sFactories.get(sequence);
    if (factories == null) {
      factories = new ArrayList();
      sFactories.put(sequence, factories);
    }
    factories.add(factory);
  }

  /**
   * Deploys the project's EAR profile; true when done. Without a connection the main sequence is
   * "assembly-sequence"; with one (it must be defined in the ConnectionManager) it is
   * "remote-deploy-sequence". The log goes to standard output. A deployer stops the deployment with
   * a DeployException or a RuntimeException, whose message is logged; the result is then false.
   */
  public static boolean deploy(Project project, String connectionName) throws IOException
  {
    PrintWriter log = new PrintWriter(System.out, true);
    if (connectionName != null &&
        ConnectionManager.getInstance().getConnectionDescriptor(connectionName) == null) {
      log.println("No connection named " + connectionName);
      return false;
    }

    String name = new File(project.getBaseDirectory()).getName();
    File deployDir = new File(project.getBaseDirectory(), "deploy");
    File earFile = new File(deployDir, name + ".ear");
    Node profileNode = new Node();
    profileNode.setURL(Project.toURL(new File(deployDir, name + ".deploy"), false));
    profileNode.setData(new EarProfile(Project.toURL(earFile, false)));

    Deployer deployer = new EarDeployer(project, name, earFile);
    List factories = (List)sFactories.getOrDefault(ASSEMBLY_SEQUENCE, new ArrayList());
    for (int i = 0; i < factories.size(); i++) {
      Deployer wrapper =
        ((DeployerWrapperFactory)factories.get(i)).newDeployer(deployer, name, project, profileNode);
      if (wrapper != null)
        deployer = wrapper;
    }

    try {
      deployer.deploy(new DeployShell(log, connectionName == null ? ASSEMBLY_SEQUENCE :
                                      REMOTE_DEPLOY_SEQUENCE, connectionName));
    } catch (DeployException | RuntimeException e) {
      log.println("Deployment stopped: " + (e.getMessage() != null ? e.getMessage() : e.toString()));
      return false;
    }
    log.println("Deployed " + earFile);
    // With a connection, this stub only builds the EAR locally and sends nothing, unlike the IDE
    // host, which deploys the archive to that connection's server.
    if (connectionName != null)
      log.println("The archive is ready for connection " + connectionName +
                  "; this host has no server to send it to.");
    return true;
  }

  /** Builds the EAR. */
  private static class EarDeployer implements Deployer
  {
    private final Project mProject;
    private final String mName;
    private final File mEarFile;

    EarDeployer(Project project, String name, File earFile)
    {
      mProject = project;
      mName = name;
      mEarFile = earFile;
    }

    public void deploy(DeployShell shell) throws DeployException
    {
      File webRoot = new File(mProject.getBaseDirectory(), "public_html");
      if (!webRoot.isDirectory())
        throw new DeployException("No web root: " + webRoot);
      try {
        ByteArrayOutputStream war = new ByteArrayOutputStream();
        ZipOutputStream warZip = new ZipOutputStream(war);
        int count = addFiles(warZip, webRoot, "");
        warZip.close();
        shell.getLog().println("Packaged " + count + " files of " + webRoot + " as " + mName + ".war");

        mEarFile.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(mEarFile);
        try {
          ZipOutputStream earZip = new ZipOutputStream(out);
          putEntry(earZip, "META-INF/application.xml", getApplicationXml().getBytes(StandardCharsets.UTF_8));
          putEntry(earZip, mName + ".war", war.toByteArray());
          earZip.close();
        } finally {
          out.close();
        }
        shell.getLog().println("Wrote " + mEarFile);
      } catch (IOException ioe) {
        throw new DeployException("Cannot write " + mEarFile + ": " + ioe.getMessage(), ioe);
      }
    }

    private int addFiles(ZipOutputStream zip, File dir, String prefix) throws IOException
    {
      File[] files = dir.listFiles();
      Arrays.sort(files);
      int count = 0;
      for (int i = 0; i < files.length; i++) {
        if (files[i].isDirectory())
          count += addFiles(zip, files[i], prefix + files[i].getName() + "/");
        else {
          putEntry(zip, prefix + files[i].getName(), Files.readAllBytes(files[i].toPath()));
          count++;
        }
      }
      return count;
    }

    private static void putEntry(ZipOutputStream zip, String name, byte[] content) throws IOException
    {
      zip.putNextEntry(new ZipEntry(name));
      zip.write(content);
      zip.closeEntry();
    }

    /** The EAR's descriptor: one web module, with the project name as its context root. */
    private String getApplicationXml()
    {
      return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
        "<application xmlns=\"http://java.sun.com/xml/ns/j2ee\"" +
        " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
        " xsi:schemaLocation=\"http://java.sun.com/xml/ns/j2ee" +
        " http://java.sun.com/xml/ns/j2ee/application_1_4.xsd\" version=\"1.4\">\n" +
        "  <display-name>" + mName + "</display-name>\n" +
        "  <module>\n" +
        "    <web>\n" +
        "      <web-uri>" + mName + ".war</web-uri>\n" +
        "      <context-root>" + mName + "</context-root>\n" +
        "    </web>\n" +
        "  </module>\n" +
        "</application>\n";
    }
  }
}
