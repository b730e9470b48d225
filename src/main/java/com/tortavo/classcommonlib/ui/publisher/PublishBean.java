/*
 * Holds one announcement's id, content and time as strings set once in the constructor;
 * PublishListView parses the content as JSON when it shows a row.
 */
package com.tortavo.classcommonlib.ui.publisher;

public class PublishBean {

    private String publishId;
    private String publishContent;
    private String msgTime;

    public PublishBean(String id,String content,String time){
        publishId = id;
        publishContent = content;
        msgTime= time;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public String getPublishContent() {
        return publishContent;
    }

    public String getPublishId() {
        return publishId;
    }
}
