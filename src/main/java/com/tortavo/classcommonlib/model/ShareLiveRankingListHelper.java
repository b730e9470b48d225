/*
 * Holds one process-wide ranking-image save listener in a static field. Setting it replaces the
 * previous listener and clearing sets it to null, so code that notifies it must check for null
 * first.
 */
package com.tortavo.classcommonlib.model;

public class ShareLiveRankingListHelper {

    public static OnRankingImageSavedListener rankingImageSavedListener;
    public interface OnRankingImageSavedListener{
        void onImageSaved(String shareImageFilePath);
        void onImageSaveFailed(String msg);
    }

    public static void setOnRankingImageSavedListener(OnRankingImageSavedListener listener) {
        rankingImageSavedListener = listener;
    }

    public static void clearRankingImageSavedListener() {
        rankingImageSavedListener = null;
    }

}
