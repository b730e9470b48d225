package com.zenlazo.yixiaoerguo.update;

import android.text.TextUtils;

import com.zenlazo.yixiaoerguo.api.presenter.AppUpdateRequests;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.update.download.CacheCallback;
import com.zenlazo.yixiaoerguo.update.download.CacheManager2;
import com.zenlazo.yixiaoerguo.update.moudle.UpdataBean;
import com.zenlazo.yixiaoerguo.utils.AppInfoUtil;

/**
 * The app update: asks the server for the newest version and, when it is newer than this build,
 * offers it; then downloads the apk, reporting to the screen's DownloadCallback.
 * <p>
 * The screens read DownloadCallback this way: onStop starts the progress, onProgress moves it,
 * onSaved gives the finished apk, onPause a failed download, onSuccess a cancelled one and onStart
 * an interrupted one.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();
    private String apkUrl;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /** callback.onResult(versionName, notes, force) for a newer version, onCancel otherwise. */
    public void checkForUpdate(BaseActivity activity, FileCallback callback) {
        AppUpdateRequests.checkUpdate(activity, result -> {
            UpdataBean bean = result == null ? null : result.getObjectData(UpdataBean.class);
            if (bean != null && bean.getVersionCode() > AppInfoUtil.getVersionCode()) {
                apkUrl = bean.getUrl();
                callback.onResult(bean.getVersionName(), bean.getNotes(), bean.isForce());
            } else {
                callback.onCancel();
            }
        });
    }

    public void checkUpdate(BaseActivity activity, FileCallback callback) {
        checkForUpdate(activity, callback);
    }

    public void checkVersion(BaseActivity activity, FileCallback callback) {
        checkForUpdate(activity, callback);
    }

    /** An empty url downloads the apk of the version found by the last check. */
    public void startDownload(String url, DownloadCallback callback) {
        String target = TextUtils.isEmpty(url) ? apkUrl : url;
        CacheManager2 cache = CacheManager2.getInstance();
        cache.download(target, "update.apk", new CacheCallback() {
            @Override
            public void onStart() {
                callback.onStop();
            }

            @Override
            public void onStop() {
                callback.onStart();
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onSuccess() {
                callback.onSaved(cache.getFilePath());
            }

            @Override
            public void onFailed() {
                callback.onPause();
            }

            @Override
            public void onCanceled() {
                callback.onSuccess();
            }
        });
    }

    public void download(String url, DownloadCallback callback) {
        startDownload(url, callback);
    }

    public void cancelDownload() {
        CacheManager2.getInstance().cancel();
    }

    public void cancel() {
        cancelDownload();
    }
}
