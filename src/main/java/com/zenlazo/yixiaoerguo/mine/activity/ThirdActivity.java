/*
 * Lists the user's linked third-party social accounts and lets them unlink one. Tapping a row
 * opens a confirmation popup. Confirming sends the unbind request, then drops the local
 * authorization for that platform through UMShareAPI and reloads the list. socialUsers is shared:
 * both load callbacks fill it, and onItemClick indexes into it with the adapter's row position, so
 * it must hold the same rows the adapter shows.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.SocialUserLoader;
import com.zenlazo.yixiaoerguo.api.presenter.ThirdPartyUnbindRequests;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.adapter.MyThirdAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.SocialUserEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class ThirdActivity extends BaseActivity implements MyThirdAdapter.OnItemClickListener, CancelAdapt {
    @BindView(R.id.rc_third)
    RecyclerView rcListen;
    private MyThirdAdapter thirdAdapter;
    private List<SocialUserEntity> socialUsers;
    private PopupWindow unbindPopup;

    /**
     * A null result is ignored, so the adapter keeps showing its previous rows.
     */
    private void refreshAdapter(List<SocialUserEntity> userEntities) {
        if (userEntities != null) {
            thirdAdapter.refreshData(userEntities);
        }
    }

    /**
     * Builds and shows a centered, focusable confirmation popup inflated from resource. type and
     * id are captured for use by the confirm button.
     */
    public void showUnbindDialog(int resource, String type, String id) {
        // 设置背景颜色变暗
        ViewUtils.setBackgroundAlpha(ThirdActivity.this, 0.2f);
        // Inflated with no parent, because the popup window supplies the container.
        View contentView = LayoutInflater.from(this).inflate(resource, null, false);
        contentView.findViewById(R.id.tv_unbind).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // unbindPopup is assigned further down, before the popup is shown, so it is set by
                // the time either button can be tapped.
                unbindPopup.dismiss();
                ThirdPartyUnbindRequests.unbindThirdParty(ThirdActivity.this, id, new ThirdPartyUnbindRequests.UnbindCallback() {
                    @Override
                    public void onResult(BaseEntity<Object> responseBean) {
                        // The account list is refreshed only when a type string is present. The
                        // request result itself is not checked before going ahead.
                        if (!TextUtils.isEmpty(type)) {
                            SHARE_MEDIA thirdPartType = null;
                            // Maps the server's type strings onto share platforms. Any other value
                            // leaves thirdPartType null.
                            switch (type) {
                                case "WECHAT":
                                    thirdPartType = SHARE_MEDIA.WEIXIN;
                                    break;
                                case "WEIBO":
                                    thirdPartType = SHARE_MEDIA.SINA;
                                    break;
                                case "QQ":
                                    thirdPartType = SHARE_MEDIA.QQ;
                                    break;
                            }
                            // Clears the platform's stored authorization on the device, so a later
                            // login has to authorize again.
                            UMShareAPI.get(ThirdActivity.this).deleteOauth(ThirdActivity.this, thirdPartType, null);
                            // Reloads the accounts from the server, so the list reflects the
                            // unbind.
                            SocialUserLoader.loadSocialUser(ThirdActivity.this, new SocialUserLoader.SocialUserCallback() {
                                @Override
                                public void onResult(BaseEntity<SocialUserEntity> response) {
                                    if (response != null && response.getArrayData(SocialUserEntity.class) != null) {
                                        socialUsers = response.getArrayData(SocialUserEntity.class);
                                        refreshAdapter(socialUsers);
                                    }
                                }
                            });
                        }

                    }
                });

            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                unbindPopup.dismiss();
            }
        });
        // The popup is 302dp wide, as tall as its content, and focusable because of the last
        // argument.
        unbindPopup = new PopupWindow(contentView, ViewUtils.dp2px(302f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A negative offset raises the popup 60dp above the exact center.
        int offsetY = -ViewUtils.dp2px(60f);
        unbindPopup.showAtLocation(contentView, Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(unbindPopup, contentView, Gravity.CENTER, 0, offsetY);
        // Restores the 0.2 dimming set at the top when the popup closes, whether by either button
        // or by touching outside it.
        unbindPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 隐藏弹窗的时候，设置背景颜色恢复
                ViewUtils.setBackgroundAlpha(ThirdActivity.this, 1f);
            }
        });
    }

    @Override
    protected void onViewsBound() {
        setTitleText("第三方账号解绑");
    }

    @Override
    protected void initData() {
        SocialUserLoader.loadSocialUser(this, new SocialUserLoader.SocialUserCallback() {
            @Override
            public void onResult(BaseEntity<SocialUserEntity> response) {
                if (response != null && response.getArrayData(SocialUserEntity.class) != null) {
                    socialUsers = response.getArrayData(SocialUserEntity.class);
                    refreshAdapter(socialUsers);
                }
            }
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcListen.setLayoutManager(layoutManager);
        thirdAdapter = new MyThirdAdapter(this);
        // The activity is its own row click listener, and the clicks come back through
        // onItemClick.
        thirdAdapter.setItemClickListener(this);
        rcListen.setAdapter(thirdAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third;
    }

    @Override
    public void onItemClick(int pos) {
        // Rapid repeat taps are dropped, so a double tap cannot stack two popups.
        if (ViewUtils.isFastClick()) return;
        // pos is the adapter row index, which lines up with socialUsers because both come from the
        // same loaded list.
        if (socialUsers.get(pos) != null) {
            showUnbindDialog(R.layout.view_hint_unbind, socialUsers.get(pos).getType(), socialUsers.get(pos).getId());
        }
    }

}
