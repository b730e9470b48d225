/*
 * Describes one file to download for playback: an id, a URL, a file name, a size, a type string
 * and a message type that tells live from media playback. toJson and jsonToBean convert it to and
 * from a fastjson object with the same six keys, so a stored bean can be rebuilt. isPlayMedia and
 * isLiveMedia compare msgType with the two constants.
 */
package com.tortavo.androiddownloadsdk.dataplay;

import com.alibaba.fastjson.JSONObject;

public class DataPlayDownBean {

    private String id;
    private String url;
    private String fileName;
    private String type;
    /**
     * size and msgType default to 0, which matches neither constant, so both is... checks stay
     * false until setMsgType is called.
     */
    private long size = 0;
    private int msgType = 0;

    /**
     * These codes match the msgtype values that DataPlayParse.parseRoomData reads from room
     * messages.
     */
    public static final int MSG_TYPE_LIVE = 52;//直播回放
    public static final int MSG_TYPE_MEDIA = 62;//视频回放


    public DataPlayDownBean(String id, String url, String fileName) {
        this.id = id;
        this.url = url;
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * id is written here, and jsonToBean reads "id", so a round trip through this output
     * restores it.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("url", url);
        json.put("fileName", fileName);
        json.put("size", size);
        json.put("type", type);
        json.put("msgType", msgType);
        return json;
    }
    
    public static DataPlayDownBean jsonToBean(JSONObject json){
        String id=json.getString("id");
        String url=json.getString("url");
        String fileName=json.getString("fileName");
        // getLong and getInteger return wrapper objects that are unboxed here, so a JSON object
        // missing "size" or "msgType" throws NullPointerException instead of using 0.
        long size=json.getLong("size");
        String type=json.getString("type");
        int msgType=json.getInteger("msgType");
        // The constructor takes only id, url and fileName; the other three fields are restored
        // through setters.
        DataPlayDownBean dataPlayDownBean=new DataPlayDownBean(id,url,fileName);
        dataPlayDownBean.setSize(size);
        dataPlayDownBean.setMsgType(msgType);
        dataPlayDownBean.setType(type);
        return dataPlayDownBean;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPlayMedia(){
        if(msgType==MSG_TYPE_MEDIA){
            return true;
        }
        return false;
    }
    
    public boolean isLiveMedia(){
        if(msgType==MSG_TYPE_LIVE){
            return true;
        }
        return false;
    }
}
