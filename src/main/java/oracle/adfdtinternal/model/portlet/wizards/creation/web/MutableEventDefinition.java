/*
 * Event definition whose parameters can be added and removed after creation. They are kept in add
 * order in an internal list and read back as a new array.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web;

import java.util.ArrayList;
import java.util.List;

import oracle.portal.provider.v2.DefaultEventDefinition;
import oracle.portal.provider.v2.ParameterDefinition;
import oracle.portal.provider.v2.PortletException;

/**
 * A mutable version of a provider DefaultEventDefinition.
 */
public class MutableEventDefinition extends DefaultEventDefinition {

    private List mParameters = new ArrayList();

    /**
     * Rejects anything that is not a ParameterDefinition, including null, with a PortletException.
     * The typed overload adds null without a check.
     */
    public void addParameter(Object param) throws PortletException {
        if ( !(param instanceof ParameterDefinition) )
            throw new PortletException("Incorrect parameter type");
        else
            addParameter( (ParameterDefinition)param );
    }

    public void addParameter(ParameterDefinition param) {
        mParameters.add(param);
    }

    public void removeParameter(int index) {
        mParameters.remove(index);
    }

    /**
     * With none held it returns null, not an empty array. For example, two added parameters give a
     * length-2 array in add order.
     */
    public ParameterDefinition[] getParameters() {
        if (mParameters.size() < 1)
            return null;
        else {
            ParameterDefinition[] retVal = new ParameterDefinition[mParameters.size()];
            return (ParameterDefinition[])mParameters.toArray(retVal);
        }
    }
}
