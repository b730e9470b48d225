/*
 * Popup holding a radio group of eight colors and four thickness buttons; color checks and
 * thickness taps go to a ColorSelectListener, colors as ARGB ints with alpha 0x4D and thickness as
 * an index 0-3. Construction inflates the content, wires the listeners and preselects thickness
 * index 0. The size fields start as dp-based estimates and are replaced by measured values once
 * ViewSizeChangeObserver reports them; callers read them through getPopWidth and getPopHeight to
 * place the popup. setPaintDefaultColor checks the radio button for a type code 1-8.
 */
package com.tortavo.classcommonlib.menu.brush;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.menu.MyRadioGroup;
import com.tortavo.classcommonlib.menu.color.ColorSelectListener;
import com.tortavo.classcommonlib.menu.color.ThickNessButton;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.ViewSizeChangeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜色和粗细选择的弹出窗口，通过setPaintDefaultColor设置选中的颜色
 */
public class ColorShowPop extends PopupWindow {
    private Context context;
    private ColorSelectListener colorSelectListener;//颜色和粗细选择的监听

    private ThickNessButton thickNessButton1;
    private ThickNessButton thickNessButton2;
    private ThickNessButton thickNessButton3;
    private ThickNessButton thickNessButton4;//四种粗细的图片组件

    /**
     * Size callers use for placement: 220x130 dp converted to pixels until the measured size
     * arrives.
     */
    private int popWidth;
    private int popHeight;

    private MyRadioGroup colorBtnLayout;
    private List<ThickNessButton> thickNessButtonList;

    public ColorShowPop(Context context) {
        this.context = context;

        initPopuptWindow();
    }

    /**
     * 初始化弹出窗口
     */
    private void initPopuptWindow() {
        View popupWindow = LayoutInflater.from(context).inflate(R.layout.layout_colorpop, null);
        setContentView(popupWindow);

        popWidth = DensityUtil.dp2px(context, 220);
        popHeight = DensityUtil.dp2px(context, 130);
        // The window itself wraps its content, so its own size is not a pixel value; popWidth and
        // popHeight hold the numbers used for placement.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Outside touches together with a non-null transparent background let a tap outside close
        // the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);

        initView(popupWindow);

        thickNessButton1 = (ThickNessButton) popupWindow.findViewById(R.id.thickness1);
        thickNessButton2 = (ThickNessButton) popupWindow.findViewById(R.id.thickness2);
        thickNessButton3 = (ThickNessButton) popupWindow.findViewById(R.id.thickness3);
        thickNessButton4 = (ThickNessButton) popupWindow.findViewById(R.id.thickness4);

        thickNessButton1.setThicknessImg(R.drawable.thickness1);
        thickNessButton2.setThicknessImg(R.drawable.thickness2);
        thickNessButton3.setThicknessImg(R.drawable.thickness3);
        thickNessButton4.setThicknessImg(R.drawable.thickness4);

        //粗细按钮集合，便于遍历每个粗细按钮
        thickNessButtonList = new ArrayList<>();
        // List order defines each button's index: thickness1 is 0 up to thickness4 at 3, matching
        // the values passed to selectThickness below.
        thickNessButtonList.add(thickNessButton1);
        thickNessButtonList.add(thickNessButton2);
        thickNessButtonList.add(thickNessButton3);
        thickNessButtonList.add(thickNessButton4);

        // Each thickness click reports itself to the VdsAgent tracking hook, then selects its own
        // index.
        thickNessButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                selectThickness(0);
            }
        });
        thickNessButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                selectThickness(1);
            }
        });
        thickNessButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                selectThickness(2);
            }
        });
        thickNessButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                selectThickness(3);
            }
        });
        // colorSelectListener is still null at this point, so this preselection fires no
        // onThickness callback.
        selectThickness(0);

        //计算下实际的宽度，高度
        ViewSizeChangeObserver.getInstance().listener(popupWindow, new ViewSizeChangeObserver.ViewSizeChangeListener() {
            @Override
            public void viewSize(int w, int h) {
                // Replaces the dp estimates with the measured content size, so later placement
                // uses real pixels.
                popWidth = w;
                popHeight = h;

            }
        });
    }

    private void initView(View popupWindow) {
        colorBtnLayout = (MyRadioGroup) popupWindow.findViewById(R.id.colorBtnLayout);
        // A click on the group itself, rather than on one of its radio buttons, closes the popup.
        colorBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ColorShowPop.this.dismiss();
            }
        });

        colorBtnLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                VdsAgent.onCheckedChanged(this, radioGroup, id);
                // With no listener, checks still change the radio state but report nothing.
                if(colorSelectListener==null){
                    return;
                }
                // Each id maps to one color with alpha 0x4D; BrushButton.getNoAlphaColor maps
                // exactly these eight values back to opaque. An unmatched id reports nothing.
                if (id == R.id.btncolor_white) {
                    colorSelectListener.onChoose(Color.parseColor("#4DFFFFFF"));
                } else if (id == R.id.btncolor_pink) {
                    colorSelectListener.onChoose(Color.parseColor("#4DFF9B9E"));
                } else if (id == R.id.btncolor_red) {
                    colorSelectListener.onChoose(Color.parseColor("#4DFD2C0A"));
                } else if (id == R.id.btncolor_yellow) {
                    colorSelectListener.onChoose(Color.parseColor("#4DFFD400"));
                } else if (id == R.id.btncolor_green) {
                    colorSelectListener.onChoose(Color.parseColor("#4D98CD47"));
                } else if (id == R.id.btncolor_blue) {
                    colorSelectListener.onChoose(Color.parseColor("#4D0097F0"));
                } else if (id == R.id.btncolor_violet) {
                    colorSelectListener.onChoose(Color.parseColor("#4D8B6DC2"));
                } else if (id == R.id.btncolor_black) {
                    colorSelectListener.onChoose(Color.parseColor("#4D000000"));
                }
            }
        });
    }

    private void selectThickness(int id) {
        // Marks only the button at index id as selected and the rest as unselected, then reports
        // id; an id outside 0-3 deselects all four but is still reported.
        for (int i = 0; i < thickNessButtonList.size(); i++) {
            ThickNessButton thickNessButton = thickNessButtonList.get(i);
            if (id == i) {
                thickNessButton.select(true);
            } else {
                thickNessButton.select(false);
            }
        }
        if(colorSelectListener!=null){
            colorSelectListener.onThickness(id);
        }
    }

    public RadioButton getBtnByColor(int type) {
        // Type codes 1-8 map to the same colors as BrushButton.typeToColor, e.g. 2 to the white
        // button; any other code returns null.
        if (type == 2) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_white);
        } else if (type == 3) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_pink);
        } else if (type == 4) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_red);
        } else if (type == 5) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_yellow);
        } else if (type == 6) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_green);
        } else if (type == 7) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_blue);
        } else if (type == 8) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_violet);
        } else if (type == 1) {
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_black);
        }

        return null;
    }

    public int getPopHeight() {
        // Measured height once the observer has fired, otherwise the dp estimate; getPopWidth
        // behaves the same.
        return popHeight;
    }

    public int getPopWidth() {
        return popWidth;
    }

    public void setColorSelectListener(ColorSelectListener colorSelectListener) {
        this.colorSelectListener = colorSelectListener;
    }

    /**
     * 根据type设置当前选中的颜色按钮
     */
    public void setPaintDefaultColor(int type) {
        RadioButton colorBtn = getBtnByColor(type);
        //未知的type没有对应的按钮
        if (colorBtn != null) {
            colorBtn.setChecked(true);
        }
    }
}
