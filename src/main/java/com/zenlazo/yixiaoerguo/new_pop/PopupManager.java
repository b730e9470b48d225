package com.zenlazo.yixiaoerguo.new_pop;

import android.app.Activity;
import android.widget.PopupWindow;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Knows the popup an activity shows at the moment, so that closing another one leaves the
 * dimming while it is still up.
 */
public class PopupManager {

    private static final Map<Activity, PopupManager> MANAGERS = new WeakHashMap<>();
    private PopupWindow currentPopup;

    public static synchronized PopupManager getInstance(Activity activity) {
        PopupManager manager = MANAGERS.get(activity);
        if (manager == null) {
            manager = new PopupManager();
            MANAGERS.put(activity, manager);
        }
        return manager;
    }

    public PopupWindow getCurrentPopup() {
        return currentPopup;
    }

    void setCurrentPopup(PopupWindow popup) {
        currentPopup = popup;
    }
}
