/*
 * Wizard page whose action handler and entry, validation and model-update hooks all have empty
 * bodies; because updateUIOnEntry skips the base version, entering this page leaves the wizard
 * buttons unchanged.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ide.panels.TraversalException;

public class ImportExportPanel extends BaseUIPanel implements ActionListener
{

    public void actionPerformed(ActionEvent e)
    {
    }

    protected void updateUIOnEntry()
    {
    }

    protected void validateOnExit() throws TraversalException
    {
    }

    protected void updateModelOnExit()
    {
    }
}
