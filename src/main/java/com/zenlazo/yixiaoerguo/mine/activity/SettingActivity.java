/*
 * Shows the settings screen: mobile-data download and playback switches, background playback,
 * system calendar sync, the push notification switch, and links to account and info pages. Each
 * preference switch is first set from UserPrefs and only then gets its listener, so the startup
 * state opens no dialog. Turning a switch on asks for confirmation first; turning it off writes
 * the preference at once. The calendar switch records the wanted state, asks for calendar
 * permission, and then starts or cancels CourseSyncCalendarService. Turning off mobile-data
 * download can also pause some running downloads taken from DownloadManager.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlazo.yixiaoerguo.HideCourseApi;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.PushPresenter;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.event.LoginStateEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.activity.AddressActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.new_beans.CourseCalendarEntity;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_enum.LoginType;
import com.zenlazo.yixiaoerguo.new_ui.mine.logout.LogoutAccountAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.MessageManagerActivity;
import com.zenlazo.yixiaoerguo.new_utils.learning.CalendarLoader;
import com.zenlazo.yixiaoerguo.new_utils.service.CourseSyncCalendarService;
import com.zenlazo.yixiaoerguo.session.UserSession;
import com.zenlazo.yixiaoerguo.utils.IntentUtils;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.NetworkUtils;
import com.zenlazo.yixiaoerguo.utils.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页
 */

public class SettingActivity extends BaseActivity implements CancelAdapt {


    @BindView(R.id.sw1)
    Switch aSwitch1;

    @BindView(R.id.sw2)
    Switch aSwitch2;

    @BindView(R.id.sw3)
    Switch aSwitch3;

    @BindView(R.id.swCalendar)
    Switch swCalendar;

    @BindView(R.id.swPush)
    Switch swPush;

    @BindView(R.id.ic_address)
    View icAddress;


    @BindView(R.id.ic_psw)
    View icPsw;

    @BindView(R.id.ic_cancel_account)
    View mIcCancelAccount;

    @BindView(R.id.ic_person_info)
    View icPersonInfo;

    @BindView(R.id.ic_third)
    View icThird;

    @BindView(R.id.ic_about_us)
    View icAboutUs;

    @BindView(R.id.ic_agreement)
    View icAgreement;

    @BindView(R.id.ic_privacy)
    View icPrivacy;

    @BindView(R.id.ic_message_manager)
    View icMessageManager;

    /**
     * User passed in the launching intent's extras under "user"; it stays null when there are no
     * extras and is forwarded as-is to the personal settings page.
     */
    private UserEntity user;

    private Context context;

    /**
     * Course data cached by loadCourseCalendar; it is assigned only when the server returns a
     * non-empty list, so null means "load before syncing".
     */
    private ArrayList<CourseCalendarEntity> courseCalendarList;

    /**
     * Desired calendar state captured when the switch changes, read later in the permission grant
     * callback to choose between sync and cancel.
     */
    private boolean syncCalendarOn;

    /**
     * Kept in a field so the calendar switch can be detached, reset and reattached without the
     * reset firing another permission request.
     */
    private CalendarSwitchListener calendarSwitchListener;

    /**
     * Refilled by collectNonWifiTasks each time mobile-data download is turned off; holds the
     * downloads that get paused.
     */
    private List<DownloaderWrapper> nonWifiTasks = new ArrayList<>();

    /**
     * Snapshot of every downloader, refilled by hasNonWifiTask as a side effect of each check.
     */
    private ArrayList<DownloaderWrapper> allDownloadTasks = new ArrayList<>();

    /**
     * Uses a click listener rather than a checked-change listener, so programmatic setChecked
     * calls in refreshPushSwitch never open this dialog.
     */
    private View.OnClickListener pushSwitchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // By the time onClick runs, the switch has already toggled, so checked means the user
            // wants notifications on and is sent to system settings to enable them.
            if (swPush.isChecked()) {
                showPushPermissionDialog("请打开”通知“权限", "去打开");
            }else {
                showPushPermissionDialog("请关闭”通知“权限", "去关闭");
            }
        }
    };

    @Override
    protected void onViewsBound() {
        setTitleText("设置");
    }

    @Override
    public void onToolbarReady(){
        super.onToolbarReady();
        // Stored for startCalendarSync and cancelCalendarSync, which build their intents from this
        // field.
        context = this;
        // Extras can be absent, in which case user keeps its null default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            user = (UserEntity) bundle.getSerializable("user");
        }
    }

    /**
     * 开始同步系统日历
     */
    public void startCalendarSync(ArrayList<CourseCalendarEntity> courseData){
        // Sends the cached courseCalendarList field, not the courseData argument, under
        // "courseData" with taskType "doSync".
        Intent intent = new Intent(context, CourseSyncCalendarService.class);
        Bundle bundle = new Bundle();
        bundle.putString("taskType", "doSync");
        bundle.putSerializable("courseData", courseCalendarList);
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * 取消同步系统日历
     */
    public void cancelCalendarSync(){
        // Only taskType "cancelSync" is sent; the service needs no course data to cancel.
        Intent intent = new Intent(context, CourseSyncCalendarService.class);
        Bundle bundle = new Bundle();
        bundle.putString("taskType", "cancelSync");
        intent.putExtras(bundle);
        startService(intent);
    }

    @Override
    protected void initData() {
        // Preloads the course list without syncing (syncAfterLoad false), so a later grant can
        // start the sync without another request.
        loadCourseCalendar(false);
    }

    @Override
    protected void initView() {
        // Initial state is applied before the listener below is attached; otherwise
        // setChecked(true) would open the confirmation dialog on every screen open.
        if (UserPrefs.isMobileNetDownload()){
            aSwitch1.setChecked(true);
            aSwitch1.setSwitchTextAppearance(this,R.style.s_true);
        }else {
            aSwitch1.setChecked(false);
            aSwitch1.setSwitchTextAppearance(this,R.style.s_false);
        }
        // Turning on asks for confirmation and writes the preference only on the positive button;
        // turning off writes false immediately and may pause downloads.
        aSwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                if (isOn){
                    // The dialog is not cancelable, so one of the two buttons must decide the
                    // switch's final state.
                    Dialog downloadSwitchDialog = new CustomAlertDialog.Builder(SettingActivity.this)
                            .setMessage("开启后，运营商网络下载可能会产生超额流量费用")
                            .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    aSwitch1.setSwitchTextAppearance(SettingActivity.this,R.style.s_true);
                                    // Writes only when the stored value is still false, avoiding a
                                    // redundant preference write.
                                    if (!UserPrefs.isMobileNetDownload()){
                                        UserPrefs.setMobileNetDownload(true);
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Reverting the switch fires this same listener with isOn
                                    // false, so the off branch runs too: it writes false and may
                                    // pause downloads.
                                    aSwitch1.setChecked(false);
                                    aSwitch1.setSwitchTextAppearance(SettingActivity.this,R.style.s_false);
                                }
                            })
                            .create();
                    // Blocks back-press and outside-touch dismissal, which would otherwise leave
                    // the switch on with the preference unchanged.
                    downloadSwitchDialog.setCancelable(false);
                    downloadSwitchDialog.show();

                }else {
                    // Pausing happens only when some download matches the status filter and
                    // NetworkUtils.getNetworkType returns 2; otherwise only the preference and
                    // style change.
                    if (hasNonWifiTask()) {
                        if (NetworkUtils.getNetworkType(SettingActivity.this) == 2) {
                            // Refills nonWifiTasks with the same filter that hasNonWifiTask just
                            // applied.
                            collectNonWifiTasks();
                            if (nonWifiTasks != null && nonWifiTasks.size()> 0){
                                for (DownloaderWrapper e : nonWifiTasks) {
                                    e.pause();
                                    // Each task is paused, then 300 is set as its progress and
                                    // passed to DownloadManager.updateTaskStatus; 300 is also one
                                    // of the statuses the filters skip.
                                    e.getTask().setProgress(300);
                                    DownloadManager.updateTaskStatus(e.getTask(),300);
                                }
                            }
                            ToastUtils2.showToast("您当前为非wifi网络，已为您暂停下载任务");
                        }
                    }
                    // Reached on every off toggle, whether or not any download was paused.
                    aSwitch1.setSwitchTextAppearance(SettingActivity.this,R.style.s_false);
                    UserPrefs.setMobileNetDownload(false);
                }
            }
        });

        // Same pattern as the download switch: set state first, attach listener after, confirm on
        // enable.
        if (UserPrefs.isMobileNetPlay()){
            aSwitch2.setChecked(true);
            aSwitch2.setSwitchTextAppearance(this,R.style.s_true);
        }else {
            aSwitch2.setChecked(false);
            aSwitch2.setSwitchTextAppearance(this,R.style.s_false);
        }
        // The playback switch has no download side effect; turning it off only updates the style
        // and UserPrefs.setMobileNetPlay(false).
        aSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                if (isOn){
                    Dialog playSwitchDialog = new CustomAlertDialog.Builder(SettingActivity.this)
                            .setMessage("开启后，运营商网络观看可能会产生超额流量费用")
                            .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    aSwitch2.setSwitchTextAppearance(SettingActivity.this,R.style.s_true);
                                    if (!UserPrefs.isMobileNetPlay()){
                                        UserPrefs.setMobileNetPlay(true);
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Like the download switch, this revert re-enters the
                                    // listener's off branch, which writes false again.
                                    aSwitch2.setChecked(false);
                                    aSwitch2.setSwitchTextAppearance(SettingActivity.this,R.style.s_false);
                                }
                            })
                            .create();
                    playSwitchDialog.setCancelable(false);
                    playSwitchDialog.show();
                }else {
                    aSwitch2.setSwitchTextAppearance(SettingActivity.this,R.style.s_false);
                    UserPrefs.setMobileNetPlay(false);
                }
            }
        });

        // Background playback uses the same confirm-on-enable flow, stored through
        // UserPrefs.setAllowBackPlay.
        if (UserPrefs.isAllowBackPlay()){
            aSwitch3.setChecked(true);
            aSwitch3.setSwitchTextAppearance(this,R.style.s_true);
        }else {
            aSwitch3.setChecked(false);
            aSwitch3.setSwitchTextAppearance(this,R.style.s_false);
        }
        aSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
                if (isOn){
                    // The dialog text warns that video keeps playing after switching apps,
                    // sleeping or locking, so enabling needs explicit confirmation.
                    Dialog allowBackPlayDialog = new CustomAlertDialog.Builder(SettingActivity.this)
                            .setMessage("此功能开启后，应用内的视频在切换应用、手机休眠或锁屏时能够继续播放，请注意流量消耗")
                            .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    aSwitch3.setSwitchTextAppearance(SettingActivity.this,R.style.s_true);
                                    if (!UserPrefs.isAllowBackPlay()){
                                        UserPrefs.setAllowBackPlay(true);
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    aSwitch3.setChecked(false);
                                    aSwitch3.setSwitchTextAppearance(SettingActivity.this,R.style.s_false);
                                }
                            })
                            .create();
                    allowBackPlayDialog.setCancelable(false);
                    allowBackPlayDialog.show();
                }else {
                    // Disabling takes effect at once without a dialog.
                    aSwitch3.setSwitchTextAppearance(SettingActivity.this,R.style.s_false);
                    UserPrefs.setAllowBackPlay(false);
                }
            }
        });

        // Restores the saved calendar state before the listener exists, so this call requests no
        // permission.
        setSwitchChecked(swCalendar, UserPrefs.isSyncSystemCalendar());

        // A single instance is created here and reused in every detach/reattach.
        calendarSwitchListener = new CalendarSwitchListener();
        swCalendar.setOnCheckedChangeListener(calendarSwitchListener);

        // The push switch's checked state is not set here; onResume sets it from the system
        // notification setting.
        swPush.setOnClickListener(pushSwitchClickListener);

        ((ImageView) icPsw.findViewById(R.id.iv_picture)).setImageResource(R.mipmap.icon_psw);
        ((ImageView) icPsw.findViewById(R.id.iv_picture)).setVisibility(View.GONE);
        ((TextView)icPsw.findViewById(R.id.tv_message)).setText("密码修改");

        ((ImageView) icPersonInfo.findViewById(R.id.iv_picture)).setImageResource(R.mipmap.icon_person_info);
        ((ImageView) icPersonInfo.findViewById(R.id.iv_picture)).setVisibility(View.GONE);
        ((TextView)icPersonInfo.findViewById(R.id.tv_message)).setText("个人设置");

        ((ImageView) mIcCancelAccount.findViewById(R.id.iv_picture)).setImageResource(R.mipmap.icon_person_info);
        ((ImageView) mIcCancelAccount.findViewById(R.id.iv_picture)).setVisibility(View.GONE);
        ((TextView)mIcCancelAccount.findViewById(R.id.tv_message)).setText("注销账号");

        ((ImageView) icThird.findViewById(R.id.iv_picture)).setImageResource(R.mipmap.icon_about_us);
        ((ImageView) icThird.findViewById(R.id.iv_picture)).setVisibility(View.GONE);
        ((TextView)icThird.findViewById(R.id.tv_message)).setText("第三方账号解绑");

        ((ImageView) icAboutUs.findViewById(R.id.iv_picture)).setImageResource(R.mipmap.icon_about_us);
        ((ImageView) icAboutUs.findViewById(R.id.iv_picture)).setVisibility(View.GONE);
        ((TextView)icAboutUs.findViewById(R.id.tv_message)).setText("关于我们");

        ((ImageView) icAgreement.findViewById(R.id.iv_picture)).setImageResource(R.mipmap.icon_about_us);
        ((ImageView) icAgreement.findViewById(R.id.iv_picture)).setVisibility(View.GONE);
        ((TextView)icAgreement.findViewById(R.id.tv_message)).setText("用户协议");

        ((ImageView) icPrivacy.findViewById(R.id.iv_picture)).setImageResource(R.mipmap.icon_about_us);
        ((ImageView) icPrivacy.findViewById(R.id.iv_picture)).setVisibility(View.GONE);
        ((TextView)icPrivacy.findViewById(R.id.tv_message)).setText("隐私政策");

        // Message manager and address rows keep the text label but hide their icon view, the same
        // as the rows above.
        View ivMessage = icMessageManager.findViewById(R.id.iv_picture);
        ivMessage.setVisibility(View.GONE);
        ((TextView)icMessageManager.findViewById(R.id.tv_message)).setText("消息管理");

        View ivAddress = icAddress.findViewById(R.id.iv_picture);
        ivAddress.setVisibility(View.GONE);
        ((TextView)icAddress.findViewById(R.id.tv_message)).setText("我的地址");
    }

    /**
     * 加载系统日历课程数据
     */
    private void loadCourseCalendar(final boolean syncAfterLoad) {


        // On success the result is cached and, if syncAfterLoad is true, the sync starts; on error
        // the calendar switch is rolled back to the saved preference.
        CalendarLoader.load(SettingActivity.this, new CalendarLoader.CalendarCallback() {
            @Override
            public void onSuccess(BaseEntity<CourseCalendarEntity> calendarEntity) {
                if (calendarEntity != null) {
                    LogUtils.debug("测试 同步日历课程数据" + calendarEntity.getData());
                    // Only a non-empty list replaces the cache, so an empty result leaves
                    // courseCalendarList as it was.
                    List<CourseCalendarEntity> arrayData = calendarEntity.getArrayData(CourseCalendarEntity.class);
                    if (!ListUtils.isEmpty(arrayData)) {
                        // Copied into a new ArrayList because the Bundle in startCalendarSync
                        // needs a Serializable.
                        courseCalendarList = new ArrayList<CourseCalendarEntity>(arrayData);
                        if (syncAfterLoad) {
                            startCalendarSync(courseCalendarList);
                        }
                    } else {
                        // With no course data, a requested sync only marks the preference true and
                        // starts no service.
                        if (syncAfterLoad) {
                            UserPrefs.setSyncSystemCalendar(true);
                        }
                    }
                } else {
                    if (syncAfterLoad) {
                        UserPrefs.setSyncSystemCalendar(true);
                    }
                }
            }

            @Override
            public void onError() {
                // Listener is removed first so resetting the switch does not trigger another
                // permission request, then attached again.
                swCalendar.setOnCheckedChangeListener(null);
                setSwitchChecked(swCalendar, UserPrefs.isSyncSystemCalendar());
                swCalendar.setOnCheckedChangeListener(calendarSwitchListener);
                ToastUtils2.showToast("网络异常，请稍后重试。");
            }
        });
    }


    /**
     * Any change, from the user or from a programmatic setChecked while attached, leads to a
     * calendar permission request.
     */
    class CalendarSwitchListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
            if (isOn){
                syncCalendarOn = true;
            }else {
                syncCalendarOn = false;
            }
            // Sync or cancel runs only after permission is granted; the switch keeps its new state
            // until a callback resets it.
            requestCalendarPermission();
        }
    }

    /** 获取日历权限 */
    private void requestCalendarPermission()  {
        // Both write and read calendar permissions are requested together; the grant path runs
        // only when the helper reports success.
        String[] mPermissionOptions = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
        PermissionHelper.getInstance().checkPermissions(SettingActivity.this, mPermissionOptions, new PermissionHelper.PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils2.showToast("权限申请失败，请重试。");
                // On denial the switch returns to the stored preference with the listener
                // detached, so no new request is made.
                swCalendar.setOnCheckedChangeListener(null);
                setSwitchChecked(swCalendar, UserPrefs.isSyncSystemCalendar());
                swCalendar.setOnCheckedChangeListener(calendarSwitchListener);
            }

            @Override
            public void onGranted() {
                if (syncCalendarOn){
                    // Example: switched on before initData's load returned data; the list is still
                    // null, so loadCourseCalendar(true) fetches and then syncs.
                    if (courseCalendarList != null){
                        LogUtils.debug("测试 执行同步系统日历");
                        startCalendarSync(courseCalendarList);
                    }else {
                        // On a load error the onError handler resets the switch instead of
                        // syncing.
                        loadCourseCalendar(true);
                    }
                }else {
                    LogUtils.debug("测试 执行 取消同步系统日历");
                    // Turning off always sends the cancel request; no course data is needed.
                    cancelCalendarSync();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionHelper, which the calendar permission flow above relies
        // on for its onGranted/onDenied callbacks.
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Sets both the checked state and the text style, so checked and visual style stay paired for
     * the calendar switch.
     */
    private void setSwitchChecked(Switch swSwitch, boolean isSwitchChecked) {
        if (isSwitchChecked){
            swSwitch.setChecked(true);
            swSwitch.setSwitchTextAppearance(this,R.style.s_true);
            LogUtils.debug("测试 设置switch 选中");
        }else {
            swSwitch.setChecked(false);
            swSwitch.setSwitchTextAppearance(this,R.style.s_false);
            LogUtils.debug("测试 设置switch 取消选中");
        }
    }


    /**
     * Shared by both push switch directions; only the message and positive button text differ.
     */
    private void showPushPermissionDialog(String message, String positiveTXT){
        Dialog cancelPushDialog = new CustomAlertDialog.Builder(SettingActivity.this)
                .setMessage(message)
                .setPositiveButton(positiveTXT, (dialog, which) -> onOpenNotificationSettings(dialog, which))
                .setNegativeButton("取消", (dialog, which) -> onCancelPushDialog(dialog, which))
                .create();
        cancelPushDialog.setCancelable(false);
        cancelPushDialog.show();
    }

    private void onOpenNotificationSettings(DialogInterface dialog, int which) {
        IntentUtils.openNotificationSettings(SettingActivity.this);
    }

    private void onCancelPushDialog(DialogInterface dialog, int which) {
        // Cancelling resets the switch to the real system notification state, undoing the user's
        // tap.
        refreshPushSwitch();
    }

    private void refreshPushSwitch(){
        // Reads the system notification permission through the application instance, not a stored
        // preference.
        if (IntentUtils.isNotificationEnabled(ScApplication.getInstance())) {
            swPush.setChecked(true);
            swPush.setSwitchTextAppearance(this, R.style.s_true);
        } else {
            swPush.setChecked(false);
            swPush.setSwitchTextAppearance(this, R.style.s_false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on return from system notification settings, so the switch shows whatever the user
        // changed there.
        refreshPushSwitch();
    }


    @OnClick({R.id.ic_person_info, R.id.ic_psw, R.id.ic_third, R.id.ic_about_us, R.id.ic_agreement, R.id.btnLogout,
            R.id.ic_privacy, R.id.ic_message_manager,R.id.ic_address, R.id.ic_cancel_account})
    public void onViewClicked(View view) {
        // One Bundle is created per click; the address case replaces it with a fresh one.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ic_person_info:
                // Most rows ignore rapid repeat taps via ViewUtils.isFastClick; address,
                // cancel-account, logout and message manager rows have no such guard.
                if (!ViewUtils.isFastClick()) {
                    bundle.putSerializable("user", user);
                    navigateToWithBundle(PersonCentActivity.class, bundle);
                }
                break;
            case R.id.ic_psw:
                if (!ViewUtils.isFastClick()) {
                    navigateTo(ChangePwdActivity.class);
                }
                break;
            case R.id.ic_third:
                if (!ViewUtils.isFastClick()) {
                    navigateTo(ThirdActivity.class);
                }
                break;
            case R.id.ic_about_us:
                if (!ViewUtils.isFastClick()) {
                    navigateTo(AboutUsActivity.class);
                }
                break;
            case R.id.ic_address:
                // AddressActivity.entranceKey set to true tells the address screen it was opened
                // from here.
                bundle = new Bundle();
                bundle.putBoolean(AddressActivity.entranceKey, true);
                navigateToWithBundle(AddressActivity.class, bundle);
                break;
            case R.id.ic_cancel_account:
                navigateTo(LogoutAccountAct.class);
                break;
            case R.id.ic_agreement:
                if (!ViewUtils.isFastClick()) {
                    bundle.putString("title", "用户协议");
                    bundle.putString("url", HideCourseApi.USER_PROTOCOL_URL);
                    navigateToWithBundle(ManualActivity.class, bundle);
                }
                break;
            case R.id.ic_privacy:
                if (!ViewUtils.isFastClick()) {
                    bundle.putString("title", "隐私政策");
                    bundle.putString("url", HideCourseApi.PRIVACY_POLICY_URL);
                    navigateToWithBundle(ManualActivity.class, bundle);
                }
                break;
            // Logout order: toast, login state event, push logout, session clear, home refresh and
            // switch to the home tab, then close this screen.
            case R.id.btnLogout:
                ToastUtils2.showToast("退出登录成功");
                new LoginStateEvent(false, LoginType.LOG_OUT).post();
                // The callback is a no-op, so logout goes on without waiting for the push result.
                PushPresenter.logoutPush(this, entity -> {});
                // Session is cleared before the refresh events so listeners reloading home see the
                // logged-out state.
                UserSession.logout();
                EventBus.getDefault().post(new MessageEvent("refresh", "home"));
                EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));
                // Finishing here returns to the home tab selected by the event above.
                finish();
                break;
            case R.id.ic_message_manager:
                // The message manager screen is opened through its own start helper rather than
                // navigateTo.
                MessageManagerActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seting;
    }

    /**
     * Returns true at the first matching download. Example: a CC_RECORD task with status 12
     * matches (not 400 or 300), while a CC_PLAYBACK task with status 12 does not.
     */
    private boolean hasNonWifiTask() {
        allDownloadTasks.clear();
        // Copies the map values so iteration works over a snapshot.
        ArrayList<DownloaderWrapper> tasks = new ArrayList<>(DownloadManager.getDownloaders().values());
        allDownloadTasks.addAll(tasks);
        // File types other than the four DownloadFileType values checked here never match.
        for (DownloaderWrapper e : allDownloadTasks) {
            if (e.getFileType() == DownloadFileType.CC_PLAYBACK.getValue()) {
                //cc回播
                if (e.getStatus() != 12 && e.getStatus() != 300) {
                    return true;
                }
            } else if (e.getFileType() == DownloadFileType.CC_RECORD.getValue()) {
                if (e.getStatus() != 400 && e.getStatus() != 300) {
                    return true;
                }
            } else if (e.getFileType() == DownloadFileType.QX_PLAYBACK.getValue() || e.getFileType() == DownloadFileType.QX_RECORD.getValue()) {
                if (e.getStatus() != 400 && e.getStatus() != 300) {
                    return true;
                }
            }
        }
        // An empty downloader map also gives false, so switching off then only updates the
        // preference.
        return false;
    }

    /**
     * Uses exactly the same per-type status rules as hasNonWifiTask, so both methods agree on
     * which tasks to pause.
     */
    private void collectNonWifiTasks() {
        nonWifiTasks.clear();
        // Iterates a copy of the map values, so pausing tasks during the later loop does not
        // iterate the manager's live collection.
        ArrayList<DownloaderWrapper> tasks = new ArrayList<>(DownloadManager.getDownloaders().values());
        for (DownloaderWrapper e : tasks) {
            if (e.getFileType() == DownloadFileType.CC_PLAYBACK.getValue()) {
                //cc回播
                if (e.getStatus() != 12 && e.getStatus() != 300) {
                    nonWifiTasks.add(e);
                }
            } else if (e.getFileType() == DownloadFileType.CC_RECORD.getValue()) {
                if (e.getStatus() != 400 && e.getStatus() != 300) {
                    nonWifiTasks.add(e);
                }
            } else if (e.getFileType() == DownloadFileType.QX_PLAYBACK.getValue() || e.getFileType() == DownloadFileType.QX_RECORD.getValue()) {
                if (e.getStatus() != 400 && e.getStatus() != 300) {
                    nonWifiTasks.add(e);
                }
            }
        }
    }
}
