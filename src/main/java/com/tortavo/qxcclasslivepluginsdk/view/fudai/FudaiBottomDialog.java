/*
 * A bottom popup for a lucky-bag draw, showing the bag image, description, participant count, a
 * countdown text and a join button. initData fills the views; chatMsg and isOpen then pick the
 * button's style and label in updateFudaiBtn. The button forwards onOpenClick only while isOpen is
 * false, so once the caller sets it true, taps stop reaching the listener. The update and set
 * methods change single fields later, such as the count and the timer text.
 */
package com.tortavo.qxcclasslivepluginsdk.view.fudai;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.image.ImageUtils;
import com.tortavo.classcommonlib.view.base.BaseBottomPopDialog;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.utils.ToolUtils;

public class FudaiBottomDialog extends BaseBottomPopDialog {
    private ImageView fudaiImage;
    private TextView fudaiBtn;
    private TextView fudaiInfo;
    private TextView fudaiUserNum;
    private TextView fudaiTime;
    private String img;
    private String info;
    private String userNum;
    private String chatMsg;
    /**
     * True once the caller reports participation; the button then turns grey and reads "参与成功，等待开奖"
     * ("joined, waiting for the draw").
     */
    private boolean isOpen;


    public FudaiBottomDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_fudai;
    }

    public void initData(String img, String info, String chatMsg, String userNum) {
        // An empty image URL falls back to the bundled fudai drawable.
        if (!StringUtils.isEmpty(img)){
            ImageUtils.loadImage(fudaiImage, img);
        }else {
            ImageUtils.loadImage(fudaiImage, R.drawable.fudai);
        }
        this.chatMsg = chatMsg;
        fudaiInfo.setText(info);
        // For example, "12" shows as "12人已参与" ("12 people have joined").
        fudaiUserNum.setText(userNum + "人已参与");
        // The countdown text stays blank until updateTime or setTimeText fills it.
        fudaiTime.setText("");
        // This must follow the chatMsg assignment above, because the label depends on it.
        updateFudaiBtn();
    }

    @Override
    protected void initView() {
        fudaiImage = (ImageView) bindViewId(R.id.fudai_img);
        fudaiBtn = (TextView) bindViewId(R.id.fudai_btn);
        fudaiInfo = (TextView) bindViewId(R.id.fudai_info);
        fudaiUserNum = (TextView) bindViewId(R.id.fudai_usernum);
        fudaiTime = (TextView) bindViewId(R.id.fudai_time);

        fudaiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!isOpen) {
                    if (onFudaiBottomDialog != null) {
                        onFudaiBottomDialog.onOpenClick();
                    }
                }

            }
        });
    }

    private void updateFudaiBtn() {
        if (isOpen) {
            fudaiBtn.setBackgroundResource(R.drawable.bg_fudai_btn_opened);
            fudaiBtn.setTextColor(Color.parseColor("#A9A9A9"));
            fudaiBtn.setText("参与成功，等待开奖");
        } else {
            fudaiBtn.setBackgroundResource(R.drawable.bg_fudai_btn_open);
            fudaiBtn.setTextColor(Color.parseColor("#ffffff"));
            // With no chat message the label offers one-tap entry; otherwise it asks the user to
            // post a comment to enter.
            if (StringUtils.isEmpty(chatMsg)){
                fudaiBtn.setText("一键参与抽奖");
            }else {
                fudaiBtn.setText("发表评论 参与抽奖");
            }
        }
    }


    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
        updateFudaiBtn();
    }

    public void updateUserNum(int userNum) {
        fudaiUserNum.setText(userNum + "人已参与");
    }

    public void updateTime(int time) {
        // Takes a count of seconds and shows it as formatted by ToolUtils.secToTime.
        fudaiTime.setText(ToolUtils.secToTime(time));
    }


    public void setTimeText(String text) {
        fudaiTime.setText(text);
    }


    private OnFudaiBottomDialog onFudaiBottomDialog;

    public void setOnFudaiBottomDialog(OnFudaiBottomDialog onFudaiBottomDialog) {
        this.onFudaiBottomDialog = onFudaiBottomDialog;
    }

    public interface OnFudaiBottomDialog {
        void onOpenClick();
    }
}
