/*
 * Compound view for one answer option in a results display: it inflates a layout and fills in the
 * option letter, a percentage and a person count, and picks one of four circle drawables for the
 * icon. Callers set the letter, percent, person count and result flag, then call render.
 * setPersonNum and setResult only store state, so render must run after them before the icon
 * changes. setType shows or hides the horizontal container, and each visibility change is also
 * passed to VdsAgent.
 */
package com.tortavo.classcommonlib.chooseoption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;

public class CircleChoosePlayDataView extends RelativeLayout {

    public static final int VIEWTYPE_VERTICAL = 1;
    public static final int VIEWTYPE_HORIZONTAL = 2;

    private AppCompatImageView progress_circular_horizontal;
    private TextView choose_horizontal;
    private TextView percent_horizontal;
    private TextView num_horizontal;
    private RelativeLayout horizontalLayout;

    private int viewType = VIEWTYPE_HORIZONTAL;

    private boolean isResult=false;//答案状态

    private boolean isSelected=false;//是否有人选择

    public CircleChoosePlayDataView(Context context) {
        super(context);
        init(context);
    }

    public CircleChoosePlayDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleChoosePlayDataView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_circleview_playdata, this);
        horizontalLayout=(RelativeLayout)findViewById(R.id.horizontalLayout);
        progress_circular_horizontal = findViewById(R.id.progress_circular_horizontal);
        choose_horizontal = findViewById(R.id.choose_horizontal);
        percent_horizontal = findViewById(R.id.percent_horizontal);
        num_horizontal=findViewById(R.id.num_horizontal);
    }

    public void setShowNum(int num) {

    }

    public void setProgress(float progress) {

    }

    public void setCircleColor(String color) {

    }

    public void setLetter(String str) {
        choose_horizontal.setText(str);
    }

    public void setPercent(String pro) {
        // The percent sign is appended here, so callers pass the bare number; for example, "40" is
        // shown as "40%".
        percent_horizontal.setText(pro + "%");
    }

    public void setPersonNum(int num) {
        num_horizontal.setText(num+"\u4eba");
        // Any count above zero marks the option as picked by someone, and zero or a negative count
        // clears that mark; render reads this flag to choose the icon.
        isSelected=num>0;
    }

    public void setType(int type) {
        viewType = type;
        // Any type other than VIEWTYPE_VERTICAL, including unknown values, makes the horizontal
        // layout visible.
        if (viewType == VIEWTYPE_VERTICAL) {
            horizontalLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(horizontalLayout, GONE);
        } else {
            horizontalLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(horizontalLayout, VISIBLE);
        }
    }

    /**
     * Chooses the drawable from the two flags: result without selection gives
     * question_circle_right, result with selection gives question_circle_right_select, selection
     * alone gives question_circle_select, and neither keeps question_circle_none; for example, a
     * correct option picked by 3 people shows right_select.
     */
    public void render() {
        int imgRes = R.drawable.question_circle_none;
        if (isResult&&!isSelected) {
            //正确且没人选
            imgRes = R.drawable.question_circle_right;
        } else if (isResult&&isSelected) {
            //正确且有人选
            imgRes = R.drawable.question_circle_right_select;
        } else if (isSelected) {
            //非正确但有人选
            imgRes = R.drawable.question_circle_select;
        }
        // Glide loads the drawable resource into the image view, using the context of that view.
        Glide.with(progress_circular_horizontal.getContext()).load(imgRes).into(progress_circular_horizontal);

    }


    public void setResult(boolean isResult){
        this.isResult=isResult;
    }
}
