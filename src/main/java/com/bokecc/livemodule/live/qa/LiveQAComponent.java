package com.bokecc.livemodule.live.qa;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bokecc.livemodule.R;

/** The questions and answers page of a CC live room; it lists what the room answers. */
public class LiveQAComponent extends RelativeLayout {

    public LiveQAComponent(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cc_component_layout, this, true);
        findViewById(R.id.ll_cc_input).setVisibility(GONE);
        ((TextView) findViewById(R.id.tv_cc_empty)).setText("暂无问答");
    }
}
