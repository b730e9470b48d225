/*
 * Keeps a static, process-wide map from string keys to callbacks, so any code can reach a
 * registered handler by key alone. call returns the handler's result, or null when the key is
 * absent. cancelAllSelect fires every handler whose key contains "cancelAllSelect", with null
 * data.
 */
package com.tortavo.classwhiteboardview.event;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MyEvent {

    public static Map<String, IMyEvent> eventMap = new HashMap<>();

    public static Object call(String key, Object data) {
        if (!eventMap.containsKey(key))
            return null;
        return eventMap.get(key).callback(data);
    }

    public static void cancelAllSelect() {
        Iterator iterator = eventMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // A substring match, so keys such as "viewA_cancelAllSelect" and
            // "viewB_cancelAllSelect" are each called once per pass.
            if (key.contains("cancelAllSelect")) {
                MyEvent.call(key, null);
            }
        }
    }

    public static void clean() {
        eventMap.clear();
    }

    public static void registEvent(String key, IMyEvent event) {
        eventMap.put(key, event);
    }

    public static void unregister(String key) {
        if (!eventMap.containsKey(key)) return;
        eventMap.remove(key);
    }

    public interface IMyEvent {
        Object callback(Object data);
    }

}
