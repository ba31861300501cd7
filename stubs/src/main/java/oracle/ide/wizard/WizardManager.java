// Stand-in for the IDE host's wizard manager: not the host itself.
package oracle.ide.wizard;

import java.util.HashMap;
import java.util.Map;

/** One wizard instance per class. */
public class WizardManager
{
  private static final WizardManager sInstance = new WizardManager();
  private final Map mWizards = new HashMap();

  public static WizardManager getInstance()
  {
    return sInstance;
  }

  public synchronized Wizard getWizard(Class wizardClass)
  {
    Wizard wizard = (Wizard)mWizards.get(wizardClass);
    if (wizard == null) {
      try {
        wizard = (Wizard)wizardClass.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException roe) {
        throw new IllegalArgumentException(wizardClass.getName(), roe);
      }
      mWizards.put(wizardClass, wizard);
    }
    return wizard;
  }
}
