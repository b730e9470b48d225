/*
 * Told which path level was clicked, with its view and HierarchyBean.
 */
package com.tortavo.classcommonlib.navtab;

import android.view.View;

public interface HierarchyClickListener {
    void onItemClick(View view, HierarchyBean hierarchyBean);
}
