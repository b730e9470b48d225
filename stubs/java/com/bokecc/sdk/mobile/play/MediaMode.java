// Stand-in for the CC SDK's media mode, written from the app's calls.
package com.bokecc.sdk.mobile.play;

public enum MediaMode {
    VIDEO, AUDIO
}
