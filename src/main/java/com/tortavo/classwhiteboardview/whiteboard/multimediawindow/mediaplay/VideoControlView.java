/*
 * Shows playback progress for the media player: a seek bar fed percentages, and current and total
 * time labels formatted as mm:ss, or h:mm:ss when the total is an hour or longer. setTotalSecond
 * must come first, since setPlaySecond and setBufferSecond leave the bar untouched while the total
 * is 0.
 */
package com.tortavo.classwhiteboardview.whiteboard.multimediawindow.mediaplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tortavo.classwhiteboardview.R;

public class VideoControlView extends RelativeLayout {
    private SeekBar seekbar;
    private TextView currentTimeTv,totalTimeTv;
    /**
     * Total duration in milliseconds; 0 until setTotalSecond is called.
     */
    private int totalSecond;

    public VideoControlView(Context context) {
        super(context);
        initView(context);
    }

    public VideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_videocontrol,this);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        currentTimeTv = (TextView) findViewById(R.id.currentTime);
        totalTimeTv = (TextView) findViewById(R.id.totalTime);
    }

    public void setPlaySecond(int second){
        if (totalSecond!=0)
            seekbar.setProgress((int) ((long) second * 100 / totalSecond));
        currentTimeTv.setText(getGapTime(second));
    }

    public String getGapTime(long ms) {
        // Rounds to the nearest whole second first: 59,600 becomes 60,000, giving sec 0 and min 1,
        // so "01:00"; 3,725,000 gives "1:02:05" when the total is an hour or more.
        ms = Math.round(ms / 1000d) * 1000;
        long sec =Math.round((ms%60000)/1000f);
        long min =(ms-3600000*(ms/3600000))/60000;
        long hour = ms/3600000;

        StringBuilder sb = new StringBuilder();
        // The hour field depends on the total, not on ms, so current and total labels share one
        // format.
        if (totalSecond>=3600000)
            sb.append(hour).append(":");
        if (min<10)
            sb.append("0").append(min).append(":");
        else
            sb.append(min).append(":");
        if (sec<10)
            sb.append("0").append(sec);
        else
            sb.append(sec);
        return sb.toString();
    }

    public void setTotalSecond(int totalSecond) {
        // Stored before formatting so getGapTime sees the new total when choosing the hour format.
        this.totalSecond = totalSecond;
        totalTimeTv.setText(getGapTime(totalSecond));
    }

    public void setBufferSecond(int second){
        if (totalSecond!=0)
            seekbar.setSecondaryProgress(second);
    }
}
