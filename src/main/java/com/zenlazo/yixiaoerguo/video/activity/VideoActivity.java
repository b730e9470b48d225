package com.zenlazo.yixiaoerguo.video.activity;

import android.os.Bundle;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;

/**
 * The recorded-lesson player: the lesson is played by the CC player SDK from the extras "userId",
 * "videoId" and "apiKey" (or its downloaded copy when "isLocalPlay" is set). That engine and its
 * servers are out of reach here, so the screen shows the section's name over an empty player area.
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void onViewsBound() {
        Bundle extras = getIntent().getExtras();
        setTitleText(extras != null ? extras.getString("sectionName", "") : "");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
