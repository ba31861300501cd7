// Stand-in for the IDE host's design-time preference cache: not the host itself.
package oracle.ide.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** String preferences kept in a properties file in the system folder. */
public class DTCache
{
  private final File mFile;
  private final Properties mValues = new Properties();

  public DTCache(File file)
  {
    mFile = file;
    if (file.isFile()) {
      try {
        InputStream in = new FileInputStream(file);
        try {
          mValues.load(in);
        } finally {
          in.close();
        }
      } catch (IOException ioe) {
        // an unreadable cache starts empty
      }
    }
  }

  public String getString(String key)
  {
    return mValues.getProperty(key);
  }

  public void putString(String key, String value) throws IOException
  {
    mValues.setProperty(key, value);
    mFile.getParentFile().mkdirs();
    OutputStream out = new FileOutputStream(mFile);
    try {
      mValues.store(out, null);
    } finally {
      out.close();
    }
  }
}
