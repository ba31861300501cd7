package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import oracle.portal.PortalException;

/**
 * Messages are looked up by key in PortletAppExceptionBundle. Its class name is the resource base
 * name passed to PortalException.
 */
public class PortletAppException extends PortalException
{
    static Class sPortletAppExceptionBundleClass;
    private static final String RESOURCE_NAME = 
      ((sPortletAppExceptionBundleClass == null) ? (sPortletAppExceptionBundleClass = classForName("oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppExceptionBundle")) : sPortletAppExceptionBundleClass).getName();

    public PortletAppException(String msgKey)
    {
        super(RESOURCE_NAME, msgKey);
    }

    /**
     * No message arguments, so null is passed for them.
     */
    public PortletAppException(String msgKey, Throwable cause)
    {
        super(RESOURCE_NAME, msgKey, null, cause);
    }

    public PortletAppException(String msgKey, Object[] args, Throwable cause)
    {
        super(RESOURCE_NAME, msgKey, args, cause);
    }

    // Loads a class by name, rethrowing any failure unchecked.
    static Class classForName(String name) {
        try {
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException cause) {
                throw new NoClassDefFoundError().initCause(cause);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(
        Throwable thrown) throws T {
        throw (T)thrown;
    }
}
