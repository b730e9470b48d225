/*
 * A small dialog showing the current user's own draw result: win or lose text, the bag image, a
 * close button and a tappable text. Tapping that text only calls onUserListClick on the listener
 * and leaves the dialog open. The result is written from the constructor after super(context), so
 * it relies on initView having bound the views by then.
 */
package com.tortavo.qxcclasslivepluginsdk.view.fudai;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.image.ImageUtils;
import com.tortavo.classcommonlib.view.base.BaseParentDialog;
import com.tortavo.qxcclasslivepluginsdk.R;

//福袋结果
public class FudaiSelfResultDialog extends BaseParentDialog {
    private TextView fudai_result;
    private View fudai_close;
    private ImageView fudaiImage;
    private TextView userNameListTv;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_fudai_selfresult;
    }

    @Override
    protected void initView() {
        fudai_result = (TextView) bindViewId(R.id.fudai_result);
        fudaiImage = (ImageView) bindViewId(R.id.fudai_image);
        userNameListTv = (TextView) bindViewId(R.id.fudai_usernamelist);
        fudai_close = bindViewId(R.id.fudai_close);
        // The listener is read at tap time, so it can be set after the constructor has already
        // shown the result.
        userNameListTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onFudaiSelfResultDialog != null) {
                    onFudaiSelfResultDialog.onUserListClick();
                }
            }
        });
        fudai_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hide();
            }
        });
        // The dialog is 200 by 250 dp and cannot be dismissed by touching outside it.
        dialog.setCanceledOnTouchOutside(false);
        setWidthAndHeight(DensityUtil.dp2px(mContext, 200), DensityUtil.dp2px(mContext, 250));
    }


    public FudaiSelfResultDialog(Context context, boolean isWin, String userNameList, String img) {
        super(context);
        showResult(isWin, userNameList, img);
    }

    private void showResult(boolean isWin, String userNameList, String img) {
        // "恭喜您，已中奖" means "congratulations, you won"; "很遗憾，未中奖" means "sorry, you did not win".
        String result = isWin ? "恭喜您，已中奖" : "很遗憾，未中奖";
        fudai_result.setText(result);
        // An empty image URL falls back to the bundled fudai drawable.
        if (!StringUtils.isEmpty(img)){
            ImageUtils.loadImage(fudaiImage, img);
        }else {
            ImageUtils.loadImage(fudaiImage, R.drawable.fudai);
        }
    }


    private OnFudaiSelfResultDialog onFudaiSelfResultDialog;

    public void setOnFudaiSelfResultDialog(OnFudaiSelfResultDialog onFudaiSelfResultDialog) {
        this.onFudaiSelfResultDialog = onFudaiSelfResultDialog;
    }

    public interface OnFudaiSelfResultDialog {
        void onUserListClick();
    }
}
