/*
 * A window-mode panel with two buttons that inflates view_wbmanager and forwards each tap, with no
 * arguments, to one OnManagerViewListener. The document-manager button and the
 * switch-to-whiteboard button each map to one callback. Each constructor calls init, so the
 * buttons are bound and wired as soon as the view exists.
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

/**
 * 窗口化文档管理器
 */
public class WBManagerView extends AnimationView {

    private AppCompatButton docManagerButton;
    private AppCompatButton switchToWbButton;
    private boolean chatEnable = true;

    public WBManagerView(Context context) {
        super(context);
        init(context);
    }
    private void init(Context context){
        // Passing this as the root attaches the layout to this view, so the findViewById lookups
        // below find the two buttons.
        LayoutInflater.from(context).inflate(R.layout.view_wbmanager,this);
        docManagerButton=findViewById(R.id.doc_manager_btn);
        switchToWbButton=findViewById(R.id.switch_to_wb_btn);
        initEvent();
    }

    private void initEvent(){
        docManagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Both handlers call the listener without a null check, so
                // setOnManagerViewListener must run before any tap.
                onManagerViewListener.onDocManagerButtonClick();
            }
        });
        switchToWbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onManagerViewListener.onSwitchToWbButtonClick();
            }
        });
    }


    public WBManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WBManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only one listener is held, and a later setter call replaces it for both buttons.
     */
    private OnManagerViewListener onManagerViewListener;

    public void setOnManagerViewListener(OnManagerViewListener onManagerViewListener) {
        this.onManagerViewListener = onManagerViewListener;
    }

    public interface OnManagerViewListener{
        /**
         * 文档管理器
         */
        void onDocManagerButtonClick();

        /**
         * 切换到白板
         */
        void onSwitchToWbButtonClick();

    }
}
