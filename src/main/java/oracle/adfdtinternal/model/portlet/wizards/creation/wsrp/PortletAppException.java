/*
 * Portal exception whose messages are looked up by key in PortletAppExceptionBundle. Each
 * constructor passes that bundle name to PortalException, together with the key, optional format
 * arguments and an optional cause.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.wsrp;

import oracle.adfdtinternal.model.portlet.wizards.creation.wsrp.resource.PortletAppExceptionBundle;
import oracle.portal.PortalException;

public class PortletAppException extends PortalException
{
    private static final String RESOURCE_NAME = 
      PortletAppExceptionBundle.class.getName();

    public PortletAppException(String msgKey)
    {
        super(RESOURCE_NAME, msgKey);
    }

    public PortletAppException(String msgKey, Throwable cause)
    {
        super(RESOURCE_NAME, msgKey, null, cause);
    }

    public PortletAppException(String msgKey, Object[] args, Throwable cause)
    {
        super(RESOURCE_NAME, msgKey, args, cause);
    }
}
