// Stand-in for ijkplayer's native library loader, written from the app's calls: the app keeps one
// for its CC player; the stand-in engine loads no native library.
package tv.qxcdanmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
