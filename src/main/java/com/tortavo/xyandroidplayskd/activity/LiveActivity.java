/*
 * Shows a live stream full screen. `onCreate` reads a URL from the launching intent, or falls back
 * to a fixed stream URL when none is given. It then finds the `LivingVideoPlayer`, switches it to
 * landscape and starts the stream.
 */
package com.tortavo.xyandroidplayskd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.player.LivingVideoPlayer;

public class LiveActivity extends AppCompatActivity{

    /**
     * Intent key written by `show` and read in `initDate`.
     */
    public static final String URL = "url";
    private LivingVideoPlayer live_player;
    private Button button;
    public String url = null;
    public String url2 = null;

    private void initDate() {
        url = getIntent().getStringExtra(URL);
        // With no URL extra, the activity still plays the built-in default stream.
        if (url == null) {
            url = "http://cctvcnch5c.v.wscdns.com/live/cctv6_2/index.m3u8";
        }
    }

    private void initPlayer() {
        live_player = findViewById(R.id.live_player);
        // Landscape is set before `start` so the stream opens already rotated.
        live_player.onOrientationLandscape();
        live_player.start(url);
    }

    private void initView() {
    }


    /**
     * Starts this activity with the given stream URL; passing null leads to the default stream.
     */
    public static void show(Activity context,String url){
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra(URL,url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        initDate();
        initView();
        initPlayer();
    }


}
