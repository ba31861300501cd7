// Stand-in for the IDE host's J2EE security role: not the host itself.
package oracle.jdeveloper.xml.j2ee;

/** A security role: its name and description. */
public interface SecurityRole
{
  String getRoleName();

  void setRoleName(String roleName);

  String getDescription();

  void setDescription(String description);
}
