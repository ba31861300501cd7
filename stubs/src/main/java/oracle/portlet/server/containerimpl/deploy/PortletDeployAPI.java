// Stand-in for the portlet container's WSRP packaging tool: not the tool itself.
package oracle.portlet.server.containerimpl.deploy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Repackages an EAR for WSRP. This stand-in checks that the EAR holds a portlet web module
 * (a WAR with WEB-INF/portlet.xml) and copies it unchanged to the target.
 */
public class PortletDeployAPI {
  public PortletDeployAPI() {
  }

  public void repackage(String sourceEar, String targetEar) throws PortletDeployException {
    File source = new File(sourceEar);
    if (!source.isFile())
      throw new PortletDeployException("Source archive not found: " + sourceEar);

    boolean portletWar = false;
    try (ZipFile ear = new ZipFile(source)) {
      Enumeration<? extends ZipEntry> entries = ear.entries();
      while (!portletWar && entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        if (!entry.isDirectory() && entry.getName().toLowerCase().endsWith(".war")) {
          try (InputStream in = ear.getInputStream(entry)) {
            portletWar = holdsPortletXml(in);
          }
        }
      }
    } catch (ZipException ze) {
      throw new PortletDeployException("Not an archive: " + sourceEar, ze);
    } catch (IOException ioe) {
      throw new PortletDeployException("Cannot read " + sourceEar + ": " + ioe.getMessage(), ioe);
    }
    if (!portletWar)
      throw new PortletDeployException("No web module with WEB-INF/portlet.xml in " + sourceEar);

    try {
      File target = new File(targetEar);
      Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException ioe) {
      throw new PortletDeployException("Cannot write " + targetEar + ": " + ioe.getMessage(), ioe);
    }
  }

  private static boolean holdsPortletXml(InputStream war) throws IOException {
    ZipInputStream zin = new ZipInputStream(war);
    for (ZipEntry e = zin.getNextEntry(); e != null; e = zin.getNextEntry()) {
      if (e.getName().equals("WEB-INF/portlet.xml"))
        return true;
    }
    return false;
  }
}
