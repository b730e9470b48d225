/*
 * Shows one mark type as a pill: the name on the left in the mark's own color and the count on the
 * right in a fixed light gray, each half rounded on its outer side. It also keeps the mark's
 * timestamps so the owning list can read them when the pill is tapped. setData stores the values
 * and renders at once when the views exist.
 */
package com.tortavo.classcommonlib.ui.dots.dotmarkshow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DotMarkItem extends BaseLayout {

    private AppCompatTextView markValueTv;
    private AppCompatTextView markKeyTv;
    private String color;
    private String name;
    private int count;
    private int cornerVal = 0;
    /**
     * Public and empty by default; setTsList replaces it with the list reference it is given.
     */
    public List<Integer> tsList = new ArrayList<>();

    public DotMarkItem(Context context) {
        super(context);
    }

    public DotMarkItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotMarkItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dotmark_item;
    }

    @Override
    protected void initData() {
        renderView();
    }

    @Override
    protected void initView() {
        markValueTv = (AppCompatTextView) bindViewId(R.id.mark_value_tv);
        markKeyTv = (AppCompatTextView) bindViewId(R.id.mark_key_tv);
        cornerVal = DensityUtil.dp2px(getContext(), 15);
    }

    public void renderView() {
        // Nothing is drawn until both text views are bound and a color has been set, so early
        // calls from initData or setData are no-ops until the data and views are both there.
        if (markKeyTv == null || markValueTv == null || color == null) {
            return;
        }
        updateMarkKeyTv();
        updateMarkValueTv();
    }

    private void updateMarkKeyTv() {
        cornerVal = DensityUtil.dp2px(getContext(), 15);
        GradientDrawable keyGd = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
        // must be in a form such as "#RRGGBB".
        keyGd.setColor(Color.parseColor(color));
        //左上、左下角为圆角
        keyGd.setCornerRadii(new float[]{cornerVal, cornerVal, 0, 0,
                0, 0, cornerVal, cornerVal});
        markKeyTv.setBackground(keyGd);
        markKeyTv.setText(name);
    }

    private void updateMarkValueTv() {
        cornerVal = DensityUtil.dp2px(getContext(), 15);
        GradientDrawable valueGd = new GradientDrawable();
        valueGd.setColor(Color.parseColor("#e6e3dc"));
        //右上、右下角为圆角
        valueGd.setCornerRadii(new float[]{0, 0, cornerVal, cornerVal,
                cornerVal, cornerVal, 0, 0});
        markValueTv.setBackground(valueGd);
        markValueTv.setText(count + "");
    }

    public void setData(String color, String name, int count) {
        this.color = color;
        this.name = name;
        this.count = count;
        renderView();
    }

    public List<Integer> getTsList() {
        return tsList;
    }

    public void setTsList(List<Integer> tsList) {
        this.tsList = tsList;
    }
}
