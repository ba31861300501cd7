// Stand-in for the IDE host's deployer wrapper factory: not the host itself.
package oracle.jdevimpl.deploy;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

public interface DeployerWrapperFactory
{
  /** A deployer wrapping the given one, or null to leave it unwrapped. */
  Deployer newDeployer(Deployer deployer, String profileName, Project project, Node profileNode);
}
