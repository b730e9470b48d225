// Stand-in for ijkplayer's timed text (subtitle) item, written from the app's calls: the app's
// listeners take it and read nothing from it.
package tv.qxcdanmaku.ijk.media.player;

public final class IjkTimedText {
}
