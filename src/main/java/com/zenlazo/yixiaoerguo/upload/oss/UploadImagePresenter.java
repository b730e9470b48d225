/*
 * Sends an image file to the server as a multipart upload through ApiService and passes the URL
 * from the reply to a callback. The request is registered with the activity through
 * addSubscription. The response goes through ResultCheckTransformer before ApiSubscriber delivers
 * it to onNext.
 */
package com.zenlazo.yixiaoerguo.upload.oss;

import androidx.annotation.NonNull;

import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UploadImageEntity;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.upload.model.UploadView;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.utils.LogUtils;

import java.io.File;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImagePresenter implements ImageUploader {

    private void uploadImage(BaseActivity activity, File file, @NonNull Function1<? super String, Unit> callback) {

        // The media type is "image/" followed by whatever FileUtils2.getExtension returns for the
        // file name.
        String fileType = "image/" + FileUtils2.getExtension(file.getName());
        LogUtils.log("文件MediaType="+fileType);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse(fileType),  file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HashMap<String, RequestBody> maps = new HashMap<>();
        maps.put("type", RequestBody.create(MediaType.parse("text/plain"), "avatar"));

        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class).uploadImage(body, maps).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<UploadImageEntity>>(activity, true) {
            @Override
            public void onNext(BaseEntity<UploadImageEntity> entityBaseEntity) {
                // The callback runs only when the payload parses to an UploadImageEntity; with a
                // null entity nothing is called back.
                UploadImageEntity jsonEntity = entityBaseEntity.getObjectData(UploadImageEntity.class);
                if (jsonEntity != null) {
                    String imagePath = jsonEntity.getUrl();
                    callback.invoke(imagePath);
                }
            }
        }));
    }

    @Override
    public void upload(@NonNull UploadView uploadView,@NonNull Function1<? super String, Unit> callback,@NonNull Function0<Unit> onFinish) {
    }
}
