/*
 * Opens a playback screen that keeps the display on and inflates its layout. Two static playOnLine
 * launchers pack either a token and title or a QXCPlayParams object into the intent, together with
 * PLAY_TYPE_ONLINE.
 */
package com.tortavo.xyandroidplayskd.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.xyandroidplayskd.QXCPlayParams;
import com.tortavo.xyandroidplayskd.R;

public class QXCPlayBackActivity extends AppCompatActivity {
    public static final String TAG = "qxc-log QXCPlayBackActivity";
    private static final String TOKEN = "token";
    private static final String NAME = "name";
    private static final String TITLE = "title";
    private static final String CLASSID = "classid";
    private static final String PLAY_TYPE = "playtype";
    private static final String WATERMARKVAL = "watermarkval";
    private static final String QXCPARAMS = "QXCPARAMS";


    /**
     * Values for the PLAY_TYPE extra; both launchers send PLAY_TYPE_ONLINE.
     */
    public static final int PLAY_TYPE_LOCAL = 0;
    public static final int PLAY_TYPE_ONLINE = 1;




    /**
     * 在线观看视频
     * @param context
     * @param token
     * @param title
     */
    public static void playOnLine(Context context, String token,  String title){
        KLog.d(TAG +"playOnLine");
        Intent intent  = new Intent(context,QXCPlayBackActivity.class);
        intent.putExtra(TOKEN,token);
        // The title goes under the NAME key, not TITLE.
        intent.putExtra(NAME,title);
        intent.putExtra(PLAY_TYPE,PLAY_TYPE_ONLINE);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The keep-screen-on flag is set on the window before super.onCreate and the layout.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qxcplay_back);
    }

    /**
     * Sends the whole parameter object under QXCPARAMS instead of separate token and title extras.
     */
    public static void playOnLine(Context context, QXCPlayParams params) {
        KLog.d(TAG +"playOnLine");
        Intent intent  = new Intent(context,QXCPlayBackActivity.class);
        intent.putExtra(QXCPARAMS, params);
        intent.putExtra(PLAY_TYPE,PLAY_TYPE_ONLINE);
        context.startActivity(intent);
    }
}
