/*
 * Tool button made of an icon and a colour bar; the bar shows a colour type through
 * ColorTypeUtils, and selection marks only the icon.
 */
package com.tortavo.classboardsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.tortavo.classboardsdk.R;
import com.tortavo.classboardsdk.base.view.BaseLayout;
import com.tortavo.classboardsdk.utils.ColorTypeUtils;

public class InputTextViewButton extends BaseLayout {
    private ImageView textIv;
    private View colorView;

    public InputTextViewButton(Context context) {
        super(context);
    }

    public InputTextViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputTextViewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_inputtext_button;
    }

    @Override
    protected void initView() {
        // setColor and setSelected rely on these bindings and do not check for null.
        textIv = (ImageView) bindViewId(R.id.text_tv);
        colorView = bindViewId(R.id.color_view);
        // Colour type 4 stays until a text colour is chosen.
        setColor(4);
    }

    @Override
    protected void initData() {

    }

    /**
     * 设置默认颜色
     */
    public void setColor(int colorDefault) {
        colorView.setBackgroundColor(ColorTypeUtils.typeToColor(colorDefault));
    }

    /**
     * Selection goes only to the icon; without a super call, the layout's own selected state stays
     * unchanged.
     */
    @Override
    public void setSelected(boolean isSelected) {
        textIv.setSelected(isSelected);
    }

}
