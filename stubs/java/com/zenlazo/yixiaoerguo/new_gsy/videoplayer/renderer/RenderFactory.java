// Stand-in for the video player library's render view factory, written from the app's calls: it
// puts the view a video is drawn into in the player's surface container. By default that view is
// a plain view, as nothing is decoded here.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.GSYVideoGLView;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.RenderView;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.listener.SurfaceListener;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.custom.CustomRender;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.VideoParams;

public class RenderFactory {
    protected RenderView renderView;

    public void render(Context context, ViewGroup container, int rotate, SurfaceListener surfaceListener,
                       VideoParams.VideoParamsListener paramsListener, GSYVideoGLView.Effect effect, float[] transform,
                       CustomRender customRender, int renderMode) {
        if (container.getChildCount() > 0) container.removeAllViews();
        View view = new View(context);
        view.setRotation(rotate);
        addRenderView(container, view);
        renderView = () -> view;
    }

    /** The view that carries the video, or null before render. */
    public View getShowView() {
        return renderView == null ? null : renderView.getCCRenderView();
    }

    public static void addRenderView(ViewGroup container, View view) {
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }
}
