/*
 * Listener adapter whose four item and child click handlers all do nothing, so a subclass
 * overrides only the events it needs.
 */
package com.tortavo.classcommonlib.recycler;

import android.view.View;

import f.m.a.a.a.c;
import f.m.a.a.a.i.g_2;

public class SimpleClickListenerAdapter extends g_2 {


    @Override
    public void onItemChildClick(c baseQuickAdapter, View view, int i) {
        // 不需要子 View 的点击事件
    }

    @Override
    public void onItemClick(c baseQuickAdapter, View view, int i) {
        // 不需要按下事件
    }

    @Override
    public void onItemLongClick(c baseQuickAdapter, View view, int i) {
        // 不需要长按事件
    }

    /**
     * Child long-press is ignored as well.
     */
    @Override
    public void onItemChildLongClick(c baseQuickAdapter, View view, int i) {

    }
}
