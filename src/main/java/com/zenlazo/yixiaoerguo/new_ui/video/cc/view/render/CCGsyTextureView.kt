/*
 * Builds a TextureView render target wrapped in a LiveVideoShowView, in the same steps as the
 * surface variant. A TextureView gives a SurfaceTexture rather than a Surface, so the listener
 * wraps each available texture in a Surface it owns and hands that to the SurfaceListener. It
 * releases that Surface when a new texture arrives or the texture is destroyed. Frame updates are
 * forwarded with the current Surface, and size changes are not forwarded.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.render

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.RenderView
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.listener.SurfaceListener
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.RenderFactory
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.VideoParams.VideoParamsListener
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.LiveVideoShowView

/**
 * 纹理渲染视图, 用[LiveVideoShowView]包裹后放入容器, 如[CCGsyVideoGlView]
 */
class CCGsyTextureView(context: Context) : TextureView(context), RenderView {

    companion object {
        @JvmStatic
        fun createRenderView(
            context: Context, textureViewContainer: ViewGroup, rotate: Int,
            gsySurfaceListener: SurfaceListener?, videoParamsListener: VideoParamsListener?
        ): CCGsyTextureView {
            if (textureViewContainer.childCount > 0) {
                textureViewContainer.removeAllViews()
            }
            val textureView = CCGsyTextureView(context)
            val liveVideoShowView = LiveVideoShowView(context)
            liveVideoShowView.addView(textureView)
            textureView.wrapperView = liveVideoShowView
            textureView.rotation = rotate.toFloat()
            textureView.surfaceTextureListener = object : SurfaceTextureListener {
                // Holds the Surface this listener created; it is null before the first texture and
                // after destruction.
                private var surface: Surface? = null

                override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                    // Releases any earlier Surface, in case availability fires again without a
                    // destroy in between.
                    surface?.release()
                    val newSurface = Surface(texture)
                    surface = newSurface
                    gsySurfaceListener?.onSurfaceAvailable(newSurface)
                }

                override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

                // Releases the wrapper Surface this listener created before the texture goes.
                override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                    surface?.release()
                    surface = null
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true
                }

                override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
                    // Fires on each new frame; it does nothing once the Surface has been released.
                    surface?.let { gsySurfaceListener?.onSurfaceUpdated(it) }
                }
            }
            // The wrapper is what the container holds, so getCCRenderView below is the view to
            // move or resize.
            RenderFactory.addRenderView(textureViewContainer, liveVideoShowView)
            return textureView
        }
    }

    private var wrapperView: LiveVideoShowView? = null

    override fun getRenderView(): View = this

    /**
     * Returns null for a view not built by createRenderView.
     */
    override fun getCCRenderView(): View? = wrapperView
}
