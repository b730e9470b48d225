/*
 * Builds a row of path tabs: the view inflates view_navtab and binds tab_container in initView.
 * Each addTab call then appends one TabItem labelled with the given file name. Tabs appear in call
 * order, and repeated ids are not checked. Each tab's click handler only reports the click to the
 * VdsAgent hook.
 */
package com.tortavo.classcommonlib.ui.docmanager.toptab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;

import java.util.List;

public class NavTabView extends BaseLayout {

    private LinearLayout container;
    private List<TabItem> tabItemList;

    @Override
    protected void initData() {
    }

    public NavTabView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_navtab;
    }

    /**
     * container is bound in initView, so it must have run before the first addTab call.
     */
    public void addTab(String id, String fileName) {
        TabItem tabItem=new TabItem(getContext());
        tabItem.setData(id,fileName);
        container.addView(tabItem);
        tabItem.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }

    @Override
    protected void initView() {
        container=bindViewId(R.id.tab_container);
    }

    public NavTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
