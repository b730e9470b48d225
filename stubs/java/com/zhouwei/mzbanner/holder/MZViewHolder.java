// Stand-in for the MZBannerView library's page holder (com.zhouwei.mzbanner), which no registry
// serves; written from the app's one implementation (the question tab's banner page).
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
