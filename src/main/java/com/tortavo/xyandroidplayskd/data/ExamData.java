/*
 * Drives an exam view from recorded classroom events during playback. The constructor parses a
 * JSON array of {ts, msgtype, data} events into RoomBeans, keeps the exam-type ones, and pairs
 * start-explain with stop-explain events so each explain session knows how much explain time came
 * before it. runSeek finds the latest event at or before the playback position and applies it
 * once: it loads the exam or explain page, or cleans the view. During an explain session, later
 * calls send the elapsed explain time instead. The icon and the view toggle each other's
 * visibility.
 */
package com.tortavo.xyandroidplayskd.data;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.tortavo.classcommonlib.ui.exam.ExamView;
import com.tortavo.xyandroidplayskd.data.bean.RoomBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExamData {

    /**
     * Kept in input order. The backward scan in runSeek takes the last entry whose ts is at or
     * before the position, which is the latest event only when the input is sorted by ts.
     */
    private List<RoomBean> examList;
    private List<RoomBean> beginExplainTs = new ArrayList<>();
    /**
     * Highest position reached through runSeek; after a backward move it is 0. It lets the
     * progress calls skip positions they have already handled.
     */
    private int  lastPlayTime = 0;
    private  boolean isEnable = true;
    private ExamView examView;
    private AppCompatImageView examIcon;

    public ExamData(ExamView examView, AppCompatImageView examIcon, JSONArray data) {
        this.examView = examView;
        this.examIcon = examIcon;
        parseData(data);
        // Closing the exam view brings back the icon, and clicking the icon reopens the view.
        // Neither action changes the event state.
        examView.setOnExamView(new ExamView.OnExamView() {
            @Override
            public void closeClick() {
                examIcon.setVisibility(View.VISIBLE);
                examView.setVisibility(View.GONE);
            }

            @Override
            public int getDelay() {

                return 0;
            }
        });

        this.examIcon.setOnClickListener((View v) -> {
                examIcon.setVisibility(View.GONE);
                examView.setVisibility(View.VISIBLE);
        });
    }

  private void optionCallback(RoomBean roomBean){
        // A start-exam event loads with mode 1 and offset 0. A start-explain event loads with mode
        // 3 and the session's accumulated explain offset. Anything else, including null, cleans
        // the view. The icon is hidden in every case.
        if(roomBean != null && roomBean.isStartExam()){
            String paperId = roomBean.getStringVal("paperId");
            examView.loadVodUrl(roomBean.getExamUrl(),paperId,"",1,0);
        }else if(roomBean != null && roomBean.isStartExplain()){
            String paperId = roomBean.getStringVal("paperId");
            examView.loadVodUrl(roomBean.getExamUrl(),paperId,"",3,roomBean.getExamTs());
        }else{
            examView.clean();
        }
        examIcon.setVisibility(View.GONE);
  }


    /**
     * A start-explain event opens a session only when none is open. A stop-explain event sets the
     * end of the open session and closes it, and a stop with no open session is ignored. Any
     * exception, such as a missing ts or msgtype, ends parsing, and events read before it are
     * kept.
     */
    private void parseData(JSONArray data){
        if(data == null){
            return;
        }
        try {
            examList = new CopyOnWriteArrayList<>();
            RoomBean beginBean =null;
            for (int i = 0; i < data.size(); i++) {
                JSONObject obj = data.getJSONObject(i);
                int ts = obj.getInteger("ts");
                int msgType = obj.getInteger("msgtype");
                JSONObject dataObj = obj.getJSONObject("data");
                RoomBean roomBean =new RoomBean(ts,msgType,dataObj);
                if(roomBean.isExamType()){
                    examList.add(roomBean);
                }
                //自由讲评 计算时间
                if(roomBean.isStartExplain() && beginBean == null){
                    beginExplainTs.add(roomBean);
                    roomBean.setBeginExamTs((int)roomBean.getTs());
                    roomBean.setEndExamTs(-1);
                    beginBean = roomBean;
                }else if(roomBean.isStopExplain() && beginBean != null){
                    if(beginBean.getEndExamTs() == -1){
                        beginBean.setEndExamTs((int)roomBean.getTs());
                    }
                    beginBean = null;
                }
            }

            // Each session's offset is the total length of the sessions before it. Example:
            // sessions 100-160 and 300-330 get offsets 0 and 60.
            int beginExamTs = 0;
            for(int i  =0;i<beginExplainTs.size();i++){
                RoomBean roomBean = beginExplainTs.get(i);
                roomBean.setExamTs(beginExamTs);
                beginExamTs += roomBean.getEndExamTs() - roomBean.getBeginExamTs();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears the used flags so that the event at a new position is applied again after a jump.
     */
    private void reSetStatus(){
        if(examList == null){
            return;
        }
        for(RoomBean roomBean : examList){
            roomBean.setUsed(false);
        }
    }

    private void tsCallback(int ts){
        if(examView != null){
            examView.sendExamTsToJs(ts);
        }
    }

    /**
     * isNext marks normal progress, which is skipped unless it moves past lastPlayTime. Any other
     * call is a jump and first resets every used flag.
     */
    public void runSeek(int ts,boolean isNext){
        if(examList == null || examList.size() == 0 ){
            return;
        }
        if(!isEnable){
            return;
        }
        if(isNext){
            if(ts <= lastPlayTime){
                return;
            }
        }else{
            reSetStatus();
        }

        runSeek(ts);
    }


    public void runSeek(int ts){
        if(examList == null ){
            return;
        }
        if(!isEnable){
            return;
        }
        // Moving backward resets the mark to 0 instead of ts.
        if(ts < lastPlayTime){
            lastPlayTime = 0;
        }else{
            lastPlayTime = ts;
        }
        for(int i = examList.size() -1 ; i>=0 ; i--){
            RoomBean roomBean = examList.get(i);
            // Only the first match from the end is considered. If it is unused, it is applied and
            // marked used. If it is a used start-explain event, the elapsed explain time is examTs
            // + (ts - event ts). Example: a session at 300 with examTs 60 at position 310 sends
            // 70.
            if(roomBean.getTs() <= ts){
                if(!roomBean.isUsed()){
                    roomBean.setUsed(true);
                    optionCallback(roomBean);
                }else if(roomBean.isStartExplain()){
                    int times = roomBean.getExamTs() + (int)(ts- roomBean.getTs());
                    tsCallback(times);
                }
                return ;
            }
        }

        // Reached when no event is at or before ts, including an empty list, and clears the view.
        optionCallback(null);

    }

}
