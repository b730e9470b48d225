package com.tortavo.classcommonlib.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Study points of the current live class: those earned for chatting and being online, the chat
 * maximum, and the answer the student last submitted.
 */
public class XLZChatValueInfo {
    private static final XLZChatValueInfo INSTANCE = new XLZChatValueInfo();
    private int liveValue;
    private int chatValue;
    private int maxChatValue;
    private List<Long> resultList = new ArrayList<>();

    public static XLZChatValueInfo getInstance() {
        return INSTANCE;
    }

    public int getLiveValue() {
        return liveValue;
    }

    public void setLiveValue(int liveValue) {
        this.liveValue = liveValue;
    }

    public int getChatValue() {
        return chatValue;
    }

    public void setChatValue(int chatValue) {
        this.chatValue = chatValue;
    }

    public int getMaxChatValue() {
        return maxChatValue;
    }

    public void setMaxChatValue(int maxChatValue) {
        this.maxChatValue = maxChatValue;
    }

    public List<Long> getResultList() {
        return resultList;
    }

    public void setResultList(List<Long> resultList) {
        this.resultList = resultList;
    }
}
