// Stand-in for the video player library's GL render view, written from the app's calls: a plain view
// that keeps its renderer, effect, matrix, listeners and render mode. No GL surface: the renderer is
// a device this program does not have, so nothing is drawn and no render error is raised.
package com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.listener.SurfaceListener;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.RenderFactory;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.custom.CustomRender;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.VideoParams;

public class GSYVideoGLView extends View implements RenderView {
    public interface Effect {
    }

    public interface RenderErrorListener {
        void onError(CustomRender render, String errorMsg, int action, boolean byChangedRenderError);
    }

    private CustomRender customRender = new CustomRender();
    private Effect effect;
    private float[] transform;
    private int renderMode;
    private SurfaceListener surfaceListener;
    private VideoParams.VideoParamsListener videoParamsListener;
    private RenderErrorListener renderErrorListener;

    public GSYVideoGLView(Context context) {
        super(context);
    }

    /** A GL view in the container, set up as the arguments say. */
    public static GSYVideoGLView createGLView(Context context, ViewGroup container, int rotate, SurfaceListener surfaceListener,
                                              VideoParams.VideoParamsListener paramsListener, Effect effect, float[] transform,
                                              CustomRender render, int renderMode) {
        if (container.getChildCount() > 0) container.removeAllViews();
        GSYVideoGLView view = new GSYVideoGLView(context);
        if (render != null) view.setCustomRenderer(render);
        view.setEffect(effect);
        view.setVideoParamsListener(paramsListener);
        view.setRenderMode(renderMode);
        view.setIGSYSurfaceListener(surfaceListener);
        view.setRotation(rotate);
        view.initRenderer();
        if (transform != null && transform.length == 16) view.setMVPMatrix(transform);
        RenderFactory.addRenderView(container, view);
        return view;
    }

    public void setCustomRenderer(CustomRender render) {
        customRender = render;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public void setMVPMatrix(float[] matrix) {
        transform = matrix;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setVideoParamsListener(VideoParams.VideoParamsListener listener) {
        videoParamsListener = listener;
    }

    public void setIGSYSurfaceListener(SurfaceListener listener) {
        surfaceListener = listener;
    }

    public void setGSYVideoGLRenderErrorListener(RenderErrorListener listener) {
        renderErrorListener = listener;
    }

    /** Hands the effect and matrix to the renderer. */
    public void initRenderer() {
        customRender.take(effect, transform);
    }

    @Override
    public View getRenderView() {
        return this;
    }

    @Override
    public View getCCRenderView() {
        return this;
    }
}
