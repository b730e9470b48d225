/*
 * A stand-in for the screen recording library (screen capture pushed to the class media server,
 * which is out of reach), written from the app's calls: capture never starts, so no listener
 * call is made.
 */
package screen.record.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RecorderManager {
    private String streamUrl;

    public interface Listener {
        void onRecordStart();

        void onRecordStop();

        void onStreamError();
    }

    public interface RecordListener extends Listener {
    }

    public static class Builder {
        private String rtmpUrl;

        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setRtmpUrl(String url) {
            this.rtmpUrl = url;
            return this;
        }

        public RecorderManager build() {
            RecorderManager manager = new RecorderManager();
            manager.streamUrl = rtmpUrl;
            return manager;
        }
    }

    public void setListener(Listener listener) {
    }

    public void setRecordListener(RecordListener listener) {
    }

    public void setStreamUrl(String url) {
        this.streamUrl = url;
    }

    public void startCapture() {
    }

    public void stopCapture() {
    }

    public void startRecord() {
    }

    public void stopRecord() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
