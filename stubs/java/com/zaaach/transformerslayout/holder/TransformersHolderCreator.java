// Stand-in for TransformersLayout's holder factory, written from the app's calls: the item layout and
// the holder made over it.
package com.zaaach.transformerslayout.holder;

import android.view.View;

public interface TransformersHolderCreator<T> {
    Holder<T> createHolder(View itemView);

    int getLayoutId();
}
