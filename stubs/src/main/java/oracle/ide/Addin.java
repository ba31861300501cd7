// Stand-in for the IDE host's add-in contract: not the host itself.
package oracle.ide;

public interface Addin
{
  void initialize();

  void shutdown();
}
