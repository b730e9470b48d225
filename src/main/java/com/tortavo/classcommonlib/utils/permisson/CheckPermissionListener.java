/*
 * Callbacks telling whether camera and microphone permission were granted, one each.
 */
package com.tortavo.classcommonlib.utils.permisson;

public interface CheckPermissionListener {
    void onCamPermissoonState(boolean granted);

    void onMicPermissoonState(boolean granted);
}
