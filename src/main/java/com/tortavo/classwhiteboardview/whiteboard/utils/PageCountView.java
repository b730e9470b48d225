/*
 * A compound page counter that inflates its own layout and shows a current and a total page number
 * as plain strings. It has two arrow buttons that are forwarded to an optional
 * OnTurnPageClickListener as left and right clicks. Every constructor calls init, so all child
 * views and click handlers exist before any public method can be used. isShowPageUpView switches
 * between a layout with arrows on a rounded background and a layout with only the numbers on a
 * flat background.
 */
package com.tortavo.classwhiteboardview.whiteboard.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classwhiteboardview.R;

public class PageCountView extends RelativeLayout {

    private TextView go_page_before;
    private TextView go_page_after;
    private OnTurnPageClickListener onTurnPageClickListener;
    private TextView docImagePageNum;
    private TextView docImageallPageNumTv;
    private RelativeLayout rootLayout;

    public PageCountView(Context context) {
        super(context);
        init(context);
    }

    public PageCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_pageconuntnum, this);
        go_page_before = (TextView) findViewById(R.id.go_page_before);
        go_page_after = (TextView) findViewById(R.id.go_page_after);
        docImagePageNum = (TextView) findViewById(R.id.docImagePageNum);
        docImageallPageNumTv = (TextView) findViewById(R.id.docImageallPageNumTv);
        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);



        // The listener field is read when the click happens, not when the handler is built. A
        // listener set after construction still receives clicks, and clicks with no listener set
        // do nothing.
        go_page_before.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onTurnPageClickListener != null) {
                    onTurnPageClickListener.onLeftClick();
                }
            }
        });
        go_page_after.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onTurnPageClickListener != null) {
                    onTurnPageClickListener.onRightClick();
                }
            }
        });
    }

    /**
     * With false, both arrows become GONE rather than INVISIBLE, so they take no space. The
     * background also changes to the non-rounded drawable, so the two states always pair arrow
     * visibility with a matching background.
     */
    public void isShowPageUpView(boolean isShow) {
        if (isShow) {
            go_page_after.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(go_page_after, VISIBLE);
            go_page_before.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(go_page_before, VISIBLE);
            rootLayout.setBackgroundResource(R.drawable.background_view_rounded_textnum);
        } else {
            go_page_after.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(go_page_after, GONE);
            go_page_before.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(go_page_before, GONE);
            rootLayout.setBackgroundResource(R.drawable.background_view_textnum);

        }
    }

    public void setOnTurnPageClickListener(OnTurnPageClickListener onTurnPageClickListener) {
        this.onTurnPageClickListener = onTurnPageClickListener;
    }


    /**
     * onLeftClick comes from the previous-page arrow and onRightClick from the next-page arrow.
     * Both are called on the UI thread from the click handlers in init.
     */
    public interface OnTurnPageClickListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * The text is shown as given. Any formatting or range checking of the page number is up to the
     * caller.
     */
    public void updateCurrPageNum(String currPageNum) {
        docImagePageNum.setText(currPageNum);
    }

    public void updateTotalPageNum(String totalPageNum) {
        docImageallPageNumTv.setText(totalPageNum);
    }

}
