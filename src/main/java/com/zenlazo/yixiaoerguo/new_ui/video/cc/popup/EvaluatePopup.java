/*
 * Shows a full-screen rating dialog for one section and submits it as a comment. The user picks a
 * star score and types text, and both are checked before anything is sent. The score, text and
 * section id then go to CommentApi.postComment. The popup is closed by its close icon or from the
 * submit callback, and closing it restores the activity's background alpha to 1.0.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.course.api.CommentApi;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.HashMap;

public class EvaluatePopup {
    PopupWindow popupWindow;


    /**
     * The EditText is made focusable and focused before the keyboard is requested, because the
     * input method manager shows the soft keyboard only for the view that holds focus.
     */
    public static void showKeyboard(Activity context, EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    /**
     * Inflates layoutId, sets up every listener and then shows the popup. The layout must contain
     * rb_evaluate inside a LinearLayout, fl_evaluate, et_evaluate, btn_evaluate and the livemodule
     * iv_close id, or the lookups and casts fail.
     */
    public void showEvaluate(int layoutId, BaseActivity activity,String sectionId) {
        View view = LayoutInflater.from(activity)
                .inflate(layoutId, null, false);
        // The bar's height is taken from the height in pixels of the decoded stars_bright bitmap,
        // so the row is exactly one star tall and its width wraps the stars.
        Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), R.drawable.stars_bright);
        int startHeight = bm.getHeight();
        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rb_evaluate);
        // The cast needs the rating bar's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = startHeight;
        ratingBar.setLayoutParams(layoutParams);
        view.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // popupWindow is read when the click happens, not when the listener is built, so
                // assigning it further down is enough.
                popupWindow.dismiss();
            }
        });
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @Instrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                VdsAgent.onRatingChanged(this, ratingBar, rating, fromUser);
                // Keeps a score the user has touched at one star or more. For example, dragging to
                // 0.5 truncates to 0 and is reset to 1.
                if ((int) ratingBar.getRating() == 0) {
                    ratingBar.setRating(1);
                }
            }
        });
        FrameLayout insertComment = view.findViewById(R.id.fl_evaluate);
        EditText input = view.findViewById(R.id.et_evaluate);
        insertComment.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showKeyboard(activity, input);
            }
        });
        View confirmBtn = view.findViewById(R.id.btn_evaluate);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The score is truncated to whole stars. A bar the user never touched can still
                // read 0, because the listener above only runs on a change.
                int count = (int) ratingBar.getRating();
                if (count == 0) {
                    ToastUtils2.showToast("请选择星级评价");
                    return;
                }
                final String inputString = input.getText().toString();
                // Text is required as well. An empty field stops the submit with a toast, but a
                // field holding only spaces passes this check.
                if (TextUtils.isEmpty(inputString)) {
                    ToastUtils2.showToast("请输入文字评价");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("sectionId", sectionId);
                // score goes into the map as an Integer, while sectionId and content are Strings.
                params.put("score", count);
                params.put("content", inputString);
                // onResult comes only on success, so the popup closes only after a successful
                // submit.
                CommentApi.postComment(activity, params, new CommentApi.CommentCallback() {
                    @Override
                    public void onResult(BaseEntity<Object> entity) {
                        ToastUtils2.showToast("评价成功");
                        popupWindow.dismiss();
                    }
                });
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so that touches outside the focusable popup and the back
        // key can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup resizes when the soft keyboard opens, which keeps the input and the submit
        // button on screen.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        VdsAgent.showAtLocation(popupWindow, view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes a dimming of the activity background that is expected to be applied by
                // the caller.
                ViewUtils.setBackgroundAlpha(activity, 1.0f);
            }
        });

    }
}
