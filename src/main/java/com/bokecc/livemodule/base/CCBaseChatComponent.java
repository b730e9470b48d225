/*
 * Abstract RelativeLayout base for chat views that passes the three standard view constructors to
 * the parent and requires each subclass to take an OnItemContentClickListener for clicks on item
 * content.
 */
package com.bokecc.livemodule.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class CCBaseChatComponent extends RelativeLayout {

    public CCBaseChatComponent(Context context) {
        super(context);
    }

    public CCBaseChatComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCBaseChatComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置 item 点击事件
     *
     * @param listener 监听器
     */
    public abstract void setOnItemContentClickListener(OnItemContentClickListener listener);

}
