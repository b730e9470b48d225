/*
 * Holds one chat message together with the sender details taken from its JSON payload. The raw
 * payload sits in jsonMsg. update() reads its "type" into contentType and, for GIF messages,
 * resolves content.txt to a drawable id. updateUserInfo() copies the VIP, avatar, decoration and
 * extra fields from the "exparam" object. The display fields message and ss are not parsed here;
 * the view fills them through setters before binding, and parse failures are printed while the
 * affected fields keep their values.
 */
package com.tortavo.classcommonlib.chatmodule.chatshow;

import android.text.SpannableString;

import com.tortavo.classcommonlib.chatmodule.ChatGifUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class ChatShowBean {


    /**
     * Sender role codes held in type.
     */
    public static final int TYPE_STUDENT = 1;//普通用户
    public static final int TYPE_TEACHER = 2;//老师
    public static final int TYPE_ADMIN = 3;//助教
    /**
     * Content type codes read from the payload's "type". The CHAT_ and MSG_ names share the values
     * 1 and 10, and 11 marks an image whose URL the adapter takes from message.
     */
    public static final int CHAT_TYPE_NORMAL = 1;
    public static final int CHAT_TYPE_GIF = 10;

    public static final int MSG_TYPE_NORMAL = 1;
    public static final int MSG_TYPE_GIF = 10;
    public static final int MSG_TYPE_IMAGE = 11;
    private boolean isMe = false;
    private boolean isScrollToBottom = true;

    private long time;
    private String userId;
    private String id;
    private String name;
    private String extraData;
    private int type;
    private String uuid;
    private String jsonMsg = null;
    private String headBgUrl;
    private String headUrl;
    private String vipType;
    private int index = 0;
    private boolean isAtSelf = false;
    private boolean isAtSelfClick = false;
    /**
     * Defaults to normal text, which stays in place when jsonMsg is null or its type cannot be
     * read.
     */
    private int contentType = CHAT_TYPE_NORMAL;
    private int gifResId;
    private boolean isDel = false;
    private SpannableString ss;
    private String message;

    /**
     * Builds a new bean from the identity fields and raw payload through the seven-argument
     * constructor, so update() recomputes contentType and gifResId. Values set through setters or
     * updateUserInfo, such as index, ss or headUrl, start at their defaults in the copy.
     */
    public ChatShowBean copy() {
        ChatShowBean copy = new ChatShowBean(userId, name, type, jsonMsg,  isMe,  time,  isScrollToBottom);

        return copy;
    }

    /**
     * Each constructor calls update() last, after jsonMsg is assigned, so the content fields are
     * derived immediately.
     */
    public ChatShowBean( String userId,String name, int type, String jsonMsg, boolean isMe, long time) {
        this.userId = userId;
        this.name = name;
        this.type = type;
        this.jsonMsg = jsonMsg;
        this.isMe = isMe;
        this.time = time;
        update();
    }
    public ChatShowBean( String userId,String name, int type, String jsonMsg, boolean isMe, long time, boolean isScrollToBottom) {
        this.userId = userId;
        this.name = name;
        this.type = type;
        this.jsonMsg = jsonMsg;
        this.isMe = isMe;
        this.time = time;
        this.isScrollToBottom = isScrollToBottom;
        update();
    }

    /**
     * Empty bean for parseJson; the content fields keep their defaults until then.
     */
    public ChatShowBean() {
    }

    public int getContentType() {
        return contentType;
    }

    public String getExtraData() {
        return extraData;
    }

    public int getGifResId() {
        return gifResId;
    }

    public String getHeadBgUrl() {
        return headBgUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getId() {
        return id;
    }
    public int getIndex() {
        return index;
    }
    public String getJsonMsg() {
        return jsonMsg;
    }
    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public SpannableString getSs() {
        return ss;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVipType() {
        return vipType;
    }

    public boolean isAtSelf() {
        return isAtSelf;
    }

    public boolean isAtSelfClick() {
        return isAtSelfClick;
    }

    public boolean isDel() {
        return isDel;
    }

    public boolean isMe() {
        return isMe;
    }



    public boolean isScrollToBottom() {
        return isScrollToBottom;
    }

    /**
     * Fills the bean from a server map. "msg" becomes the raw payload, and "type" must be a
     * numeric string because Integer.parseInt is not guarded. time is reset to 0, id defaults to
     * "" when absent and isAtSelf is cleared; updateUserInfo then runs before update, and both
     * read the new payload.
     */
    public void parseJson(JSONObject map) {

        jsonMsg = map.getString("msg");
        type = Integer.parseInt(map.getString("type"));
        time = 0;
        name = map.getString("name");
        userId = map.getString("userid");
        id = "";
        if (map.containsKey("id")) {
            id = map.getString("id");
        }
        isAtSelf = false;
        updateUserInfo();
        update();
    }

    public void setAtSelf(boolean atSelf) {
        isAtSelf = atSelf;
    }

    public void setAtSelfClick(boolean atSelfClick) {
        isAtSelfClick = atSelfClick;
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    public void setGifResId(int gifResId) {
        this.gifResId = gifResId;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public void setMessage(String message) {
        this.message = message;
    }



    public void setSs(SpannableString ss) {
        this.ss = ss;
    }
    public void setType(int type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
    public void update(){
        // A null payload leaves contentType at its current value.
        if(jsonMsg==null)return;
        try {
            JSONObject messageObj = JSON.parseObject(jsonMsg);

            // getInteger yields null when "type" is missing, and unboxing it throws; the catch
            // below absorbs that and contentType stays unchanged.
            contentType = messageObj.getInteger("type");

            // Only GIF messages with a content object and a txt string get a resource id, and the
            // text is trimmed before the ChatGifUtils lookup.
            if (contentType == CHAT_TYPE_GIF && messageObj.containsKey("content")) {

                JSONObject content = messageObj.getJSONObject("content");
                if (content != null) {
                    String gifTxt = content.getString("txt");
                    if (gifTxt != null) {
                        gifTxt = gifTxt.trim();
                        gifResId = ChatGifUtils.getGifResId(gifTxt);

                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Each exparam key is copied only when present, so a missing key keeps the earlier value; a
     * payload that fails to parse throws inside the try and changes nothing.
     */
    public void updateUserInfo() {
        try {
            JSONObject map = JSON.parseObject(jsonMsg);

            if (map.containsKey("exparam")) {
                JSONObject exparam = map.getJSONObject("exparam");


                if (exparam.containsKey("viptype")) {
                    vipType = exparam.getString("viptype");
                }

                if (exparam.containsKey("headurl")) {
                    headUrl = exparam.getString("headurl");
                }

                if (exparam.containsKey("bgurl")) {
                    headBgUrl = exparam.getString("bgurl");
                }

                if (exparam.containsKey("extraData")) {
                    extraData = exparam.getString("extraData");
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }




    }
}
