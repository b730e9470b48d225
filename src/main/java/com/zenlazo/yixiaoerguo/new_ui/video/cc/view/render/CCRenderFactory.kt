/*
 * Chooses the render view type from DisplayState's render type and stores the created view in
 * renderView. Type 1 builds a surface view, and type 2 builds a GL view. Any other value builds a
 * texture view. Only the GL branch receives the effect, transform, custom renderer and mode; the
 * other two get just the container, rotation and listeners. Each branch leaves container setup to
 * the chosen class's createRenderView.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.view.render

import android.content.Context
import android.view.ViewGroup

import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.RenderFactory
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.renderer.custom.CustomRender
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.DisplayState
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.VideoParams.VideoParamsListener
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.GSYVideoGLView
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.render.view.listener.SurfaceListener

/**
 * 自定义渲染工厂
 */
class CCRenderFactory: RenderFactory(){

    /**
     * 创建渲染视图
     */
    override fun render(
        context: Context, textureViewContainer: ViewGroup, rotate: Int,
        gsySurfaceListener: SurfaceListener?, videoParamsListener: VideoParamsListener?, effect: GSYVideoGLView.Effect?,
        transform: FloatArray?, customRender: CustomRender?, mode: Int
    ) {
        // The render type is read once per check; for example, a value of 3 fails both checks and
        // falls through to the texture view.
        renderView = if (DisplayState.getRenderType() == 1) {
            CCGsySurfaceView.createRenderView(context, textureViewContainer, rotate, gsySurfaceListener, videoParamsListener)
        } else if (DisplayState.getRenderType() == 2) {
            CCGsyVideoGlView.createRenderView(
                context,
                textureViewContainer,
                rotate,
                gsySurfaceListener,
                videoParamsListener,
                effect,
                transform,
                customRender,
                mode
            )
        } else {
            CCGsyTextureView.createRenderView(
                context,
                textureViewContainer,
                rotate,
                gsySurfaceListener,
                videoParamsListener
            )
        }
    }

}
