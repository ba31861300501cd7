/*
 * Implements SecurityRole in one of two modes fixed at construction. In standalone mode it holds
 * the role name and description in its own fields. In wrapping mode it passes role-name and
 * description reads and writes through to another SecurityRole. Each call picks the mode by
 * checking whether mDelegate is null.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.util;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.Description;
import oracle.jdeveloper.xml.j2ee.SecurityRole;

/**
 * If this class is constructed without a delegate, it stores the roleName
 * and description itself.  If a delegate is passed to it, then all method
 * calls on this class are simply forwarded to the delegate.
 */
public final class SecurityRoleImpl implements SecurityRole {
    private String mRoleName = null;
    private String mDescription = null;
    private SecurityRole mDelegate = null;
  
    /**
     * With this constructor the description starts as null until setDescription is called.
     */
    public SecurityRoleImpl(String roleName) {
        mRoleName = roleName;
    }
  
    public SecurityRoleImpl(String roleName, String description) {
        this(roleName);
        mDescription = description;
    }
  
    /**
     * In delegating mode the local name and description fields stay null and are never read.
     */
    public SecurityRoleImpl(SecurityRole delegate) {
        mDelegate = delegate;
    }
  
    public String getRoleName() {
        return (mDelegate == null) ? mRoleName : mDelegate.getRoleName();
    }
  
    public void setRoleName(String roleName) {
        if (mDelegate == null)
            mRoleName = roleName;
        else
            mDelegate.setRoleName(roleName);
    }
  
    public String getDescription() {
        return (mDelegate == null) ? mDescription : mDelegate.getDescription();
    }

    public void setDescription(String description) {
        if (mDelegate == null)
            mDescription = description;
        else
            mDelegate.setDescription(description);
    }
  
    /**
     * Follows the current mode, so it returns the delegate's role name when one is set and can
     * return null.
     */
    public String toString() {
        return getRoleName();
    }
  
    /**
     * Description handling is not delegated. This returns a new Description whose text and
     * language read as empty and whose setters discard their input. The methods below behave the
     * same way whether or not a delegate is set.
     */
    public Description createDescription() {
        return new Description() {
            public String getPcdata() { return ""; }
            public void setPcdata(String data) { }
            public String getXmlLang() { return ""; }
            public void setXmlLang(String lang) { }
            public ElementList getDescriptions() { return null; }
        };
    }
    
    public String getPcdata() { return ""; }
    public void setPcdata(String data) { }
    public String getXmlLang() { return ""; }
    public void setXmlLang(String lang) { }
    public ElementList getDescriptions() { return null; }
}
