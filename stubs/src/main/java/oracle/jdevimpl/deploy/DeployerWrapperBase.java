// Stand-in for the IDE host's deployer wrapper: not the host itself.
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.deploy.DeployException;

/** Runs preDeploy, the wrapped deployer, then postDeploy. Subclasses override the hooks. */
public abstract class DeployerWrapperBase implements Deployer
{
  private final Deployer mWrapped;

  /** The profile name, project and profile node are for the subclass; the base keeps the deployer. */
  protected DeployerWrapperBase(Deployer wrapped, String profileName, Project project, Node profileNode)
  {
    mWrapped = wrapped;
  }

  public void preDeploy(DeployShell shell)
  {
  }

  public void postDeploy(DeployShell shell)
  {
  }

  public void deploy(DeployShell shell) throws DeployException
  {
    preDeploy(shell);
    mWrapped.deploy(shell);
    postDeploy(shell);
  }
}
