/*
 * Collects a star rating and a text review for one course section and hands them to a listener as
 * a map. The constructor inflates the layout and lets the popup move with the soft keyboard around
 * the scroll view. It also turns off dismissal by touching outside, so the close icon and a
 * successful submit are the only ways out. initViews, run from onViewCreated, sizes the rating
 * bar, keeps it at one star or more once it changes, and checks the input on submit.
 */
package com.zenlazo.yixiaoerguo.new_pop.course_evaluate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.KeyboardUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import java.util.HashMap;

import razerdp.basepopup.BasePopupWindow;

public class CourseEvaluatePopup extends BasePopupWindow {
    /**
     * Sent unchanged as the "sectionId" entry of the submitted map.
     */
    private String sectionId = "";
    private CourseEvaluateListener listener;
    /**
     * Passed to setAdjustInputMode together with the scroll view id in the constructor.
     */
    public int softInputMode = 589824;

    public CourseEvaluatePopup(Context context, String sectionId) {
        super(context);
        this.sectionId = sectionId;
        setContentView(R.layout.popup_course_evaluate);
        setAdjustInputMethod(true);
        setAdjustInputMode(R.id.scrollViewEvaluatePopup, softInputMode);
        setOutSideDismiss(false);
    }

    private void initViews(View anchor) {
        //管理宽高比
        Bitmap star = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.stars_bright);
        int starHeight = star.getHeight();
        RatingBar ratingBar = anchor.findViewById(R.id.rb_evaluate);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = starHeight;
        ratingBar.setLayoutParams(layoutParams);
        // Any change that would leave less than one whole star, e.g. 0.5 truncating to 0, is
        // pushed back to 1; setRating then triggers this listener again with 1, which stops there.
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            int starCount = (int) bar.getRating();
            if (starCount == 0) bar.setRating(1);
        });
        FrameLayout fl_edit = anchor.findViewById(R.id.fl_evaluate);
        EditText editText = anchor.findViewById(R.id.et_evaluate);
        fl_edit.setOnClickListener(v -> KeyboardUtils.showSoftInput(getContext(), editText));
        anchor.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(getContext(), editText);
            dismiss();
        });
        // Checks the star count first and then the text, showing a toast and returning on the
        // first check that fails; only after both pass is the map built with sectionId, score as a
        // whole-star int, and content.
        anchor.findViewById(R.id.btn_evaluate).setOnClickListener(v -> {
            int starCount = (int) ratingBar.getRating();
            if (starCount == 0) {
                ToastUtils2.showToast("请选择星级评价");
                return;
            }
            String content = editText.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils2.showToast("请输入文字评价");
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("sectionId", sectionId);
            params.put("score", starCount);
            params.put("content", content);
            // The keyboard is hidden and the popup dismissed only after a listener has taken the
            // map; with no listener, tapping submit leaves the popup open.
            if (null != listener) {
                listener.onEvaluateSubmit(params);
                KeyboardUtils.hideSoftInput(getContext(), editText);
                dismiss();
            }
        });
    }


    @Override
    public void onViewCreated(@NonNull View anchor) {
        initViews(anchor);
    }

    public void setListener(CourseEvaluateListener listener) {
        this.listener = listener;
    }
}
