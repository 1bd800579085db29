/*
 * Wraps a LinkedList and synchronizes every method on the queue instance, so each single call is
 * atomic. An isEmpty check followed by dequeue is not atomic, and dequeue's null return covers a
 * queue emptied in between.
 */
package com.garlevel.adssdk;

import java.util.LinkedList;

/**
 * A first-in first-out queue that several threads may use at once.
 */
public class Queue<T> {

    private final LinkedList<T> items = new LinkedList<T>();

    public synchronized void enqueue(T item) {
        items.addLast(item);
    }

    /** The oldest item, removed; null when the queue is empty. */
    public synchronized T dequeue() {
        return items.isEmpty() ? null : items.removeFirst();
    }

    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized void clear() {
        items.clear();
    }
}
