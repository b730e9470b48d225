package com.zenlazo.yixiaoerguo.new_ui.video.cc.exo;

import com.zenlazo.yixiaoerguo.media.player.manager.PlayerFactory;

/**
 * The engine factory of the record videos' play manager, ExoVideoManager.
 */
public class ExoPlayerFactory extends PlayerFactory {
}
