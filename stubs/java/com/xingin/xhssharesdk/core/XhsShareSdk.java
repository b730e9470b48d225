// Stand-in for the note-sharing SDK, written from the app's calls: an outside share service that
// is not rebuilt. The app checks for the receiving app first; with none installed nothing is
// shared.
package com.xingin.xhssharesdk.core;

import android.content.Context;

import com.xingin.xhssharesdk.model.sharedata.XhsNote;

public class XhsShareSdk {

    public static void shareNote(Context context, XhsNote note) {
    }
}
