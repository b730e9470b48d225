/*
 * Builds a SurfaceView render target wrapped in a LiveVideoShowView. createRenderView empties the
 * container, nests a new surface view in a new wrapper and records the wrapper on the view. It
 * then applies the rotation, forwards surface creation and every surface change to the
 * SurfaceListener, and adds the wrapper, not the surface view, to the container. getRenderView
 * returns the surface view itself and getCCRenderView returns the wrapper.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.render

import android.content.Context
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.RenderView
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.listener.SurfaceListener
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.RenderFactory
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.VideoParams.VideoParamsListener
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.LiveVideoShowView

/**
 * Surface渲染视图, 用[LiveVideoShowView]包裹后放入容器, 如[CCGsyVideoGlView]
 */
class CCGsySurfaceView(context: Context) : SurfaceView(context), RenderView {

    companion object {
        @JvmStatic
        fun createRenderView(
            context: Context, textureViewContainer: ViewGroup, rotate: Int,
            gsySurfaceListener: SurfaceListener?, videoParamsListener: VideoParamsListener?
        ): CCGsySurfaceView {
            // Drops any earlier render view so the container holds only the new wrapper.
            if (textureViewContainer.childCount > 0) {
                textureViewContainer.removeAllViews()
            }
            val surfaceView = CCGsySurfaceView(context)
            val liveVideoShowView = LiveVideoShowView(context)
            liveVideoShowView.addView(surfaceView)
            surfaceView.wrapperView = liveVideoShowView
            // Rotation is in degrees: a rotate of 90 turns the surface view a quarter turn inside
            // its wrapper.
            surfaceView.rotation = rotate.toFloat()
            surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    gsySurfaceListener?.onSurfaceAvailable(holder.surface)
                }

                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                    // Each format or size change passes the same holder surface on again.
                    gsySurfaceListener?.onSurfaceUpdated(holder.surface)
                }

                // Destruction is not reported to the listener.
                override fun surfaceDestroyed(holder: SurfaceHolder) {}
            })
            RenderFactory.addRenderView(textureViewContainer, liveVideoShowView)
            return surfaceView
        }
    }

    override fun getRenderView(): View = this

    private var wrapperView: LiveVideoShowView? = null

    /**
     * Returns null for a view not built by createRenderView.
     */
    override fun getCCRenderView(): View? = wrapperView
}
