/*
 * Builds a GL video render view, wraps it in a LiveVideoShowView and places that wrapper into the
 * player's container. createRenderView empties the container, sets the GL view's renderer, effect,
 * listeners, render mode, rotation and an optional 4x4 matrix, then passes the wrapper to
 * RenderFactory.addRenderView. The wrapper is kept in a companion field shared by all instances,
 * so getCCRenderView returns whichever wrapper the latest call created. A render error caused by a
 * renderer change runs createRenderView again with the failing renderer's effect and transform.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.render

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.RenderFactory
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.custom.CustomRender
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.VideoParams.VideoParamsListener
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.GSYVideoGLView
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.listener.SurfaceListener
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.LiveVideoShowView

/**
 * 继承GsyVideo中细节的GLSurfaceView实现, 并添加CC视频渲染视图
 */
class CCGsyVideoGlView(context: Context) : GSYVideoGLView(context) {

    companion object {
        /**
         * Shared across instances: each createRenderView call overwrites it, so earlier views also
         * report the newest wrapper.
         */
        var liveVideoShowView: LiveVideoShowView ?= null

        /**
         * 创建渲染视图, 用[LiveVideoShowView]包裹后放入容器
         */
        @JvmStatic
        fun createRenderView(
            context: Context, textureViewContainer: ViewGroup, rotate: Int,
            gsySurfaceListener: SurfaceListener?, videoParamsListener: VideoParamsListener?, effect: GSYVideoGLView.Effect?,
            transform: FloatArray?, customRender: CustomRender?, renderMode :Int
        ): CCGsyVideoGlView? {
            val childCount = textureViewContainer.childCount
            if (childCount > 0) {
                // Old render views are dropped so the new wrapper does not stack on top of a
                // previous one.
                textureViewContainer.removeAllViews()
            }
            val videoGlView = CCGsyVideoGlView(context)
            liveVideoShowView = LiveVideoShowView(context)

            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.gravity = Gravity.CENTER
            liveVideoShowView!!.addView(videoGlView) //与videoGlView同大小

            customRender?.let {
                videoGlView.setCustomRenderer(it)
            }
            videoGlView.setEffect(effect)
            videoGlView.setVideoParamsListener(videoParamsListener)
            videoGlView.setRenderMode(renderMode)
            videoGlView.setIGSYSurfaceListener(gsySurfaceListener)
            videoGlView.setRotation(rotate.toFloat())
            videoGlView.initRenderer()
            videoGlView.setGSYVideoGLRenderErrorListener { render, errorMsg, action, byChangedRenderError ->
                // 渲染出错且由切换渲染引起时, 重新创建GL渲染视图
                if (byChangedRenderError) {
                    // Rebuilds in the same container, which removes this view; the failing render
                    // is passed in as customRender so the new view reuses it.
                    createRenderView(
                        context,
                        textureViewContainer,
                        rotate,
                        gsySurfaceListener,
                        videoParamsListener,
                        render.getEffect(),
                        render.getTransform(),
                        render,
                        renderMode
                    )
                }
            }
            transform?.let {
                // Only a 16-element array, a 4x4 matrix, is applied; an array of any other size is
                // ignored.
                if (it.size == 16) {
                    videoGlView.setMVPMatrix(it)
                }
            }

            RenderFactory.addRenderView(textureViewContainer, liveVideoShowView)

            // The GL view itself is returned, while the wrapper stays reachable through
            // getCCRenderView.
            return videoGlView //直接使用LiveVideoShowView包裹的渲染
        }
    }

    /**
     * 获取CC业务使用的渲染载体 (viewGroup)
     */
    override fun getCCRenderView(): View? {
        return liveVideoShowView
    }
}
