// Stand-in for TransformersLayout's item click listener, written from the app's calls.
package com.zaaach.transformerslayout.listener;

public interface OnTransformersItemClickListener {
    void onItemClick(int position);
}
