// Stand-in for the video player library's GL renderer, written from the app's calls: the effect and
// matrix a GL render view draws with. Nothing is drawn here.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.custom;

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.GSYVideoGLView;

public class CustomRender {
    private GSYVideoGLView.Effect effect;
    private float[] transform;

    public GSYVideoGLView.Effect getEffect() {
        return effect;
    }

    public float[] getTransform() {
        return transform;
    }

    public void take(GSYVideoGLView.Effect effect, float[] transform) {
        this.effect = effect;
        this.transform = transform;
    }
}
