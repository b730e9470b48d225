/*
 * Feeds DotTagBean entries to the tag cloud. Each position becomes a centered 8 sp TextView
 * showing the tag name in its own color. Clicking a tag passes its type, color and name to the
 * registered listener.
 */
package com.tortavo.classcommonlib.ui.dots;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.landavex.tagcloudlib.view.TagsAdapter;

import java.util.ArrayList;
import java.util.List;

public class DotTextTagsAdapter extends TagsAdapter {
    private List<DotTagBean> dataSet=new ArrayList<>();
    private OnDot3DTagListener onDot3DTagListener;

    public DotTextTagsAdapter(List<DotTagBean> dataSet) {
        // The given list is kept by reference, so later changes to it show up in getCount and
        // getView.
        this.dataSet = dataSet;
    }


    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public int getPopularity(int position) {
        // Popularity cycles from 0 to 6 by position alone, e.g. position 9 gives 2, whatever the
        // tag's data.
        return position % 7;
    }

    @Override
    public void onThemeColorChanged(View view, int themeColor, float alpha) {

    }

    @Override
    public View getView(Context context, final int position, ViewGroup parent) {
        TextView tv = new TextView(context);
        tv.setText(dataSet.get(position).getName());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        tv.setGravity(Gravity.CENTER);
        // The listener field is read at click time, so a listener set after the views were built
        // still gets clicks. The final position makes each view report its own entry.
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onDot3DTagListener != null) {
                    onDot3DTagListener.onTagClick(dataSet.get(position).getType(), dataSet.get(position).getColor(), dataSet.get(position).getName());
                }
            }
        });
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // bean's color must be a valid color string such as "#RRGGBB".
        tv.setTextColor(Color.parseColor(dataSet.get(position).getColor()));
        return tv;
    }

    public void setOnDot3DTagListener(OnDot3DTagListener onDot3DTagListener) {
        this.onDot3DTagListener = onDot3DTagListener;
    }
}
