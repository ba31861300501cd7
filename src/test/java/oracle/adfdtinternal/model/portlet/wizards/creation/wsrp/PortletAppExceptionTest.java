/*
 * Checks that a PortletAppException reports its key's bundle text filled in with the arguments and
 * keeps the given cause, and that a key the bundle lacks comes back as the message itself.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;

import org.junit.Test;

public class PortletAppExceptionTest
{
  @Test
  public void messageIsTheBundleTextFormattedWithTheArgumentsOrTheUnknownKey()
  {
    IOException cause = new IOException("x");
    PortletAppException pae = new PortletAppException("UNMARSHALL_ERROR", new Object[] { "x" }, cause);
    assertEquals("XML unmarshalling error: \"x\"", pae.getMessage());
    assertSame(cause, pae.getCause());

    assertEquals("No such key", new PortletAppException("No such key").getMessage());
  }
}
