/*
 * Shows a popup with a radio group of eight colors and four brush-thickness buttons, and reports
 * picks through ColorSelectListener. The constructor inflates the layout and makes the popup wrap
 * its content, focusable and dismissible by outside touches. It then wires the color group and the
 * thickness buttons and selects thickness 0. Width and height start as 220×130 dp estimates and
 * are replaced by measured sizes from ViewSizeChangeObserver; ColorMenu reads them to place the
 * popup. The checked radio id is turned into a fixed color in onCheckedChanged, while
 * getBtnByColor maps codes 1 to 8 back to those buttons.
 */
package com.tortavo.classcommonlib.menu.color;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.menu.MyRadioGroup;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色选择菜单
 */
public class ColorShowPop extends PopupWindow {

    private List<ThickNessButton> thickNessButtonList;
    /**
     * Each button's index in thickNessButtonList is the thickness level passed to onThickness.
     */
    private ThickNessButton thickNessButton1, thickNessButton2, thickNessButton3, thickNessButton4;

    /**
     * Read by ColorMenu through the getters to compute the show offsets.
     */
    private int popWidth;
    private int popHeight;

    private Context context;
    private ColorSelectListener colorSelectListener;
    private MyRadioGroup colorBtnLayout;

    public ColorShowPop(Context context) {
        super();
        this.context = context;
        initPopuptWindow();
    }

    private void initPopuptWindow() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_colorpop, null);
        setContentView(rootView);

        // Estimates used until the observer reports the real size of the content.
        popWidth = DensityUtil.dp2px(context, 220);
        popHeight = DensityUtil.dp2px(context, 130);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow可触摸点击外部
        setOutsideTouchable(true);
        // A fully transparent background, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // Focusable, so the popup receives input while it is open.
        setFocusable(true);
        initView(rootView);

        thickNessButton1 = (ThickNessButton) rootView.findViewById(R.id.thickness1);
        thickNessButton2 = (ThickNessButton) rootView.findViewById(R.id.thickness2);
        thickNessButton3 = (ThickNessButton) rootView.findViewById(R.id.thickness3);
        thickNessButton4 = (ThickNessButton) rootView.findViewById(R.id.thickness4);

        thickNessButton1.setThicknessImg(R.drawable.thickness1);
        thickNessButton2.setThicknessImg(R.drawable.thickness2);
        thickNessButton3.setThicknessImg(R.drawable.thickness3);
        thickNessButton4.setThicknessImg(R.drawable.thickness4);

        thickNessButtonList = new ArrayList<>();
        thickNessButtonList.add(thickNessButton1);
        thickNessButtonList.add(thickNessButton2);
        thickNessButtonList.add(thickNessButton3);
        thickNessButtonList.add(thickNessButton4);
        // The four click handlers pass levels 0 to 3, matching the list order.
        thickNessButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                selectThickness(0);
            }
        });
        thickNessButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                selectThickness(1);
            }
        });
        thickNessButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                selectThickness(2);
            }
        });
        thickNessButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                selectThickness(3);
            }
        });

        // The listener is still null during construction, so this default highlights the first
        // button without calling onThickness.
        selectThickness(0);

        // Replaces the estimates whenever the content size changes, so later placements use the
        // measured size.
        ViewSizeChangeObserver.getInstance().listener(rootView, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int width, int height) {
                popWidth = width;
                popHeight = height;
            }
        });
    }

    private void initView(View rootView) {
        colorBtnLayout = (MyRadioGroup) rootView
                .findViewById(R.id.colorBtnLayout);
        // This fires for clicks on the group itself, not on its radio buttons, and closes the
        // popup.
        colorBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        colorBtnLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // With no listener set, color changes are dropped and not queued.
                if (colorSelectListener == null) {
                    return;
                }
                // An id that matches none of the eight buttons, such as the value reported when
                // the group is cleared, sends no callback.
                if (checkedId == R.id.btncolor_white) {
                    colorSelectListener.onChoose(Color.parseColor("#FFFFFF"));// 白
                } else if (checkedId == R.id.btncolor_pink) {
                    colorSelectListener.onChoose(Color.parseColor("#FF9B9E"));// 粉
                } else if (checkedId == R.id.btncolor_red) {
                    colorSelectListener.onChoose(Color.parseColor("#FD2C0A"));// 红
                } else if (checkedId == R.id.btncolor_yellow) {
                    colorSelectListener.onChoose(Color.parseColor("#FFD400"));// 黄
                } else if (checkedId == R.id.btncolor_green) {
                    colorSelectListener.onChoose(Color.parseColor("#98CD47"));// 绿
                } else if (checkedId == R.id.btncolor_blue) {
                    colorSelectListener.onChoose(Color.parseColor("#0097F0"));// 蓝
                } else if (checkedId == R.id.btncolor_violet) {
                    colorSelectListener.onChoose(Color.parseColor("#8B6DC2"));// 紫
                } else if (checkedId == R.id.btncolor_black) {
                    colorSelectListener.onChoose(Color.parseColor("#000000"));// 黑
                }
            }
        });
    }

    private void selectThickness(int position) {
        // Exactly one button in the list ends up highlighted, namely the one at the given
        // position.
        for (int i = 0 ; i < thickNessButtonList.size(); i ++){
            ThickNessButton thickNessButton = thickNessButtonList.get(i);
            if(position == i){
                thickNessButton.select(true);
            }else{
                thickNessButton.select(false);
            }

        }
        // Reports levels 0 to 3 once a listener is present.
        if(colorSelectListener!= null){
            colorSelectListener.onThickness(position);
        }
    }

    /**
     * Codes 1 to 8 return the matching radio button, e.g. 4 returns red, and any other code
     * returns null.
     */
    public RadioButton getBtnByColor(int color) {
        if (color == 2) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_white);// 白
        } else if (color == 3) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_pink);// 粉
        } else if (color == 4) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_red);// 红
        } else if (color == 5) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_yellow);// 黄
        } else if (color == 6) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_green);// 绿
        } else if (color == 7) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_blue);// 蓝
        } else if (color == 8) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_violet);// 紫
        } else if (color == 1) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_black);// 黑
        }
        return null;
    }

    public int getPopHeight() {
        return popHeight;
    }

    public int getPopWidth() {
        return popWidth;
    }

    public void setColorSelectListener(ColorSelectListener colorSelectListener) {
        this.colorSelectListener = colorSelectListener;
    }

    /**
     * Checking a button fires the group's onCheckedChanged, which reports the color.
     * setChecked(true) on a button that is already checked changes nothing and sends no callback.
     */
    public void setPaintDefaultColor(int color) {
        RadioButton button = getBtnByColor(color);
        if (button != null) {
            button.setChecked(true);
        }
    }

}
