/*
 * Parses a JSON array of timestamped messages into question entries only and reports the latest
 * question started at each seek position. setData rebuilds the list: question operations are
 * copied and request entries are folded into the notify entries that follow them. A parse failure
 * leaves the list null, and every method checks for that. runSeek does nothing until
 * setEnable(true), then calls onQuestionSeekRequestion with the found entry or null.
 */
package com.tortavo.xyandroidplayskd.data;

import com.tortavo.xyandroidplayskd.data.bean.QuestionResult;
import com.tortavo.xyandroidplayskd.data.bean.RoomBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoomQuestionData {

    private int lastPlayTime = 0;

    private OnRoomDataListener onRoomDataListener;

    /**
     * Null before setData or after a failed parse; it starts as a CopyOnWriteArrayList, which
     * formatQuestionBeanList replaces with an ArrayList.
     */
    private List<RoomBean> questionBeanList;

    private boolean isEnable = false;

    public interface OnRoomDataListener {
        void onQuestionSeekRequestion(RoomBean result);
    }

    private void parseData(JSONArray data) {
        if (data == null) {
            return;
        }

        try {
            questionBeanList = new CopyOnWriteArrayList<>();
            int lastTs = 0;
            for (int i = 0; i < data.size(); i++) {
                JSONObject obj = data.getJSONObject(i);
                int ts = obj.getInteger("ts");
                int msgType = obj.getInteger("msgtype");
                JSONObject dataObj = obj.getJSONObject("data");
                if (i + 1 < data.size()) {
                    lastTs = data.getJSONObject(i + 1).getInteger("ts");
                } else
                    lastTs = ts;
                RoomBean bean = new RoomBean(ts, msgType, dataObj);
                bean.setEndTs(lastTs);

                // Only question operations are kept, as copies; other messages are parsed and
                // discarded.
                if (bean.isQuestionOp()) {
                    questionBeanList.add(bean.copy());
                }
            }

            formatQuestionBeanList();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure discards the whole list, so seeks return early rather than using a partial
            // one.
            questionBeanList = null;
        }
    }

    private void reSetQuestionListStatus() {
        if (questionBeanList == null) {
            return;
        }

        for (RoomBean bean : questionBeanList) {
            bean.setUsed(false);
        }
    }

    /**
     * Drops request entries and attaches the latest earlier request to each notify entry. Its
     * QuestionResult gets that request's results, or an empty list when none came first.
     */
    public void formatQuestionBeanList() {
        if (questionBeanList == null) {
            return;
        }

        List<RoomBean> questionListTemp = new ArrayList<>();
        RoomBean lastQuestionRQ = null;
        for (int i = 0; i < questionBeanList.size(); i++) {
            RoomBean questionBean = questionBeanList.get(i);
            if (questionBean.isQuestionRQOp()) {
                lastQuestionRQ = questionBean;
            } else if (questionBean.isQuestionNotify()) {
                questionBean.setExObj(lastQuestionRQ);

                questionBean.setQuestionResult(
                        new QuestionResult(
                                questionBean.getQuestionId(),
                                questionBean.getItemNum(),
                                questionBean.getShowUserNum(),
                                lastQuestionRQ == null ? new ArrayList<Integer>() : lastQuestionRQ.getResultList()
                        )
                );
                questionListTemp.add(questionBean);
            } else
                questionListTemp.add(questionBean);
        }
        questionBeanList = questionListTemp;
    }


    /**
     * Latest entry with ts at or before the given time, marked used; null when none has started.
     */
    public RoomBean getLastQuestion(int lastPlayTime) {
        if (questionBeanList == null) {
            return null;
        }

        for (int i = questionBeanList.size() - 1; i >= 0; i--) {
            RoomBean bean = questionBeanList.get(i);
            if (bean.getTs() <= lastPlayTime) {
                bean.setUsed(true);
                return bean;
            }
        }
        return null;
    }


    /**
     * An empty or missing list ends here. Touch seeks go on only when moving forward, while other
     * seeks clear the used flags first.
     */
    public void runSeek(int curTime, boolean isTouch) {
        if (questionBeanList == null || questionBeanList.size() == 0) {
            return;
        }

        if (!isEnable) {
            return;
        }

        if (isTouch) {
            if (curTime <= lastPlayTime) {
                return;
            }
        } else {//如果是快退
            reSetQuestionListStatus();
        }

        runSeek(curTime);
    }

    public void runSeek(int curTime) {
        if (questionBeanList == null) {
            return;
        }

        if (!isEnable) {
            return;
        }

        if (curTime < lastPlayTime) {
            lastPlayTime = 0;
        }

        RoomBean bean = getLastQuestion(curTime);
        // Fires on every seek that gets past the checks, with null when no question has started
        // yet.
        if (onRoomDataListener != null) {
            onRoomDataListener.onQuestionSeekRequestion(bean);
        }

        lastPlayTime = curTime;
    }

    /**
     * Each call parses from scratch and replaces the previous list.
     */
    public void setData(JSONArray data) {
        parseData(data);
    }

    public void setEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public void setOnRoomDataListener(OnRoomDataListener onRoomDataListener) {
        this.onRoomDataListener = onRoomDataListener;
    }
}
