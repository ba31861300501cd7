// Stand-in for the IDE host's J2EE description element: not the host itself.
package oracle.jdeveloper.xml.j2ee;

/** A type only: the add-in creates one anonymously and nothing calls it. */
public interface Description
{
}
