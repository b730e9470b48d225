/*
 * Combines a swatch button with a colour-and-thickness popup. Tapping the button notifies an
 * optional menu listener and toggles the popup, which is placed beside the button on the side with
 * room. Picks made in the popup go to an optional outer ColorSelectListener, and a chosen colour
 * repaints the swatch. setPaintDefaultColor turns a numeric type code into a swatch colour and
 * checks the matching popup button.
 */
package com.tortavo.classcommonlib.menu.text;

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

public class TextColorMenu extends RelativeLayout{

    private TextColorChooseView menuBtn;
    private TextColorShowPop colorShowPop;
    private ColorMenuClickListener colorMenuClickListener;
    private ColorSelectListener colorSelectListener;

    public TextColorMenu(Context context) {
        super(context);
        init(context);
    }

    public TextColorMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextColorMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_textcolormenu, this);
        // One popup is created per menu and reused for every show.
        colorShowPop = new TextColorShowPop(context);
        menuBtn = (TextColorChooseView)findViewById(R.id.menuBtn);
        menuBtn.setSelected(false);
        initListener();
    }

    private void initListener() {
        menuBtn.setColorBtnClickListener(new TextColorChooseView.ColorBtnClickListener() {
            @Override
            public void onColorClick() {
                // The menu listener is told before the popup toggles, on both opening and closing
                // taps.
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
            public void onChoose(int color) {
                // The popup is closed only when an outer listener is set, but the swatch is
                // repainted either way.
                if (colorSelectListener != null) {
                    colorSelectListener.onChoose(color);
                    disColorMenu();
                }
                menuBtn.setSelectColor(color);
            }

            @Override
            public void onThickness(int thickness) {
                if (colorSelectListener != null) {
                    colorSelectListener.onThickness(thickness);
                    disColorMenu();
                }
            }
        });
    }

    private void showPopWindow(){
        // Before layout the button's size is zero, so no popup is shown.
        if((menuBtn.getWidth() * menuBtn.getHeight()) == 0){
            return ;
        }
        int[] location = new int[2];
        this.menuBtn.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int menuBtnWidth = menuBtn.getWidth();
        int menuBtnHeight = menuBtn.getHeight();
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        DensityUtil.getScreenHeight(getContext());
        int popWidth = colorShowPop.getPopWidth();
        int popHeight = colorShowPop.getPopHeight();
        int offsetX = 0, offsetY = 0;
        // The popup is raised from the button's bottom edge by half of (popup height plus button
        // height), which centres it vertically on the button. This lift is capped at the button
        // centre's distance from the screen top.
        int marginY = (popHeight + menuBtnHeight)/2;
        int centerY = y + menuBtnHeight / 2 ;
        if(centerY < marginY){
            marginY = centerY;
        }

        // Example in pixels: a button at x 900, y 300, 100 by 100, on a 1080-wide screen, with a
        // 660 by 390 popup. The centre 950 is past 540, so offsetX is -660. Since 900 is at least
        // 660, offsetY is 245, which puts the popup left of the button with its top at 155.
        if(screenWidth / 2 < x + menuBtnWidth / 2 ){
            //menuBtn 在右半边
            offsetX =  -popWidth;
            // If there is no room on the chosen side, both offsets stay zero and the popup drops
            // straight below the button.
            if( x < Math.abs(offsetX)){
                offsetX = 0;
                offsetY = 0;
            } else {
                offsetY = marginY;
            }
        } else {
            //menuBtn 在左半边
            if(screenWidth - x - menuBtnWidth < popWidth){
                offsetX = 0;
                offsetY = 0;
            }else {
                offsetX = menuBtnWidth;
                offsetY = marginY;
            }
        }

        colorShowPop.showAsDropDown(menuBtn, offsetX, - offsetY);
        VdsAgent.showAsDropDown(colorShowPop, menuBtn, offsetX, - offsetY);
    }

    public void disColorMenu(){
        colorShowPop.dismiss();
    }

    public View getColorMenuBtn(){
        return menuBtn;
    }

    public void setColorMenuClickListener(ColorMenuClickListener colorMenuClickListener) {
        this.colorMenuClickListener = colorMenuClickListener;
    }

    public void setColorSelectListener(ColorSelectListener colorSelectListener) {
        this.colorSelectListener = colorSelectListener;
    }

    /**
     * Codes 1 to 8 give the same values the popup's radio buttons report. Any other value is
     * returned unchanged and used as a colour itself.
     */
    private int typeToColor(int type){
        if(type == 2){
            return Color.parseColor("#FFFFFF");
        }else if(type == 3){
            return Color.parseColor("#FF9B9E");
        }else if(type == 4){
            return Color.parseColor("#FD2C0A");
        }else if(type == 5){
            return Color.parseColor("#FFD400");
        }else if(type == 6){
            return Color.parseColor("#98CD47");
        }else if(type == 7){
            return Color.parseColor("#0097F0");
        }else if(type == 8){
            return Color.parseColor("#8B6DC2");
        }else if(type == 1){
            return Color.parseColor("#000000");
        }else{
            return type;
        }
    }

    /**
     * For codes outside 1 to 8, only the swatch changes (to the raw value), because the popup
     * finds no button to check.
     */
    public void setPaintDefaultColor(int type){
        menuBtn.setSelectColor(typeToColor(type));
        colorShowPop.setPaintDefaultColor(type);
    }

}
