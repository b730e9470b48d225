/*
 * Player screen for one video address. show() launches it with the address in the "url" extra, and
 * onCreate inflates the layout. initView then starts playback and ties a progress bar and a toast
 * to the player's stall and render events. add replays the same address from the beginning, and
 * remove, like onDestroy, releases the player.
 */
package com.tortavo.xymain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.tortavo.xyandroidplayskd.R;

public class PlayerActivity extends AppCompatActivity {
    private VideoVodPlayerView videoVodPlayerView;
    private String url;
    RelativeLayout relativelayout;
    ProgressBar progressBar;

    private void initView() {
        videoVodPlayerView = findViewById(R.id.video_player);
        relativelayout = findViewById(R.id.relativelayout);
        progressBar = findViewById(R.id.progressBar);
        url = getIntent().getStringExtra("url");
        try {
            if (!TextUtils.isEmpty(url)) {
                // Starts at second 0; any exception from setting the data source is only printed.
                videoVodPlayerView.start(url, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after start, so the player already exists and 1.2 becomes the stored speed
        // that onPrepared reapplies later. With an empty url there is no player and the call does
        // nothing.
        videoVodPlayerView.setSpeed(1.2f);
        // The view calls this from its Timer thread, not the UI thread, about every 1000 / speed
        // ms.
        videoVodPlayerView.setOnCurrentPositionListener(new OnCurrentPositionListener() {
            @Override
            public void onCurrentPositionUpdate(long currentPosition) {

            }
        });
        videoVodPlayerView.setOnStuckListener(new VideoVodPlayerView.OnStuckListener() {
            @Override
            public void onStuck() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onContinue() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onVideoRendering() {
                Toast.makeText(PlayerActivity.this, "播放开始", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(Activity activity, String url) {
        Intent intent = new Intent(activity, PlayerActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * start releases the current player first, so this replays from 0 at speed 1 rather than
     * resuming.
     */
    public void add(View view) {
        try {
            if (!TextUtils.isEmpty(url)) {
                videoVodPlayerView.start(url, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoVodPlayerView.releaseAll();
    }

    /**
     * After this, the release in onDestroy finds the player null and only cancels the timer.
     */
    public void remove(View view) {
        videoVodPlayerView.releaseAll();
    }
}
