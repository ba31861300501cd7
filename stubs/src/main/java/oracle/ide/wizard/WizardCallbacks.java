// Stand-in for the IDE host's wizard button callbacks: not the host itself.
package oracle.ide.wizard;

/** Lets a page change the wizard buttons; null leaves a button unchanged. */
public interface WizardCallbacks
{
  void wizardEnableButtons(Boolean back, Boolean next, Boolean finish);
}
