// Stand-in for ijkplayer's IjkMediaPlayer, written from the app's calls. The real one is a native
// FFmpeg playback engine, which is not rebuilt here: this plain stand-in decodes nothing. It keeps
// the player's states and clock (position advancing while it plays, at the set speed) and tells its
// listeners (the first frame as soon as it plays onto a surface). A source's length is what the
// host's own media player (android.media.MediaPlayer) learns of it on opening it, or, where that
// player can say nothing of it, what the server of an http source tells of it (X-Content-Duration, in
// seconds): when the clock passes it, the clip completes; a source the host's player can't open, or
// whose http server answers that it has none (an error status, or a JSON answer such as the API
// stand-in's failure), is an error; one of no known length plays on with no known end. The stream
// itself is never read: no picture, sound or cache.
package tv.qxcdanmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

public class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private Uri dataSource;
    private Map<String, String> headers;
    /** The host's player opening the source to learn its length; which opening is current. */
    private android.media.MediaPlayer opener;
    private int opening;
    private boolean prepared;
    private long durationMs;
    private boolean looping;
    private final Runnable ending = this::onEnd;
    private boolean playing;
    private long positionMs;
    private long startedAt;
    private float speed = 1.0f;
    /** Where the picture goes; the first start after a prepare onto one reports its first frame. */
    private Surface surface;
    private boolean rendered;

    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        if (uri == null) {
            throw new IOException("no data source");
        }
        this.context = context;
        this.headers = headers;
        dataSource = uri;
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        setDataSource(context, uri, null);
    }

    public void setOption(int category, String name, String value) {
    }

    public void setOption(int category, String name, long value) {
    }

    @Override
    public void prepareAsync() {
        if (dataSource == null) {
            throw new IllegalStateException("prepareAsync without a data source");
        }
        int at = ++opening;
        android.media.MediaPlayer host = new android.media.MediaPlayer();
        opener = host;
        try {
            host.setDataSource(context, dataSource, headers);
        } catch (IOException e) {
            handler.post(() -> failed(at, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO));
            return;
        } catch (RuntimeException e) {
            // the host's player knows nothing of this source: its server may tell its length
            Uri source = dataSource;
            Map<String, String> sent = headers;
            new Thread(() -> {
                long length = servedLength(source, sent);
                handler.post(() -> {
                    if (length < 0) failed(at, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    else prepared(at, length);
                });
            }, "ijk-length").start();
            return;
        }
        host.setOnPreparedListener(mp -> prepared(at, mp.getDuration()));
        host.setOnErrorListener((mp, what, extra) -> failed(at, what, extra));
        host.prepareAsync();
    }

    /** The length in ms that the server of an http source tells in its answer's X-Content-Duration (seconds), or 0; -1 where it answers that it has none. */
    private static long servedLength(Uri source, Map<String, String> headers) {
        if (!String.valueOf(source.getScheme()).startsWith("http")) return 0;
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(source.toString()).openConnection();
            if (headers != null) headers.forEach(connection::setRequestProperty);
            try {
                if (connection.getResponseCode() >= 400 || String.valueOf(connection.getContentType()).startsWith("application/json")) return -1;
                String seconds = connection.getHeaderField("X-Content-Duration");
                return seconds == null ? 0 : (long) (Double.parseDouble(seconds) * 1000);
            } finally {
                connection.disconnect();
            }
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }

    private void prepared(int at, long length) {
        if (at != opening || prepared) return;
        closeOpener();
        prepared = true;
        rendered = false;
        durationMs = Math.max(0, length);
        notifyOnPrepared();
    }

    private boolean failed(int at, int what, int extra) {
        if (at != opening) return true;
        closeOpener();
        notifyOnError(what, extra);
        return true;
    }

    private void closeOpener() {
        if (opener != null) opener.release();
        opener = null;
    }

    /** Keeps the clip's end due while it plays, at the set speed. */
    private void scheduleEnd() {
        handler.removeCallbacks(ending);
        if (playing && durationMs > 0) {
            handler.postDelayed(ending, Math.max(0, (long) ((durationMs - getCurrentPosition()) / speed)));
        }
    }

    private void onEnd() {
        positionMs = looping ? 0 : durationMs;
        startedAt = SystemClock.uptimeMillis();
        if (looping) {
            scheduleEnd();
            return;
        }
        playing = false;
        notifyOnCompletion();
    }

    @Override
    public void start() {
        if (prepared && !playing) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            if (surface != null && !rendered) {
                rendered = true;
                handler.post(() -> notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0));
            }
            scheduleEnd();
        }
    }

    @Override
    public void pause() {
        positionMs = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(ending);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        stop();
        opening++;
        closeOpener();
        dataSource = null;
        positionMs = 0;
        durationMs = 0;
    }

    @Override
    public void release() {
        reset();
        resetListeners();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void seekTo(long msec) {
        positionMs = durationMs > 0 ? Math.min(Math.max(0, msec), durationMs) : Math.max(0, msec);
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
        handler.post(this::notifyOnSeekComplete);
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) {
            return positionMs;
        }
        long position = positionMs + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setSpeed(float speed) {
        positionMs = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        scheduleEnd();
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    /** No sound is played: the volume is taken and unused. */
    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** No picture is decoded, so pixels stay square. */
    public int getVideoSarNum() {
        return 1;
    }

    public int getVideoSarDen() {
        return 1;
    }

    public long getTcpSpeed() {
        return 0;
    }

    @Override
    public long getVideoCachedDuration() {
        return 0;
    }

    @Override
    public long getAudioCachedDuration() {
        return 0;
    }

    @Override
    public long getVideoCachedBytes() {
        return 0;
    }

    @Override
    public long getAudioCachedBytes() {
        return 0;
    }

    @Override
    public long getVideoCachedPackets() {
        return 0;
    }

    @Override
    public long getAudioCachedPackets() {
        return 0;
    }

    @Override
    public long getFrameTs() {
        return 0;
    }
}
