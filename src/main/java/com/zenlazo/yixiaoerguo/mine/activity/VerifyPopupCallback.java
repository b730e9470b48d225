/*
 * Builds and shows the code-verification popup once the user's profile loads. It keeps the
 * activity, layout, ticket type and ticket for the listeners it creates: SendCodeClickListener on
 * the time label and SubmitCodeClickListener on the go button, both given the phone number from
 * the profile. The popup is stored in the activity's popupWindow field so SubmitCodeCallback can
 * dismiss it, and DialogDismissListener undoes the dimming when it closes.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.UserLoader;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.TicketsEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.UserEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

class VerifyPopupCallback implements UserLoader.UserCallback {
    final MyTicketActivity activity;
    final int layoutId;
    final int type;
    final TicketsEntity.ListBean ticket;

    VerifyPopupCallback(MyTicketActivity activity, int layoutId, int type, TicketsEntity.ListBean ticket) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.type = type;
        this.ticket = ticket;
    }

    @Override
    public void onResult(BaseEntity<UserEntity> entity) {
        // With no entity or no user data, no popup appears and the window is not dimmed.
        if (entity == null || entity.getObjectData(UserEntity.class) == null) {
            return;
        }
        final String mobile_true = entity.getObjectData(UserEntity.class).getTel();
        ViewUtils.setBackgroundAlpha(activity, 0.2f);
        View view = LayoutInflater.from(activity).inflate(layoutId, null, false);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        tv_phone.setText("发送至手机：" + mobile_true);
        EditText et_code = view.findViewById(R.id.et_code);
        TextView tv_time = view.findViewById(R.id.tv_time);
        tv_time.setOnClickListener(new SendCodeClickListener(this, mobile_true, tv_time));
        view.findViewById(R.id.btn_go).setOnClickListener(new SubmitCodeClickListener(this, et_code, mobile_true));
        // Assigning to the shared activity field replaces any earlier popup reference, including
        // the hint popup's.
        activity.popupWindow = new PopupWindow(view, ViewUtils.dp2px(302), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        PopupWindow popupWindow = activity.popupWindow;
        int offsetY = -ViewUtils.dp2px(60);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(popupWindow, view, Gravity.CENTER, 0, offsetY);
        activity.popupWindow.setOnDismissListener(new DialogDismissListener(this));
    }

}
