// Stand-in for the IDE host's library manager: not the host itself.
package oracle.jdeveloper.library;

public class JLibraryManager
{
  private static final LibraryList sAddinLibraries = new LibraryList();

  /** Called by the host for each library it reads from an add-in's extension.xml. */
  public static void addAddinLibrary(String name)
  {
    sAddinLibraries.add(new JLibrary(name));
  }

  /** The libraries add-ins declare. */
  public static LibraryList getAddinLibraries()
  {
    return sAddinLibraries;
  }
}
