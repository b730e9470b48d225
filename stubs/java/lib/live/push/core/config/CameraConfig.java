/*
 * A stand-in for the live push library's camera settings, written from the app's calls.
 */
package lib.live.push.core.config;

public class CameraConfig {
    public enum Orientation {
        LANDSCAPE, PORTRAIT
    }
}
