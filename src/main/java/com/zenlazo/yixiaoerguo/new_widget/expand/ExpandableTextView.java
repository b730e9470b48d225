package com.zenlazo.yixiaoerguo.new_widget.expand;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown folded to a few lines; a tap unfolds it and folds it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 3;
    private boolean expanded;
    private Object boundItem;
    private String content;
    private int expandTextColor;
    private int contractTextColor;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        });
    }

    /** Ties the view to a list row's item: a row given another item starts folded. */
    public void bind(Object item) {
        if (item != boundItem) {
            boundItem = item;
            expanded = false;
            setMaxLines(FOLDED_LINES);
        }
    }

    public void setContent(String content) {
        this.content = content;
        setText(content);
    }

    public String getContent() {
        return content;
    }

    /** Colours of the unfold and fold hints that the lists set. */
    public void setExpandTextColor(int color) {
        expandTextColor = color;
    }

    public int getExpandTextColor() {
        return expandTextColor;
    }

    public void setContractTextColor(int color) {
        contractTextColor = color;
    }

    public int getContractTextColor() {
        return contractTextColor;
    }
}
