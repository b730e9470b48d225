/*
 * Shows and edits the signed-in user's profile: avatar with pendant, nickname, gender, birthday,
 * real name, masked phone number and university. Rows are filled from the UserEntity passed in the
 * launching intent. Nickname, gender, name and university are edited in SetInfoActivity and come
 * back through onActivityResult. Birthday is picked in place and sent to the server straight away.
 * An avatar goes album or camera, then crop, then multipart upload, and each step's result comes
 * back through onActivityResult. The screen listens on the default EventBus for phone and head
 * changes, and posts a "refresh"/"mine" message after each successful server update.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zenlazo.yixiaoerguo.HideCourseApi;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.AvatarRequests;
import com.zenlazo.yixiaoerguo.event.HeadEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.storage.UserStorage;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantActivity;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.PhotoPicker;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import me.jessyan.autosize.internal.CancelAdapt;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing CancelAdapt opts this screen out of AutoSize's screen adaptation.
 */
public class PersonCentActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.ic_photo)
    View icPhoto;
    @BindView(R.id.ic_nickname)
    View icNickname;
    @BindView(R.id.ic_sex)
    View icSex;
    @BindView(R.id.ic_birthday)
    View icBirthday;
    @BindView(R.id.ic_name)
    View icName;
    @BindView(R.id.ic_phone)
    View icPhone;
    @BindView(R.id.ic_school)
    View icSchool;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.ivHeadPendant)
    ImageView ivHeadPendant;
    @BindView(R.id.ivHeadSelect)
    ImageView ivHeadSelect;


    /**
     * 昵称
     */
    private TextView etNickName;
    /**
     * 手机号
     */
    private TextView tvPhone;

    /**
     * 性别
     */
    private TextView tvSex;

    /**
     * 生日
     */
    private TextView tvBirthday;

    /**
     * 姓名
     */
    private TextView tvName;

    /**
     * 学校
     */
    private TextView tvSchool;

    //头像
    private ImageView ivHeadUpload;

    /**
     * Profile read from the "user" extra; stays null when the intent carries no extras, and
     * initData then leaves every row unfilled.
     */
    private UserEntity userEntity;


    private static final String TAG = "PersonCentActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_cent;
    }

    @Override
    protected void onViewsBound() {
        setTitleText("个人设置");

    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            userEntity = (UserEntity) b.getSerializable("user");
        }
    }

    /**
     * Receives phone changes as a MessageEvent with key "phone" and shows the new number masked
     * the same way initData does; events with other keys are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {

        if ("phone".equals(event.getKey())) {
            String txt = event.getMessage();
            if (!TextUtils.isEmpty(txt)) {
                if (txt.length() >= 11) {
                    // Keeps the first three and everything from index 7 on, e.g. "13812345678"
                    // becomes "138****5678"; numbers shorter than 11 characters are shown
                    // unmasked.
                    txt = txt.substring(0, 3) + "****" + txt.substring(7, txt.length());
                    tvPhone.setText(txt);
                } else {
                    tvPhone.setText(txt);
                }

            }
        }

    }

    /**
     * @param avatarUrl  头像
     * @param pendantUrl 挂件
     *                   更新头像及挂件
     */
    private void updateHead(String avatarUrl, String pendantUrl) {
        //隐藏编辑角标
        ivHeadSelect.setVisibility(View.GONE);
        // An empty URL leaves the current image in place, so the placeholder set by initData
        // survives an empty avatar URL; the edit badge above is hidden on every call, even when
        // both URLs are empty.
        if (avatarUrl != null && !TextUtils.isEmpty(avatarUrl))
            ImageLoader.loadTransformed(avatarUrl, ivHead, new CircleTransform(this));

        if (!TextUtils.isEmpty(pendantUrl))
            ImageLoader.load(pendantUrl, ivHeadPendant);
    }


    @Override
    protected void initData() {
        if (userEntity != null) {
            // getAvatar() is dereferenced without a check, so the entity must carry an avatar
            // object; an empty avatar URL shows the default circular icon, which updateHead then
            // leaves alone.
            if (TextUtils.isEmpty(userEntity.getAvatar().getUrl()))
                ImageLoader.loadTransformed(R.mipmap.icon_photo, ivHead, new CircleTransform(this));
            updateHead(userEntity.getAvatar().getUrl(), userEntity.getPrivilegeImageUrl());
            etNickName.setText(TextUtils.isEmpty(userEntity.getNickname()) ? "" : userEntity.getNickname());
            tvSex.setText(genderText(userEntity.getGender()));
            // A birthday of 0 means none is set and shows an empty row; otherwise the timestamp is
            // formatted as yyyy-MM-dd.
            if (userEntity.getBirthday() != 0) {
                tvBirthday.setText(DateUtils2.formatTimestamp((userEntity.getBirthday()), "yyyy-MM-dd"));
            } else {
                tvBirthday.setText("");
            }
            tvName.setText(TextUtils.isEmpty(userEntity.getName()) ? "" : userEntity.getName());
            // Concatenating with "" turns the tel value into text so it can go through the same
            // 11-character mask as handleEvent.
            String txt = userEntity.getTel() + "";
            if (!TextUtils.isEmpty(txt)) {
                if (txt.length() >= 11) {
                    txt = txt.substring(0, 3) + "****" + txt.substring(7, txt.length());
                    tvPhone.setText(txt);
                } else {
                    tvPhone.setText(txt);
                }

            } else {
                tvPhone.setText("");
            }
            tvSchool.setText(TextUtils.isEmpty(userEntity.getUniversity()) ? "" : userEntity.getUniversity());
        }
    }

    /**
     * Each row is an included layout with its own tv_title and tv_content; the titles are set here
     * and the tv_content views become the fields that initData, the results and the events later
     * write to.
     */
    @Override
    protected void initView() {
        ((TextView) icNickname.findViewById(R.id.tv_title)).setText("昵称");
        ((TextView) icSex.findViewById(R.id.tv_title)).setText("性别");
        ((TextView) icBirthday.findViewById(R.id.tv_title)).setText("生日");
        ((TextView) icName.findViewById(R.id.tv_title)).setText("真实姓名");
        ((TextView) icPhone.findViewById(R.id.tv_title)).setText("手机号");
        ((TextView) icSchool.findViewById(R.id.tv_title)).setText("大学");
        etNickName = icNickname.findViewById(R.id.tv_content);
        tvSex = icSex.findViewById(R.id.tv_content);
        tvBirthday = icBirthday.findViewById(R.id.tv_content);
        tvName = icName.findViewById(R.id.tv_content);
        tvPhone = icPhone.findViewById(R.id.tv_content);
        tvSchool = icSchool.findViewById(R.id.tv_content);
        // the uploaded head shows where the head is
        ivHeadUpload = ivHead;


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1, 3, 5 and 7 are the ones onViewClicked passes to SetInfoActivity. Each
        // result carries the new value under the "info" extra. A head picture from the album or the
        // camera is cropped, and the cropped one uploaded.
        switch (requestCode) {
            case PhotoPicker.REQUEST_PICK:
                // Album pick: the chosen image URI goes to the cropper; a cancelled pick or empty
                // data does nothing.
                if (resultCode == RESULT_OK && data != null && data.getData() != null) startCrop(data.getData());
                break;
            case PhotoPicker.REQUEST_CAPTURE:
                // Camera: the photo was written to tempPhotoFile when the camera was opened, so
                // that file is what gets cropped.
                if (resultCode == RESULT_OK && tempPhotoFile != null) startCrop(Uri.fromFile(tempPhotoFile));
                break;
            case UCrop.REQUEST_CROP:
                // Crop done: the cropped file's URI is uploaded; on cancel nothing is sent.
                if (resultCode == RESULT_OK && data != null && UCrop.getOutput(data) != null) uploadAvatar(UCrop.getOutput(data));
                break;
            case 1:
                if (data != null) {
                    Bundle b = data.getExtras();
                    if (b != null) {
                        String new_nick_name = b.getString("info");
                        if (new_nick_name != null) {
                            etNickName.setText(new_nick_name);
                        }
                    }
                } else {
                    Log.e(TAG, "data为空");
                }
                break;
            case 3:
                if (data != null) {
                    Bundle b = data.getExtras();
                    if (b != null) {
                        String new_sex = b.getString("info");
                        if (new_sex != null) {
                            tvSex.setText(genderText(new_sex));
                        }
                    }
                } else {
                    Log.e(TAG, "data为空");
                }
                break;
            case R.id.ic_birthday:
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvBirthday.setText(DateUtils2.formatDate(date, "yyyy-MM-dd"));
                    }

                }
                ).build();
                pvTime.show();
                break;
            case 5:
                if (data != null) {
                    Bundle b = data.getExtras();
                    if (b != null) {
                        String new_nick_name = b.getString("info");
                        if (new_nick_name != null) {
                            tvName.setText(new_nick_name);
                        }
                    }
                } else {
                    Log.e(TAG, "data为空");
                }
                break;
            case 7:
                if (data != null) {
                    Bundle b = data.getExtras();
                    if (b != null) {
                        String new_school = b.getString("info");
                        if (new_school != null) {
                            tvSchool.setText(new_school);
                        }
                    }
                } else {
                    Log.e(TAG, "data为空");
                }
                break;
        }
    }


    /**
     * Set by the camera option in showHeadPopup and read back when the REQUEST_CAPTURE result
     * arrives, so it must survive between those two calls.
     */
    private File tempPhotoFile;
    private String picturePath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets handleEvent and refreshHead receive posts; it is paired with the
        // unregister in onDestroy so the bus drops its reference to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick({R.id.ic_photo, R.id.ic_nickname, R.id.ic_sex, R.id.ic_birthday, R.id.ic_name, R.id.ic_phone, R.id.ic_school, R.id.ivHead})
    public void onViewClicked(View view) {
        Bundle b;
        switch (view.getId()) {
            case R.id.ic_photo:
                showHeadPopup(R.layout.view_hint_go);
                break;
            case R.id.ic_nickname:
                // isFastClick drops rapid repeat taps so that two edit screens are not opened; the
                // photo, birthday and head rows skip this guard.
                if (ViewUtils.isFastClick()) return;
                b = new Bundle();
                b.putInt("type", 1);
                // The request code equals the "type" extra, so the result arrives in the matching
                // case of onActivityResult.
                navigateForResultWithBundle(SetInfoActivity.class, 1, b);
                break;
            case R.id.ic_sex:
                if (ViewUtils.isFastClick()) return;
                b = new Bundle();
                b.putInt("type", 3);
                navigateForResultWithBundle(SetInfoActivity.class, 3, b);
                break;
            case R.id.ic_birthday:
                // The birthday is not sent to SetInfoActivity: the picked date is posted to the
                // server, and the row changes only once the change request calls back.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        String dateText = DateUtils2.formatDate(date, "yyyy-MM-dd");
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("birthday", dateText);
                        // Only the birthday key is sent, as yyyy-MM-dd text; the callback updates
                        // the row and asks other screens to refresh.
                        AvatarRequests.changeUserInfo(PersonCentActivity.this,
                                params, new AvatarRequests.UserCallback() {
                                    @Override
                                    public void onResult(BaseEntity<UserEntity> obj) {
                                        tvBirthday.setText(dateText);
                                        //通知刷新资料
                                        EventBus.getDefault().post(new MessageEvent("refresh", "mine"));
                                    }
                                });
                    }

                }
                ).build();


                // 设置中间时间
                if (tvBirthday != null && !TextUtils.isEmpty(tvBirthday.getText().toString())) {
                    // 中间值
                    Calendar calendar = Calendar.getInstance();
                    // The picker starts at the current row date. If the text fails to parse, date
                    // keeps its "now" value and the picker opens at today.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date();
                    try {
                        date = simpleDateFormat.parse(tvBirthday.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    calendar.setTime(date);
                    pvTime.setDate(calendar);
                }
                pvTime.show();
                break;
            case R.id.ic_name:
                if (ViewUtils.isFastClick()) return;
                b = new Bundle();
                b.putInt("type", 5);
                navigateForResultWithBundle(SetInfoActivity.class, 5, b);
                break;
            case R.id.ic_phone:
                if (ViewUtils.isFastClick()) return;
                showPhoneChangePopup(R.layout.view_hint_tel_change);
                break;
            case R.id.ic_school:
                if (ViewUtils.isFastClick()) return;
                b = new Bundle();
                b.putInt("type", 7);
                navigateForResultWithBundle(com.zenlazo.yixiaoerguo.mine.activity.SetInfoActivity.class, 7, b);
                break;
            case R.id.ivHead:
                // Tapping the avatar opens the pendant screen, while the photo row opens the
                // upload choices.
                HeadPendantActivity.start(PersonCentActivity.this);
                break;
        }

    }


    /**
     * @param avatarUri 裁剪后图片的Uri
     *                  调用接口,上传头像
     */
    private void uploadAvatar(Uri avatarUri) {
        File file = new File(avatarUri.getPath());
        // The part's content type is "image/" plus whatever FileUtils2.getExtension returns for
        // the file name.
        String mediaType = "image/" + FileUtils2.getExtension(file.getName());
        LogUtils.debug("文件MediaType=" + mediaType);
        RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), file);
        // The server receives the file under the multipart field name "file"; on success the
        // returned URI is loaded as a circle into the head view and a profile refresh is posted.
        AvatarRequests.uploadAvatar(PersonCentActivity.this,
                MultipartBody.Part.createFormData("file", file.getName(), fileBody),
                new AvatarRequests.AvatarCallback() {
                    @Override
                    public void onResult(String uri, BaseEntity<UserEntity> _userEntity) {
                        ImageLoader.loadTransformed(uri, ivHeadUpload, new CircleTransform(PersonCentActivity.this));
                        //通知刷新资料
                        EventBus.getDefault().post(new MessageEvent("refresh", "mine"));
                    }
                });
    }

    //更换绑定手机号
    private PopupWindow phonePopup;

    /**
     * 变更手机号提示弹框
     */
    public void showPhoneChangePopup(int resourceId) {
        // The window is dimmed to alpha 0.2 while the popup shows; the dismiss listener below
        // restores it to 1.
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View popupView = LayoutInflater.from(this).inflate(resourceId, null, false);
        popupView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phonePopup.dismiss();
            }
        });
        // The OK button only closes the popup and shows a toast saying the number was not changed.
        popupView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phonePopup.dismiss();
                ToastUtils2.show("手机号未更改成功");
            }
        });
        // The change button closes the prompt and opens ChangePhoneActivity; the new number is
        // shown later when the "phone" MessageEvent reaches handleEvent.
        popupView.findViewById(R.id.btn_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phonePopup.dismiss();

                navigateTo(ChangePhoneActivity.class);
            }
        });
        // Focusable popup 302dp wide and as tall as its content; the listeners above use this
        // field, which is assigned before any click can reach them.
        phonePopup = new PopupWindow(popupView, ViewUtils.dp2px(302), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Centered on screen and shifted up by 60dp.
        phonePopup.showAtLocation(popupView, Gravity.CENTER, 0, -ViewUtils.dp2px(60));
        //关闭时恢复背景亮度
        phonePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(PersonCentActivity.this, 1f);
            }
        });
    }

    private PopupWindow photoPopup;

    /**
     * 更换头像popupWindow
     */
    public void showHeadPopup(int resourceId) {
        // Same dimming and layout as the phone popup, with an extra tips block explaining why the
        // photo permissions are needed.
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View popupView = LayoutInflater.from(this).inflate(resourceId, null, false);
        View llTips = popupView.findViewById(R.id.llTips);
        llTips.setVisibility(View.VISIBLE);
        ((TextView) popupView.findViewById(R.id.tvTitle)).setText(getResources().getString(R.string.head_permission_title));
        ((TextView) popupView.findViewById(R.id.tvTips)).setText(getResources().getString(R.string.head_permission_tips));
        popupView.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPopup.dismiss();
                final PermissionHelper helper = PermissionHelper.INSTANCE;
                final String[] photoPermissions = helper.getStoragePermissions();
                // Closes the popup, then asks PermissionHelper for storage permissions with a
                // callback that opens the album picker; the lambda returns null because the
                // callback type expects a return value.
                helper.request(HideCourseApi.isCourseEnabled, PersonCentActivity.this, photoPermissions, () -> {
                    PhotoPicker.pickImage(PersonCentActivity.this);
                    return null;
                });
            }
        });
        popupView.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPopup.dismiss();
                final PermissionHelper helper = PermissionHelper.INSTANCE;
                final String[] cameraPermissions = helper.getCameraPermissions();
                // The camera callback stores the file returned by capturePhoto, so the
                // REQUEST_CAPTURE result can find the photo.
                helper.request(HideCourseApi.isAdEnabled, PersonCentActivity.this, cameraPermissions, () -> {
                    tempPhotoFile = PhotoPicker.capturePhoto(PersonCentActivity.this);
                    return null;
                });
            }
        });
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoPopup.dismiss();
            }
        });
        photoPopup = new PopupWindow(popupView, ViewUtils.dp2px(302),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        photoPopup.showAtLocation(popupView, Gravity.CENTER, 0, -ViewUtils.dp2px(60));
        //关闭时恢复背景亮度
        photoPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(PersonCentActivity.this, 1f);
            }
        });
    }

    private void startCrop(Uri source) {
        // Every crop writes to the same head.png in the user image directory, so each new crop
        // overwrites the last one.
        Uri target = Uri.fromFile(new File(UserStorage.getImageDir(), "head.png"));
        // Square crop, with the result capped at 300x300 pixels; the output comes back under
        // UCrop.REQUEST_CROP.
        UCrop.of(source, target).withAspectRatio(1, 1).withMaxResultSize(300, 300)
                .start(this);
    }

    //性别代码转文字

    private String genderText(String sex) {
        // Maps the server's gender codes UNKNOWN, MALE and FEMALE to their display labels; null,
        // empty or any other code gives an empty string.
        String result = "";
        if (!TextUtils.isEmpty(sex))
            switch (sex) {
                case "UNKNOWN":
                    result = "未知";
                    break;
                case "MALE":
                    result = "男";
                    break;
                case "FEMALE":
                    result = "女";
                    break;
            }
        return result;
    }

    /**
     * Any HeadEvent posted on the default bus replaces the avatar and pendant through updateHead,
     * with its empty-URL rules.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHead(HeadEvent headEvent) {
        updateHead(headEvent.getAvatarUrl(), headEvent.getPendantUrl());
    }
}
