/*
 * Immutable pair of an event number and a source control, handed to an EventManager or queued in
 * EventQueue; the third constructor argument is dropped.
 */
package com.garlevel.miniframework;

/**
 * An event of a menu: 4 = click on a selectable control, 0 = activation posted by the game (it also
 * starts the end animations), 5 = the start animations ended, 6 = the end animations ended.
 */
public class Event {

    private final int eventId;
    private final Control source;

    /** data is always null in the game and not kept. */
    public Event(int eventId, Control source, Object data) {
        this.eventId = eventId;
        this.source = source;
    }

    public int getEventId() {
        return eventId;
    }

    public Control getSource() {
        return source;
    }
}
