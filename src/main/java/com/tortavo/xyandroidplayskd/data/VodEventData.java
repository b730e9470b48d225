package com.tortavo.xyandroidplayskd.data;

import com.tortavo.xyandroidplayskd.api.ApiUtils;
import com.tortavo.xyandroidplayskd.bean.QXCPlaybackEventParams;

import java.util.ArrayList;
import java.util.List;

public class VodEventData {

    private List<QXCPlaybackEventParams> playbackEventParamsList;

    private String token;
    private long lastTs = -1;

    private OnVodEventDataListener onVodEventDataListener;

    public VodEventData(String token) {
        this.token = token;
        // The load is asynchronous. The list stays null until onSuccess or the first added event,
        // and stays null if the request fails and nothing is added.
        loadData();
    }

    private void loadData() {
        ApiUtils.getVodDots(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object result) {
                List<QXCPlaybackEventParams> pending = playbackEventParamsList;
                playbackEventParamsList = (List<QXCPlaybackEventParams>) result;
                if (pending != null) {
                    for (QXCPlaybackEventParams p : pending) {
                        addVodEvent(p);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /**
     * Inserts before the first entry that is not earlier than the new one, so an equal time goes in
     * front of existing entries.
     */
    public void addVodEvent(QXCPlaybackEventParams eventParams) {
        if (playbackEventParamsList == null) {
            playbackEventParamsList = new ArrayList<>();
        }
        for (int i = 0; i < playbackEventParamsList.size(); i++) {
            QXCPlaybackEventParams paramsTemp = playbackEventParamsList.get(i);
            if (paramsTemp != null) {
                if (paramsTemp.getTime() >= eventParams.getTime()) {
                    playbackEventParamsList.add(i, eventParams);
                    return;
                }
            }
        }
        playbackEventParamsList.add(eventParams);
    }

    public void runTime(long time, boolean isTouch) {
        // Works in whole seconds: 12500 ms becomes 12.
        long timeTemp = (int) (time / 1000);
        // Non-touch calls, backward moves and calls before the list exists only record the position.
        if (!isTouch || lastTs > timeTemp || playbackEventParamsList == null) {
            lastTs = timeTemp;
            return;
        }

        for (int i = 0; i < playbackEventParamsList.size(); i++) {
            QXCPlaybackEventParams eventParams = playbackEventParamsList.get(i);
            if (eventParams != null) {

                // Fires events with lastTs <= time < current second. Going from 10 to 12 fires 10
                // and 11, and an event at 12 fires on a later call. The scan stops at the first
                // event later than the current second.
                if (eventParams.getTime() < lastTs || eventParams.getTime() >= timeTemp) {
                    if (eventParams.getTime() > timeTemp) {
                        lastTs = timeTemp;
                        return;
                    }
                } else {
                    if (onVodEventDataListener != null) {
                        onVodEventDataListener.onEventData(eventParams);
                    }
                }
            }
        }

        lastTs = timeTemp;
    }


    public void setOnVodEventDataListener(OnVodEventDataListener onVodEventDataListener) {
        this.onVodEventDataListener = onVodEventDataListener;
    }

    public interface OnVodEventDataListener {
        void onEventData(QXCPlaybackEventParams eventDataParams);
    }
}
