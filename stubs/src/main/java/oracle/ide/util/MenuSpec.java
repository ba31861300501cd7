// Stand-in for the IDE host's menu specification type: not the host itself.
package oracle.ide.util;

/** Only used as a return type; the add-in returns null. */
public class MenuSpec
{
}
