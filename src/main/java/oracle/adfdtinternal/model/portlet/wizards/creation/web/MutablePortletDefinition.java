/*
 * Portlet definition whose events and input parameters can be added and removed after creation.
 * Each is held in its own list in add order and read back as a new array. The Object-typed add
 * methods throw PortletException on a wrong type or null before handing off to the typed
 * overloads.
 */
package oracle.adfdtinternal.model.portlet.wizards.creation.web;

import java.util.ArrayList;
import java.util.List;

import oracle.portal.provider.v2.DefaultPortletDefinition;
import oracle.portal.provider.v2.EventDefinition;
import oracle.portal.provider.v2.ParameterDefinition;
import oracle.portal.provider.v2.PortletException;

/**
 * A mutable version of a provider DefaultPortletDefinition.
 */
public class MutablePortletDefinition extends DefaultPortletDefinition {

    private List mParameters = new ArrayList();
    private List mEvents = new ArrayList();

    public void addEvent(Object event) throws PortletException {
        if ( !(event instanceof EventDefinition) )
            throw new PortletException("Incorrect event type");
        else
            addEvent( (EventDefinition)event );
    }

    public void addEvent(EventDefinition event) {
        mEvents.add(event);
    }

    /**
     * The index is into the add-order list. An out-of-range index throws
     * IndexOutOfBoundsException, and each removal shifts later events down by one.
     */
    public void removeEvent(int index) {
        mEvents.remove(index);
    }

    /**
     * Returns null rather than an empty array when no events are held.
     */
    public EventDefinition[] getEvents() {
        if ( mEvents.size() < 1 )
            return null;
        else {
            EventDefinition[] retVal = new EventDefinition[mEvents.size()];
            return (EventDefinition[])mEvents.toArray(retVal);
        }
    }

    public void addInputParameter(Object param) throws PortletException {
        if ( !(param instanceof ParameterDefinition) )
            throw new PortletException("Incorrect parameter type");
        else
            addInputParameter( (ParameterDefinition)param );
    }

    public void addInputParameter(ParameterDefinition param) {
        mParameters.add(param);
    }

    public void removeInputParameter(int index) {
        mParameters.remove(index);
    }

    /**
     * Works like getEvents: it returns null when empty, otherwise a new array of the parameters in
     * the order they were added.
     */
    public ParameterDefinition[] getInputParameters() {
        if ( mParameters.size() < 1)
            return null;
        else {
            ParameterDefinition[] retVal = new ParameterDefinition[mParameters.size()];
            return (ParameterDefinition[])mParameters.toArray(retVal);
        }
    }
}
