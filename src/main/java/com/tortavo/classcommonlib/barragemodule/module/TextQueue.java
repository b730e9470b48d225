package com.tortavo.classcommonlib.barragemodule.module;

import java.util.LinkedList;

/**
 * The barrage messages waiting to be shown, first in first out; addFirst puts one in front.
 */
public class TextQueue {
    private final LinkedList<Object> list = new LinkedList<>();

    public synchronized void enQueue(Object item) {
        list.addLast(item);
    }

    public synchronized void addFirst(Object item) {
        list.addFirst(item);
    }

    public synchronized Object deQueue() {
        return list.isEmpty() ? null : list.removeFirst();
    }

    public synchronized Object QueuePeek() {
        return list.peekFirst();
    }

    public synchronized boolean QueueEmpty() {
        return list.isEmpty();
    }

    public synchronized int QueueLength() {
        return list.size();
    }

    public synchronized void clear() {
        list.clear();
    }
}
