package com.tortavo.classcommonlib.chatmodule;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

public class ChatNewMsgView extends BaseRelativeLayout {
    private AppCompatTextView countTV;
    private int count;
    public ChatNewMsgView(Context context) {
        super(context);
    }

    public ChatNewMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatNewMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_chatnewmsg_view;
    }

    public void addCount(){
        count ++;
        if(count < 100) {
            countTV.setText(count + "");
        }else{
            countTV.setText("99+");
        }
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
    }

    public void cleanCount(){
        count = 0;
        countTV.setText("0");
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    public void addCount (int num){
        count = count + num;
        if(count < 100) {
            countTV.setText(count + "");
        }else{
            countTV.setText("99+");
        }
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
    }


    @Override
    protected void initView() {
        countTV = (AppCompatTextView)bindViewId(R.id.newmsg_count);
    }

    @Override
    protected void initData() {

    }
}
