/*
 * A panel that inflates view_stumanager into itself and wires its one button as a toggle: each tap
 * flips a boolean, swaps the button label and reports the new state to an optional listener. All
 * three constructors go through init, so the button is wired however the view is created.
 */
package com.tortavo.qxcclasslivepluginsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.ui.AnimationView;
import com.tortavo.qxcclasslivepluginsdk.R;

public class StuManagerView extends AnimationView {

    private AppCompatButton meishuBtn;
    private boolean isOpenMeishu = false;

    /**
     * Read at click time, so a listener set after construction still gets later taps; while null,
     * taps only change the label.
     */
    private OnStuManagerMeiShuListener onMeishuListener;

    public interface OnStuManagerMeiShuListener{
        void onOpen(boolean isOpen);
    }

    public StuManagerView(Context context) {
        super(context);
        init(context);
    }

    public StuManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StuManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root makes the layout's views children here, which is what
        // lets findViewById find the button.
        LayoutInflater.from(context).inflate(R.layout.view_stumanager, this);
        meishuBtn = findViewById(R.id.open_meishubao);
        initEvent();
    }

    private void initEvent() {
        meishuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The flag flips before the label and callback, so both see the new state: the
                // first tap turns false into true and reports onOpen(true).
                isOpenMeishu = !isOpenMeishu;
                if(isOpenMeishu) {
                    meishuBtn.setText("打开镜像");
                }else{
                    meishuBtn.setText("关闭镜像");
                }
                if(onMeishuListener != null) {
                    onMeishuListener.onOpen(isOpenMeishu);
                }
            }
        });
    }

    public void setOnMeishuListener(OnStuManagerMeiShuListener onMeishuListener){
        this.onMeishuListener = onMeishuListener;
    }

}
