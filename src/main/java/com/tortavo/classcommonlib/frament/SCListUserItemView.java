/*
 * Compact row showing a teacher's avatar and name, inflated from view_sclistuseritem through
 * BaseRelativeLayout. initView binds the two child views, and setData fills them, loading the
 * image URL into a circular crop with Glide.
 */
package com.tortavo.classcommonlib.frament;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

public class SCListUserItemView extends BaseRelativeLayout {
    /**
     * Both fields are null until initView binds them, and setData dereferences them.
     */
    private AppCompatImageView userHeaderIv;//用户头像
    private AppCompatTextView userNameIv;//老师名称
    @Override
    protected int getLayoutId() {
        return R.layout.view_sclistuseritem;
    }

    @Override
    protected void initView() {
        userHeaderIv = (AppCompatImageView) bindViewId(R.id.user_head);
        userNameIv = (AppCompatTextView) bindViewId(R.id.user_name);
    }
    public void setData(String userHeadUrl,String userName) {
        userNameIv.setText(userName);
        // Glide loads the URL asynchronously into the image view, with a CircleCrop transform
        // applied so the avatar appears round.
        Glide.with(userHeaderIv.getContext()) .load(userHeadUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(userHeaderIv);

    }

    public SCListUserItemView(Context context) {
        super(context);
    }

    public SCListUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SCListUserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * No data setup is needed; content arrives only through setData.
     */
    @Override
    protected void initData() {

    }
}
