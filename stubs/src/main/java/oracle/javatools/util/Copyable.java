// Stand-in for the IDE host's copyable-object interface: not the host itself.
package oracle.javatools.util;

public interface Copyable
{
  /** Copies this object's state into target, or into a new object when target is null; returns the copy. */
  Object copyTo(Object target);
}
