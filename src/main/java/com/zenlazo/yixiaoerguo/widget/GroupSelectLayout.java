/*
 * Inflates a layout with two ViewStubs and lets the caller reveal either a QQ group panel or a
 * WeChat group panel. Each panel's click handler uses AppInstallChecker to check that the target
 * app is installed. When it is not, the message is shown through one shared dialog builder. For
 * QQ, an installed app leads to saving the course and group ids through SaveQqNumberPresenter.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.SaveQqNumberPresenter;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.utils.AppInstallChecker;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import java.util.HashMap;

/**
 * 选择哪个交流群 layout
 */

public class GroupSelectLayout extends RelativeLayout {
    
    private Context hostContext;
    private ViewStub qqStub;//QQ群Stub
    private ViewStub wechatStub;//微信群Stub
    private TextView qqNumberView;//QQ群号
    private TextView joinButton;//加入按钮
    private ImageView qrCodeView;//微信群二维码
    private TextView addAttentionView;//加入关注
    /**
     * One builder serves both panels; each click sets its own message before create, so the dialog
     * shows the message from the latest click.
     */
    private CustomAlertDialog.Builder dialogHelper;//提示用户错误的dialog
    
    public GroupSelectLayout(Context context) {
        super(context);
        hostContext = context;
        initViews();
    }
    
    public GroupSelectLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        initViews();
    }
    
    private void initViews() {
        LayoutInflater.from(hostContext).inflate(R.layout.layout_group_select, this, true);
        qqStub = findViewById(R.id.vs_qq);
        wechatStub = findViewById(R.id.vs_wechat);
        dialogHelper = new CustomAlertDialog.Builder(hostContext);
        dialogHelper.setPositiveButton("我知道了", null);
    }
    
    //显示QQ群码
    public void showQqGroup(final String courseId, final GroupEntity.ListBean groupInfo) {
        // The QQ panel is shown only when the group info has a non-empty key, which the install
        // check uses; otherwise a toast appears and the stub stays uninflated.
        if (groupInfo!=null&& !TextUtils.isEmpty(groupInfo.getKey())){
            // A ViewStub removes itself from the hierarchy when inflated and can be inflated only
            // once, so each show method may run at most once per layout.
            qqStub.inflate();
            qqNumberView = findViewById(R.id.tv_qq);
            // Concatenating with "" turns the value into text before it is passed to setText.
            qqNumberView.setText(groupInfo.getNumber()+"");
            joinButton = findViewById(R.id.tv_into_group);
            joinButton.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!AppInstallChecker.isQqInstalled(hostContext, groupInfo.getKey())) {
                        dialogHelper.setMessage("当前用户没有安装QQ应用或安装的版本过低,请先下载安装或更新该程序");
                        Dialog dialog = dialogHelper.create();
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                    } else {
                        //保存QQ群号
                        HashMap params = new HashMap<>();
                        params.put("courseId", courseId);
                        params.put("qqId", groupInfo.getId());
                        // The context must be a BaseActivity, because the presenter call casts it;
                        // the request sends courseId and the group's id under qqId.
                        SaveQqNumberPresenter.saveQqNumber((BaseActivity) hostContext, params);
                    }
                }
            });
        }else{
            ToastUtils2.show("QQKEY不能为空");
        }
    }
    
    //显示微信群二维码
    public void showWechatGroup(String codeUrl,final String wechatId) {
        wechatStub.inflate();
        qrCodeView = findViewById(R.id.iv_code);
        ImageLoader.load(codeUrl,qrCodeView);
        addAttentionView = findViewById(R.id.tv_add_attention);
        String desc = "示例书院                    |    复制";
        SpannableString spannableString = new SpannableString(desc);
        // Colours only the last two characters, "复制", from length - 2 to length;
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start would take the colour
        // too.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffff8135")), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        addAttentionView.setText(spannableString);
        addAttentionView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The install check receives the WeChat id passed to showWechatGroup.
                if (!AppInstallChecker.isWechatInstalled(hostContext,wechatId)) {
                    dialogHelper.setMessage("当前用户没有安装微信应用，请先下载安装该程序");
                    Dialog dialog = dialogHelper.create();
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }
            }
        });
    }
}
