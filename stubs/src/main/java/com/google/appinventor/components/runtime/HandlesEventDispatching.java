// Stand-in for App Inventor's HandlesEventDispatching: a screen, to which EventDispatcher offers
// events.
package com.google.appinventor.components.runtime;

/**
 * There is no canDispatchEvent here; App Inventor's declares it, and its EventDispatcher asks it
 * first.
 */
public interface HandlesEventDispatching {
    /** Runs the handler of componentName's event when component is the one bound to that name. */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
