/*
 * Callback to which the root container hands each of its events.
 */
package com.garlevel.miniframework;

/**
 * Receives the events of the root container it is set on.
 */
public interface EventManager {

    void event(Event e);
}
