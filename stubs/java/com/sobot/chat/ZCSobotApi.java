// Stand-in for the Sobot customer-service SDK, written from the app's calls. The chat runs on
// Sobot's servers, which this program does not reach: opening a chat and signing out of it do
// nothing.
package com.sobot.chat;

import android.content.Context;

import com.sobot.chat.api.model.Information;

public class ZCSobotApi {
    public static void openZCChat(Context context, Information information) {
    }

    public static void outCurrentUserZCLibInfo(Context context, String reason) {
    }

    public static void setSwitchMarkStatus(int mark, boolean on) {
    }
}
