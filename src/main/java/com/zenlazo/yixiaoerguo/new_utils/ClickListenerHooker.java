/*
 * Wraps a view's current click listener in a FastClickListener by using reflection on the view's
 * hidden ListenerInfo. It must run after setOnClickListener, because a later setOnClickListener
 * replaces the wrapper.
 */
package com.zenlazo.yixiaoerguo.new_utils;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 拦截 点击事件的 hook
 */
public class ClickListenerHooker {

    public static void hookClickListener(Context context, View view) {
        // proxy ClickListener
        try {
            Method method = View.class.getDeclaredMethod("getListenerInfo");
            method.setAccessible(true);
            // getListenerInfo creates the ListenerInfo if it is absent. Any reflection failure is
            // printed and leaves the view unchanged.
            Object mListenerInfo = method.invoke(view);
            Class listenerInfo = Class.forName("android.view.View$ListenerInfo");
            Field field = listenerInfo.getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            // This is the listener stored at this moment, which may be null, and it is passed to
            // the wrapper as it is.
            View.OnClickListener _proxy = (View.OnClickListener) field.get(mListenerInfo);
            field.set(mListenerInfo, new FastClickListener(_proxy));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
