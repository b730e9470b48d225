/*
 * Downloads the question file for an id. downQuestion asks the API for the file URL that matches a
 * download code, then download saves the file as "question.qxc" under the given path with the id
 * appended. isDownloaded is set only when a download finishes, so later calls return early only
 * after a completed download.
 */
package com.tortavo.androiddownloadsdk.dataplay;

import com.tortavo.androiddownloadsdk.api.ApiUtils;
import com.tortavo.androiddownloadsdk.core.DownThreadListener;
import com.tortavo.androiddownloadsdk.download.DownLoadUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 题目文件下载
 */

public class QuestionDataDown {

    private DownLoadUtil downLoadUtil;
    private boolean isDownloaded = false;
    /**
     * The same map is passed to every DownLoadUtil this instance creates.
     */
    private Map<String, Long> lengthMap = new HashMap<>();

    private void download(String fileUrl, final String id, final String fileDownToPath) {
        String downToPath = fileDownToPath + id;//文件保存的位置，文件地址+id
        // Only onFinished has an effect; the start, progress, pause, cancel and error callbacks do
        // nothing.
        downLoadUtil = new DownLoadUtil(fileUrl, id, "question.qxc", downToPath, lengthMap, new DownThreadListener() {
            @Override
            public void onStartSize(long total) {
            }

            @Override
            public void onProgress(long size) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String url, Exception ex, int code) {
            }

            @Override
            public void onFinished(String url, long total) {
                isDownloaded = true;
            }
        }, -99999);
        downLoadUtil.start();
    }

    public void downQuestion(String downloadCode, final String id, final String fileDownToPath) {
        if (isDownloaded) return;
        // The error callback does nothing, so a failed lookup leaves isDownloaded false and a
        // later call tries again.
        ApiUtils.interactivedownload(downloadCode, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object obj) {
                String fileUrl = (String) obj;
                QuestionDataDown.this.download(fileUrl, id, fileDownToPath);
            }

            @Override
            public void onError(int error, String errorMsg) {
            }
        });
    }

}
