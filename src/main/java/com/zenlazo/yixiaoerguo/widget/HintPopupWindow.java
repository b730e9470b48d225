/*
 * Shows a full-width bottom menu popup with a top item, an optional delete item and a cancel item.
 * The constructor inflates the layout, sets delete's visibility from the gone flag and wires the
 * clicks. Cancel dismisses the popup. Top and delete report positions 0 and 1 to the listener
 * without dismissing. A touch released above the pop_layout view also dismisses the popup.
 */
package com.zenlazo.yixiaoerguo.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;

public class HintPopupWindow extends PopupWindow {

    private View contentView;
    private TextView tvTop;
    private TextView tvDelete;
    private TextView tvCancel;

    public HintPopupWindow(Activity context, boolean gone,OnHintClickListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.view_hint_top, null);

        tvTop = contentView.findViewById(R.id.tv_top);
        tvDelete = contentView.findViewById(R.id.tv_delet);
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        // gone=true makes delete visible. gone=false hides it, so only position 0 can then be
        // reported.
        if(gone){
            tvDelete.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvDelete, View.VISIBLE);
        }else {
            tvDelete.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvDelete, View.GONE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener!=null){
                    // The popup stays open here; the listener must dismiss it if needed. With a
                    // null listener these items do nothing.
                    listener.onHintAction(0);
                }
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(listener!=null){
                    listener.onHintAction(1);
                }
            }
        });

        // 设置弹窗内容布局
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take input focus, so the back key goes to it rather than
        // to the activity.
        this.setFocusable(true);
        //设置弹窗动画
        this.setAnimationStyle(R.style.AnimBottom);
        //设置白色背景
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#FFFFFF"));
        this.setBackgroundDrawable(dw);
        // Returning true consumes every touch on the content view. Only an ACTION_UP whose y, in
        // content-view coordinates, lies above pop_layout's top closes the popup.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //根据R.id.pop_layout获取菜单顶部位置，点击其上方时关闭弹窗
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) dismiss();
                }
                return true;
            }
        });
    }

    /**
     * Position 0 is the top item and position 1 is delete.
     */
    public interface OnHintClickListener{
        void onHintAction(int  position);
    }

    // 设置顶部选项文字
    public void setTopText(String sends) {
        // Changes only the top item's label; clicking it still reports position 0.
        tvTop.setText(sends);
    }
}
