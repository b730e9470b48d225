/*
 * Combines the ColorChooseView button with a ColorShowPop popup. Tapping the button notifies
 * ColorMenuClickListener and toggles the popup, which opens beside the button when the screen has
 * room. Color and thickness picks from the popup are passed to the external ColorSelectListener,
 * and the popup is closed only when that listener exists. A color pick also repaints the button's
 * swatch. setPaintDefaultColor takes a numeric color code, resolves it for the swatch, and checks
 * the matching radio button in the popup.
 */
package com.tortavo.classcommonlib.menu.color;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.utils.DensityUtil;

public class ColorMenu extends RelativeLayout {

    private ColorChooseView menuBtn;

    private ColorShowPop colorShowPop;

    private ColorSelectListener colorSelectListener;
    private ColorMenuClickListener colorMenuClickListener;

    public ColorMenu(Context context) {
        super(context);
        init(context);
    }

    public ColorMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_colormenu, this);
        // The popup must exist before initListener, which registers a listener on it.
        colorShowPop = new ColorShowPop(context);
        menuBtn = (ColorChooseView) findViewById(R.id.menuBtn);
        menuBtn.setSelected(false);

        initListener();
    }

    private void initListener() {
        menuBtn.setColorBtnClickListener(new ColorChooseView.ColorBtnClickListener() {
            @Override
            public void onColorClick() {
                if (colorMenuClickListener != null) {
                    colorMenuClickListener.onColorMenuClick();
                }
                // The same button both opens and closes the popup.
                if (colorShowPop.isShowing()) {
                    colorShowPop.dismiss();
                } else {
                    showPopWindow();
                }
            }
        });

        colorShowPop.setColorSelectListener(new ColorSelectListener() {
            @Override
            public void onChoose(int color) {
                if (colorSelectListener != null) {
                    colorSelectListener.onChoose(color);
                    disColorMenu();
                }
                // The swatch is updated even when no external listener is set.
                menuBtn.setSelectColor(color);
            }

            @Override
            public void onThickness(int level) {
                if (colorSelectListener != null) {
                    colorSelectListener.onThickness(level);
                    disColorMenu();
                }
            }
        });
    }

    /**
     * 显示PopupWindow
     * popupwindow显示的上下左右位置
     */
    private void showPopWindow() {
        // A button that has not been laid out has no usable screen position or size, so nothing is
        // shown.
        if (menuBtn.getWidth() * menuBtn.getHeight() == 0) {
            return;
        }
        int[] locaCh = new int[2];
        menuBtn.getLocationOnScreen(locaCh);
        int cx = locaCh[0];
        int cy = locaCh[1];
        int chw = menuBtn.getWidth();
        int chh = menuBtn.getHeight();
        int w = DensityUtil.getScreenWidth(getContext());
        DensityUtil.getScreenHeight(getContext());
        int pw = colorShowPop.getPopWidth();
        int ph = colorShowPop.getPopHeight();
        int xoff = 0;
        int yoff = 0;
        // showAsDropDown places the popup's top at the button's bottom. Lifting it by (ph + chh) /
        // 2 puts the popup's top at buttonCenter - ph/2, which centers it vertically on the
        // button.
        yoff = (ph + chh) / 2;
        // The lift is capped at the button center's distance from the screen top, so the popup's
        // top is not pushed above the screen; with cy 50, chh 100 and ph 260, the lift of 180 is
        // capped at 100.
        yoff = (cy + chh / 2) < yoff ? (cy + chh / 2) : yoff;
        // If the button's center is in the right half of the screen, the popup goes to its left:
        // xoff = -pw makes the popup's right edge meet the button's left edge. With w 1080, cx
        // 900, chw 100 and pw 660, the center is 950 > 540, and since 900 ≥ 660 the popup fits.
        if (cx + chw / 2 > w / 2) {
            xoff = -pw;
            // There is not enough room to the left, so the code falls back to a plain drop-down
            // under the button with no offsets.
            if (cx < Math.abs(xoff)) {
                xoff = 0;
                yoff = 0;
            }
        } else {
            // In the left half, the code checks whether the popup fits to the right of the button,
            // places it there with xoff = chw if so, and otherwise falls back to the plain
            // drop-down.
            if (w - cx - chw < pw) {
                xoff = 0;
                yoff = 0;
            } else {
                xoff = chw;
            }
        }
        colorShowPop.showAsDropDown(menuBtn, xoff, -yoff);
        // Reports the same show call, with the same offsets, to the VdsAgent instrumentation hook.
        VdsAgent.showAsDropDown(colorShowPop, menuBtn, xoff, -yoff);
    }

    /**
     * 转换颜色
     */
    private int typeToColor(int color) {

        // Codes 1 to 8 map to the same colors that ColorShowPop emits, and 4 gives #FD2C0A, the
        // same as the red button. Any other value is returned unchanged, as if it were already a
        // color int.
        if (color == 2) {
            return Color.parseColor("#FFFFFF");
        } else if (color == 3) {
            return Color.parseColor("#FF9B9E");
        } else if (color == 4) {
            return Color.parseColor("#FD2C0A");
        } else if (color == 5) {
            return Color.parseColor("#FFD400");
        } else if (color == 6) {
            return Color.parseColor("#98CD47");
        } else if (color == 7) {
            return Color.parseColor("#0097F0");
        } else if (color == 8) {
            return Color.parseColor("#8B6DC2");
        } else if (color == 1) {
            return Color.parseColor("#000000");
        }
        return color;
    }

    /**
     * Public so the host can close the popup, for example when the user switches tools.
     */
    public void disColorMenu() {
        colorShowPop.dismiss();
    }

    /**
     * Exposes the button view so the host can position or inspect it.
     */
    public View getColorMenuBtn() {
        return menuBtn;
    }

    public void setColorMenuClickListener(ColorMenuClickListener colorMenuClickListener) {
        this.colorMenuClickListener = colorMenuClickListener;
    }

    public void setColorSelectListener(ColorSelectListener colorSelectListener) {
        this.colorSelectListener = colorSelectListener;
    }

    public void setPaintDefaultColor(int color) {
        // The swatch gets the resolved color. The popup gets the raw code, and checking its button
        // triggers onCheckedChanged, which forwards the color through the listener set in
        // initListener.
        menuBtn.setSelectColor(typeToColor(color));
        colorShowPop.setPaintDefaultColor(color);
    }
}
