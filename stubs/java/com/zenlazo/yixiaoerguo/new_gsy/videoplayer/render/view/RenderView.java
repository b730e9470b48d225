// Stand-in for the video player library's render view, written from the app's calls: the view a
// video is drawn into, and the view that carries it in the CC screens.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view;

import android.view.View;

public interface RenderView {
    View getRenderView();

    default View getCCRenderView() {
        return getRenderView();
    }
}
