// Stand-in for the video player library's engine factory, written from the app's calls: a play
// manager names the factory of its engine (the app's engines are written against the CC and ijk
// players, devices this program does not have).
package com.zenlazo.yixiaoerguo.media.player.manager;

public abstract class PlayerFactory {
}
