/*
 * Binds MainActivity's tab host and two content frames with Butter Knife, and clears them again.
 * The constructor finds each view by id under source and assigns it to the activity's field;
 * unbind sets those fields to null.
 */
package com.zenlazo.yixiaoerguo;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.widget.MyFragmentTabHost;

/** The main screen's view fields (its tab host and the two frames), found in the window's decor view. */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mTabHost = Utils.findRequiredViewAsType(source, R.id.fragment_tab_host, "field 'mTabHost'", MyFragmentTabHost.class);
        target.mContentMain = Utils.findRequiredViewAsType(source, R.id.content_main, "field 'mContentMain'", FrameLayout.class);
        target.mContentTab = Utils.findRequiredViewAsType(source, R.id.content_tab, "field 'mContentTab'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Because target is cleared below, a second unbind throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabHost = null;
        target.mContentMain = null;
        target.mContentTab = null;
    }
}
