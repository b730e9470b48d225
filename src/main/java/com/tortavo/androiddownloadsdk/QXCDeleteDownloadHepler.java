/*
 * Deletes a downloaded class without a helper instance, taking the id, token, path, listener and
 * extra params from a QXCDeleterDownLoaderBuilder. An empty id falls back to the live id parsed
 * from the token, and the folder removed is path + id. The async form clears the cached play-down
 * data at once and runs deleteDir on the shared executor. The sync form runs on the caller's
 * thread and reports only through its return value.
 */
package com.tortavo.androiddownloadsdk;

import com.tortavo.androiddownloadsdk.logmodule.ErrorCode;
import com.tortavo.androiddownloadsdk.utils.FileDeleteListener;
import com.tortavo.androiddownloadsdk.utils.FileUtils;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.TokenParse;

public class QXCDeleteDownloadHepler {
    /**
     * The cache info is cleared before the files go, and again on success when a listener is set.
     * A failure still leaves the cache cleared.
     */
    public static void  deleteDownLoad(QXCDeleterDownLoaderBuilder qxcDeleterDownLoaderBuilder){
        String id = qxcDeleterDownLoaderBuilder.getId();
        String token = qxcDeleterDownLoaderBuilder.getToken();
        final String path = qxcDeleterDownLoaderBuilder.getPath();
        final Object  exParams = qxcDeleterDownLoaderBuilder.getExParams();
        final OnDeleteListener onDeleteListener = qxcDeleterDownLoaderBuilder.getOnDeleteListener();
        if(StringUtils.isEmpty(id)){
            id = TokenParse.getLiveId(token);
        }
        final String downId = id;
        deleteCacheInfo(id);
        ExecutorServiceHelper.instance.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                FileUtils.deleteDir( FileUtils.addLastSeparator(path)+downId, new FileDeleteListener() {
                    @Override
                    public void onDeleteSuccess() {
                        if(onDeleteListener != null){
                            deleteCacheInfo(downId);
                            onDeleteListener.success(downId, exParams);
                        }

                    }

                    @Override
                    public void onDeleteFailed() {
                        if(onDeleteListener != null){
                            onDeleteListener.error(downId, exParams, ErrorCode.DELTET_FILE_ERROR, "删除失败");
                        }
                    }
                });
            }
        });
    }
    //同步删除
    public static int deleteDownLoadSync(QXCDeleterDownLoaderBuilder qxcDeleterDownLoaderBuilder) {
        // Returns deleteDir's result directly and clears the cache only when it is 1. No listener
        // is called.
        String id = qxcDeleterDownLoaderBuilder.getId();
        String token = qxcDeleterDownLoaderBuilder.getToken();
        String path = qxcDeleterDownLoaderBuilder.getPath();
        qxcDeleterDownLoaderBuilder.getExParams();
        if(StringUtils.isEmpty(id)){
            id = TokenParse.getLiveId(token);
        }
        int res =  FileUtils.deleteDir(FileUtils.addLastSeparator(path)+id, null);
        if(res == 1){
            deleteCacheInfo(id);
        }
        return res;
    }

    /**
     * Also used by QXCClassDownloadHelper. It clears only the cached play-down data for the id and
     * leaves the files alone.
     */
    public static void deleteCacheInfo(String id){
        QXCCacheUtils.delPlayDownData(id);
    }

}
