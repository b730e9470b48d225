/*
 * Combines a color button (ColorChooseView) with a ColorShowPop popup of color and thickness
 * choices, toggling the popup on each button tap and placing it beside the button. Choices from
 * the popup go to the external ColorSelectListener; with a listener set, the popup is then closed,
 * and a chosen color also updates the button's swatch to that color without its alpha.
 * setPaintDefaultColor takes a numeric type code and drives both the swatch and the popup's
 * checked radio button. The listener setters may be called any time after construction, since the
 * callbacks read the fields only when they fire.
 */
package com.tortavo.classcommonlib.menu.brush;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.menu.color.ColorMenuClickListener;
import com.tortavo.classcommonlib.menu.color.ColorSelectListener;
import com.tortavo.classcommonlib.utils.DensityUtil;

/**
 * 主菜单中的颜色选择按钮，子类工具条点击颜色按钮显示颜色和粗细选择，类似弹出菜单
 */
public class BrushButton extends RelativeLayout {
    private ColorChooseView menuBtn;//一个按钮，当前使用的颜色
    private ColorShowPop colorShowPop;//颜色和粗细弹出框

    private ColorMenuClickListener colorMenuClickListener;//图形颜色菜单点击的回调监听
    private ColorSelectListener colorSelectListener;//图形颜色选择的回调监听

    public BrushButton(Context context) {
        super(context);
        init(context);
    }

    public BrushButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrushButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //返回去掉透明度的颜色
    private int getNoAlphaColor(int color) {
        // Maps each of the eight translucent colors that ColorShowPop emits (alpha 0x4D) to the
        // same RGB with full alpha, e.g. #4DFF9B9E becomes #FF9B9E; any other value, including an
        // already opaque color, falls back to opaque black.
        if (color == Color.parseColor("#4DFFFFFF")) {
            return Color.parseColor("#FFFFFF");
        } else if (color == Color.parseColor("#4DFF9B9E")) {
            return Color.parseColor("#FF9B9E");
        } else if (color == Color.parseColor("#4DFD2C0A")) {
            return Color.parseColor("#FD2C0A");
        } else if (color == Color.parseColor("#4DFFD400")) {
            return Color.parseColor("#FFD400");
        } else if (color == Color.parseColor("#4D98CD47")) {
            return Color.parseColor("#98CD47");
        } else if (color == Color.parseColor("#4D0097F0")) {
            return Color.parseColor("#0097F0");
        } else if (color == Color.parseColor("#4D8B6DC2")) {
            return Color.parseColor("#8B6DC2");
        } else if (color == Color.parseColor("#4D000000")) {
            return Color.parseColor("#000000");
        } else {
            return Color.parseColor("#000000");
        }

    }

    /**
     * The popup is created before initListener runs, because initListener wires callbacks on both
     * the button and the popup.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_brushcolormenu, this);
        colorShowPop = new ColorShowPop(context);

        menuBtn = (ColorChooseView) findViewById(R.id.brushMenuBtn);
        menuBtn.setSelected(false);
        initListener();
    }

    private void initListener() {
        // Each tap first notifies colorMenuClickListener, then toggles: a showing popup is
        // dismissed, otherwise showPopWindow places and opens it.
        menuBtn.setColorBtnClickListener(new ColorChooseView.ColorBtnClickListener() {
            @Override
            public void onColorClick() {
                if (colorMenuClickListener != null) {
                    colorMenuClickListener.onColorMenuClick();
                }
                if (colorShowPop.isShowing()) {
                    colorShowPop.dismiss();
                } else {
                    showPopWindow();
                }
            }
        });

        colorShowPop.setColorSelectListener(new ColorSelectListener() {

            @Override
            public void onChoose(int type) {
                if (colorSelectListener != null) {
                    colorSelectListener.onChoose(type);
                    disColorMenu();
                }
                // Strips the 0x4D alpha so the swatch shows the opaque version of the chosen
                // color.
                menuBtn.setSelectColor(BrushButton.this.getNoAlphaColor(type));
            }

            @Override
            public void onThickness(int type) {
                // Thickness indices 0-3 pass through unchanged; with no listener nothing happens
                // and the popup stays open.
                if (colorSelectListener == null) {
                    return;
                } else {
                    colorSelectListener.onThickness(type);
                    disColorMenu();
                }
            }
        });

    }

    private int typeToColor(int type) {
        // Converts a type code 1-8 into an opaque swatch color, e.g. 3 gives #FF9B9E; any other
        // value is returned unchanged.
        int color = type;

        if (type == 2) {
            color = Color.parseColor("#FFFFFF");
        } else if (type == 3) {
            color = Color.parseColor("#FF9B9E");
        } else if (type == 4) {
            color = Color.parseColor("#FD2C0A");
        } else if (type == 5) {
            color = Color.parseColor("#FFD400");
        } else if (type == 6) {
            color = Color.parseColor("#98CD47");
        } else if (type == 7) {
            color = Color.parseColor("#0097F0");
        } else if (type == 8) {
            color = Color.parseColor("#8B6DC2");
        } else if (type == 1) {
            color = Color.parseColor("#000000");
        }

        return color;
    }

    //显示弹出颜色窗口，并判断窗口的位置
    private void showPopWindow() {
        // Before the button has been laid out its area is zero and its screen location
        // meaningless, so the popup is not shown at all.
        if (menuBtn.getWidth() * menuBtn.getHeight() == 0) {
            return;
        }
        int[] locate = new int[2];
        menuBtn.getLocationOnScreen(locate);
        int xpos = locate[0];
        int ypos = locate[1];

        int btnWidth = menuBtn.getWidth();
        int btnHeight = menuBtn.getHeight();
        // 获取屏幕的宽和高
        int screenW = DensityUtil.getScreenWidth(getContext());
        DensityUtil.getScreenHeight(getContext());


        int xoff = 0, yoff = 0;

        int pw = colorShowPop.getPopWidth();
        // The negative y offset raises the popup from the button's bottom edge by half the summed
        // heights, centering it on the button: popup height 300 and button height 100 give yoff
        // 200, so the popup top is requested at ypos + 100 - 200.
        yoff = (colorShowPop.getPopHeight() + btnHeight) / 2;
        int top = ypos + btnHeight / 2;
        // Clamp: a button at ypos 40 with height 100 gives top 90 < 200, so yoff becomes 90 and
        // the popup top is requested at screen y 50 (btnHeight/2) rather than above the screen.
        if (top < yoff)
            yoff = top;
        if (screenW / 2 < btnWidth / 2 + xpos) {//按钮在屏幕右半边时显示在左边，否则显示在右边

            // Example: screen 1080 wide, button at x 900 and 100 wide: its center 950 is past 540,
            // so the popup goes to the left with xoff = -pw.
            xoff = -pw;
            // When the space left of the button is narrower than the popup, both offsets reset to
            // 0 and the popup drops straight below the button.
            if (xpos < Math.abs(xoff)) {
                xoff = 0;
                yoff = 0;
            }
        } else {
            // Same fallback on the right, where the free space is screenW - xpos - btnWidth;
            // otherwise xoff = btnWidth starts the popup at the button's right edge.
            if (screenW - xpos - btnWidth < pw) {
                xoff = 0;
                yoff = 0;
            } else {
                xoff = btnWidth;
            }
        }

        colorShowPop.showAsDropDown(menuBtn, xoff, -yoff);
        VdsAgent.showAsDropDown(colorShowPop, menuBtn, xoff, -yoff);
    }

    public void disColorMenu() {
        colorShowPop.dismiss();
    }

    /**
     * 显示当前选中的颜色
     */
    public void setPaintDefaultColor(int color) {
        // Here color is a type code 1-8: the swatch gets the opaque color from typeToColor and the
        // popup checks the matching radio button; an unknown code leaves the popup unchanged and
        // paints the swatch with the raw value.
        menuBtn.setSelectColor(typeToColor(color));
        colorShowPop.setPaintDefaultColor(color);
    }

    public View getColorMenuBtn() {
        return menuBtn;
    }

    public void setColorMenuClickListener(ColorMenuClickListener colorMenuClickListener) {
        this.colorMenuClickListener = colorMenuClickListener;
    }

    public void setColorSelectListener(ColorSelectListener colorSelectListener) {
        this.colorSelectListener = colorSelectListener;
    }
}
