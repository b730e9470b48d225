/*
 * Retrieves document and virtual-file listings for courses, products, sections and gift packs,
 * plus a course expiry time. Every method follows one pattern: build or pick a path, call a method
 * on a service created from the ApiClient singleton, pipe the stream through
 * ResultCheckTransformer, subscribe with an ApiSubscriber registered on the activity, and forward
 * the onNext BaseEntity to a callback. getCourseExpireTime differs in two ways. It uses a
 * different ApiService type, and it turns the response into a formatted string before calling
 * back, showing a toast when no entity can be read.
 */
package com.zenlazo.yixiaoerguo.course.api;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.video.moudle.FileDetailsEntity;
import com.zenlazo.yixiaoerguo.video.moudle.FilesEntity;
import com.zenlazo.yixiaoerguo.video.moudle.MessageFileDetailsEntity;

import java.util.HashMap;

public class FileApi {

    /**
     * Shared by searchFiles and getCourseVirtualFiles, which both yield FileDetailsEntity.
     */
    public interface FileListCallback { void onResult(BaseEntity<FileDetailsEntity> files); }
    /**
     * Used only by getGiftVirtualFiles. GiftFilesCallback has the same signature but is a distinct
     * type, so the two are not interchangeable.
     */
    public interface GiftVirtualFilesCallback { void onResult(BaseEntity<FilesEntity> files2); }

    public static void searchFiles(BaseActivity activity, HashMap data,
                                   FileListCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getFileDetails("/api/courses/documents/search", data)
                        .compose(ResultCheckTransformer.<FileDetailsEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<FileDetailsEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<FileDetailsEntity> files) { callback.onResult(files); }

                        })
        );
    }

    public static void getGiftVirtualFiles(BaseActivity activity, HashMap params,
                                           GiftVirtualFilesCallback callback) {
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getFilesByUrl("/api/courses/products/gift_pack/virtual", params)
                        .compose(ResultCheckTransformer.<FilesEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<FilesEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<FilesEntity> files2) { callback.onResult(files2); }

                        })
        );
    }

    public static void getCourseVirtualFiles(BaseActivity activity, String id,
                                             HashMap data, FileListCallback callback) {
        // For id "3" the path is /api/courses/3/virtual, and data is sent alongside it via
        // getCourseFileDetails.
        String url = "/api/courses/" + id + "/virtual";
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getCourseFileDetails(url, data)
                        .compose(ResultCheckTransformer.<FileDetailsEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<FileDetailsEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<FileDetailsEntity> files) { callback.onResult(files); }

                        })
        );
    }

    public interface GiftFilesCallback { void onResult(BaseEntity<FilesEntity> files); }

    public static void getGiftPackFiles(BaseActivity activity, String id,
                                        HashMap data, GiftFilesCallback callback) {
        // For id "3" the path is /api/courses/products/3/virtual/gift_pack, with the products
        // prefix that getCourseVirtualFiles lacks.
        String url = "/api/courses/products/" + id + "/virtual/gift_pack";
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getFiles(url, data)
                        .compose(ResultCheckTransformer.<FilesEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<FilesEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<FilesEntity> files) { callback.onResult(files); }

                        })
        );
    }

    /**
     * Carries a single ListBean entry rather than a whole FileDetailsEntity list.
     */
    public interface SingleFileCallback { void onResult(BaseEntity<FileDetailsEntity.ListBean> one); }

    public static void getSectionFile(BaseActivity activity, String sectionFile,
                                      SingleFileCallback callback) {
        // The map holds exactly one entry, sectionId, set from the sectionFile string. A null
        // sectionFile is stored as a null value, not left out.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sectionId", sectionFile);
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getSectionDocuments(params)
                        .compose(ResultCheckTransformer.<FileDetailsEntity.ListBean>create())
                        .subscribe(new ApiSubscriber<BaseEntity<FileDetailsEntity.ListBean>>(activity, true) {
                            @Override public void onNext(BaseEntity<FileDetailsEntity.ListBean> one) { callback.onResult(one); }

                        })
        );
    }

    /**
     * Receives the MessageFileDetailsEntity produced by getPackDocuments.
     */
    public interface GiftFileListCallback { void onResult(BaseEntity<MessageFileDetailsEntity> gifts); }

    public static void getGiftFileList(BaseActivity activity, HashMap params,
                                       GiftFileListCallback callback) {
        // params passes through unchanged to getPackDocuments.
        activity.addSubscription(
                ApiClient.getInstance().createService(ApiService.class)
                        .getPackDocuments(params)
                        .compose(ResultCheckTransformer.<MessageFileDetailsEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<MessageFileDetailsEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<MessageFileDetailsEntity> gifts) { callback.onResult(gifts); }

                        })
        );
    }

    /**
     * Receives an already formatted date string, not the entity. It is not called at all when no
     * entity can be read.
     */
    public interface ExpireTimeCallback { void onCallback(String expire); }

    public static void getCourseExpireTime(BaseActivity activity, String id,
                                           ExpireTimeCallback callback) {
        // The product detail path is just the id, for example /api/courses/products/3.
        String url = "/api/courses/products/" + id;
        activity.addSubscription(
                ApiClient.getInstance().createService(com.zenlazo.yixiaoerguo.api.ApiService.class)
                        .getNewCourseDetail(url)
                        .compose(ResultCheckTransformer.<NewCourseDetailEntity>create())
                        .subscribe(new ApiSubscriber<BaseEntity<NewCourseDetailEntity>>(activity, true) {
                            @Override public void onNext(BaseEntity<NewCourseDetailEntity> details) {
                                // getObjectData extracts the typed entity from the envelope. A
                                // null result is the only case routed to the toast branch.
                                NewCourseDetailEntity c = details.getObjectData(NewCourseDetailEntity.class);
                                if (c != null) {
                                    // The expiry time is rendered with the pattern yyyy-MM-dd
                                    // HH:mm:ss, which gives zero-padded fields and 24-hour hours.
                                    String expireFormat = DateUtils2.
                                            formatTimestamp(c.getExpiredTime(), "yyyy-MM-dd HH:mm:ss");
                                    callback.onCallback(expireFormat);
                                } else {
                                    // The caller's callback is not invoked here, so code waiting
                                    // on onCallback gets no signal; the user only sees a toast
                                    // saying the expiry time could not be found.
                                    ToastUtils2.showToast("查询不到过期时间");
                                }
                            }
                        })
        );
    }
}
