/*
 * Holds in-memory copies of server replies so that repeated requests can be answered without the
 * network. It keeps one note-server reply, one saved-list reply and page-note data keyed by
 * string. The single shared instance is reached through the static field or getInstance. clean
 * swaps in a new empty instance and calls Api.release, so code still holding the old instance
 * keeps seeing its old data.
 */
package com.tortavo.classboardsdk.api;

import com.tortavo.classcommonlib.api.Api;

import java.util.HashMap;
import java.util.Map;

public class ApiDataCache {

    private String noteSvrRqs;
    private String reqShapeIndexList;
    private Map<String,String> getPageNoteMap = new HashMap<>();

    public static ApiDataCache instance = new ApiDataCache();

    public static void clean(){
        instance = new ApiDataCache();
        Api.release();

    }

    public static ApiDataCache getInstance(){
        return instance;
    }

    public void addPageNoteData(String key,String data){

        // A new instance always starts with an empty map, so this branch only matters if the map
        // was set to null.
        if (getPageNoteMap == null){
            getPageNoteMap = new HashMap<>();
        }

        getPageNoteMap.put(key,data);
    }


    public String getNoteSvrRqs() {
        return noteSvrRqs;
    }

    public String getPageNoteMapData(String key) {
        if (getPageNoteMap == null){
            return null;
        }

        return getPageNoteMap.get(key);
    }

    public String getReqShapeIndexList() {
        return reqShapeIndexList;
    }

    public boolean isHasLoadNoteSvrRqs(){
        return noteSvrRqs != null;
    }

    /**
     * A key stored with a null value still counts as loaded here, although getPageNoteMapData
     * returns null for it.
     */
    public boolean isHasLoadPageNote(String docId){

        if (getPageNoteMap == null){
            return false;
        }
        return getPageNoteMap.containsKey(docId);
    }

    public boolean isHashLoadReqShapeIndexList() {
        return reqShapeIndexList != null;
    }

    public void setNoteSvrRqs(String noteSvrRqs) {
        this.noteSvrRqs = noteSvrRqs;
    }

    public void setReqShapeIndexList(String reqShapeIndexList) {
        this.reqShapeIndexList = reqShapeIndexList;
    }
}
