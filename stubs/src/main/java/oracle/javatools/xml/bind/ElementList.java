// Stand-in for the XML binding's element list type: not the host itself.
package oracle.javatools.xml.bind;

/** A type only: the add-in names it as a return type and always returns null. */
public interface ElementList
{
}
