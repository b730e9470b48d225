/*
 * Callback for a video list request: failed receives the I/O error, success the fetched videos.
 */
package com.tortavo.xyandroidplayskd.utils.listener;

import com.tortavo.xyandroidplayskd.bean.VideoBean;

import java.io.IOException;
import java.util.ArrayList;

public interface OnVideoHttpListener {
    void failed(IOException e);

    void success(ArrayList<VideoBean> videoBeans);
}
