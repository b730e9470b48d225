/*
 * Keeps an ordered list of LifecycleListener objects and fans each page lifecycle event out to
 * them in registration order, skipping null entries. A host such as SupportActLifeListenerFragment
 * calls the dispatch methods from its own callbacks. dispatchDestroy is the teardown step: it
 * notifies listeners in reverse order and removes each non-null one from the list.
 */
package com.zenlazo.yixiaoerguo.new_lifecycle;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

//利用观察者模式实现分发页面回调
//页面分发，缓存页面的响应（Activity和fragment的回调的）
public class LifecycleDispatcher {
    //监听的集合
    private List<LifecycleListener> listeners = new ArrayList<>();

    //添加监听
    void addListener(LifecycleListener listener) {
        // contains compares with equals, so a listener equal to one already registered is ignored
        // and each listener gets each event once; this is also why remove-first-match in
        // removeListener deletes its only copy.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    //移除监听
    public void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    //移除监听
    public void unregisterListener(LifecycleListener listener) {
        listeners.remove(listener);
    }

    //页面创建的回调
    public void dispatchCreated(Bundle savedInstanceState) {
        // ArrayList's iterator throws ConcurrentModificationException if the list changes
        // mid-loop, so listeners must not add or remove listeners from inside the forward dispatch
        // methods.
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onCreated(savedInstanceState);
            }
        }
    }

    //活动回调
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    //页面销毁
    public void dispatchDestroy() {
        //倒序遍历，以便在遍历过程中移除监听
        for (int i = listeners.size() - 1; i >= 0; i--) {
            //这里也做了判空的处理
            if (listeners.get(i) != null) {
                // Walking from the end means removing index i only shifts entries already visited,
                // so none is skipped; with listeners A, B, C, C gets onDestroy first, then B, then
                // A. Null entries are skipped and stay in the list.
                LifecycleListener listener = listeners.get(i);
                listener.onDestroy();
                removeListener(listener);

            }
        }
    }

    //页面暂停
    public void dispatchPause() {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    //页面重新启动
    public void dispatchResume() {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onResume();
            }
        }
    }

    //页面启动
    public void dispatchStart() {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    //页面停止
    public void dispatchStop() {
        for (LifecycleListener listener : listeners) {
            if (listener != null) {
                listener.onStop();
            }
        }
    }
}
