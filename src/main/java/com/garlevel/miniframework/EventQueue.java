/*
 * Lazily created global queue. The game appends events, and each root pulls out only those whose
 * source has that root, leaving the rest in posting order for other roots.
 */
package com.garlevel.miniframework;

import java.util.Vector;

/**
 * Events posted by the game (e.g. event 0 on back-press). Each root takes the ones whose source
 * belongs to it on its next paintUI.
 */
public class EventQueue {

    private static EventQueue instance;

    private final Vector<Event> events = new Vector<Event>();

    private EventQueue() {
    }

    public static EventQueue getInstance() {
        if (instance == null) {
            instance = new EventQueue();
        }
        return instance;
    }

    public void addEvent(Event e) {
        events.addElement(e);
    }

    /** Drops all pending events. */
    public void reset() {
        events.removeAllElements();
    }

    /** Removes and returns the pending events whose source lies in the tree of root. */
    Vector<Event> takeEvents(Container root) {
        Vector<Event> taken = new Vector<Event>();
        for (int i = 0; i < events.size(); i++) {
            Event e = events.elementAt(i);
            if (e.getSource() != null && Util.getRoot(e.getSource()) == root) {
                taken.addElement(e);
                // i-- keeps the index on the element that moved into the removed slot. Events with
                // a null source are never taken and stay until reset.
                events.removeElementAt(i--);
            }
        }
        return taken;
    }
}
