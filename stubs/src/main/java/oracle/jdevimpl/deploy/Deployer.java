// Stand-in for the IDE host's deployer: not the host itself.
package oracle.jdevimpl.deploy;

import oracle.jdeveloper.deploy.DeployException;

/** One step of a deployment. */
public interface Deployer
{
  void deploy(DeployShell shell) throws DeployException;
}
