/*
 * Builds a popup with eight colour radio buttons and four thickness buttons. Each colour check and
 * each thickness pick is reported to a single ColorSelectListener. The window wraps its content,
 * while popWidth and popHeight are fixed dp-based sizes a caller reads to place it before it is
 * measured. Because it is focusable and outside-touchable with a transparent background drawable,
 * touches outside it close it. Thickness index 0 is selected during construction, before any
 * listener can be set, so that first pick is not reported.
 */
package com.tortavo.classcommonlib.menu.text;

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
import com.tortavo.classcommonlib.menu.color.ColorSelectListener;
import com.tortavo.classcommonlib.menu.color.ThickNessButton;
import com.tortavo.classcommonlib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 画笔颜色显示pop
 */
public class TextColorShowPop extends PopupWindow {

    private ThickNessButton thickNessButton1;
    private ThickNessButton thickNessButton2;
    private ThickNessButton thickNessButton3;
    private ThickNessButton thickNessButton4;
    /**
     * Holds the thickness buttons in index order 0 to 3, which is how a click is mapped to its
     * index.
     */
    private List<ThickNessButton> thickNessButtonList;

    private int popWidth;
    private int popHeight;
    private Context context;

    private ColorSelectListener colorSelectListener;

    private MyRadioGroup colorBtnLayout;

    public TextColorShowPop(Context context) {
        this.context = context;
        initPopuptWindow();
    }

    public int getPopHeight() {
        return popHeight;
    }

    public int getPopWidth() {
        return popWidth;
    }

    private void initPopuptWindow(){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_textcolorpop, null);
        setContentView(view);
        // 220 by 130 dp converted to pixels. These values are never read from the laid-out view,
        // so they stay fixed even if the real content size differs.
        popWidth = DensityUtil.dp2px(context, 220);
        popHeight = DensityUtil.dp2px(context, 130);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch together with a non-null background lets a tap outside the window dismiss
        // it. Being focusable also lets the back key close it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);

        initView(view);
        //初始化大小按钮
        thickNessButton1 = (ThickNessButton)view.findViewById(R.id.thickness1);
        thickNessButton2 = (ThickNessButton)view.findViewById(R.id.thickness2);
        thickNessButton3 = (ThickNessButton)view.findViewById(R.id.thickness3);
        thickNessButton4 = (ThickNessButton)view.findViewById(R.id.thickness4);

        thickNessButton1.setThicknessImg(R.drawable.thickness1);
        thickNessButton2.setThicknessImg(R.drawable.thickness2);
        thickNessButton3.setThicknessImg(R.drawable.thickness3);
        thickNessButton4.setThicknessImg(R.drawable.thickness4);

        thickNessButtonList = new ArrayList<ThickNessButton>();
        thickNessButtonList.add(thickNessButton1);
        thickNessButtonList.add(thickNessButton2);
        thickNessButtonList.add(thickNessButton3);
        thickNessButtonList.add(thickNessButton4);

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
        // The listener is still null here, so this selection makes no onThickness call.
        selectThickness(0);
    }

    private void initView(View view){
        colorBtnLayout = (MyRadioGroup) view.findViewById(R.id.colorBtnLayout);
        // A click on the group itself, rather than on one of its buttons, closes the popup.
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
                // Checks are ignored until a listener is set.
                if(colorSelectListener == null){
                    return ;
                }
                // Each known button id maps to a fixed colour value passed to onChoose. An id not
                // listed reports nothing.
                if(checkedId == R.id.btncolor_white){
                    colorSelectListener.onChoose(Color.parseColor("#FFFFFF"));
                } else if(checkedId == R.id.btncolor_pink){
                    colorSelectListener.onChoose(Color.parseColor("#FF9B9E"));
                }else if(checkedId == R.id.btncolor_red){
                    colorSelectListener.onChoose(Color.parseColor("#FD2C0A"));
                }else if(checkedId == R.id.btncolor_yellow){
                    colorSelectListener.onChoose(Color.parseColor("#FFD400"));
                }else if(checkedId == R.id.btncolor_green){
                    colorSelectListener.onChoose(Color.parseColor("#98CD47"));
                }else if(checkedId == R.id.btncolor_blue){
                    colorSelectListener.onChoose(Color.parseColor("#0097F0"));
                }else if(checkedId == R.id.btncolor_violet){
                    colorSelectListener.onChoose(Color.parseColor("#8B6DC2"));
                }else if(checkedId == R.id.btncolor_black){
                    colorSelectListener.onChoose(Color.parseColor("#000000"));
                }
            }
        });
    }

    /**
     * Selects the button at index i and deselects the other three, then reports the index itself
     * (0 to 3), not a size. An index outside that range leaves all four deselected but is still
     * reported.
     */
    private void selectThickness(int i){
        for(int index = 0; index < thickNessButtonList.size(); index ++){
            ThickNessButton thickNessButton = thickNessButtonList.get(index);
            if(i == index){
                thickNessButton.select(true);
            }else{
                thickNessButton.select(false);
            }
        }
        if(colorSelectListener != null){
            colorSelectListener.onThickness(i);
        }
    }

    public void setColorSelectListener(ColorSelectListener colorSelectListener) {
        this.colorSelectListener = colorSelectListener;
    }

    /**
     * Uses the same type codes as TextColorMenu: 1 is btncolor_black, and 2 through 8 are white,
     * pink, red, yellow, green, blue and violet in that order.
     */
    public RadioButton getBtnByColor(int type){
        if(type == 2){
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_white);
        }else if(type == 3){
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_pink);
        }else if(type == 4){
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_red);
        }else if(type == 5){
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_yellow);
        }else if(type == 6){
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_green);
        }else if(type == 7){
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_blue);
        }else if(type == 8){
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_violet);
        }else if(type == 1){
            return (RadioButton) colorBtnLayout.findViewById(R.id.btncolor_black);
        }else{
            return null;
        }
    }

    /**
     * Checking the button makes the popup show that code's colour as the current one.
     */
    public void setPaintDefaultColor(int type){
        RadioButton radioButton = getBtnByColor(type);
        // types outside 1..8 have no matching button
        if(radioButton != null){
            radioButton.setChecked(true);
        }
    }
}
