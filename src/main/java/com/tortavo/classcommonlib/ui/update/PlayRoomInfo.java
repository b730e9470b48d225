/*
 * Holds a response with an int code, a message and a nested ContentBean that describes a live room
 * session. The session fields are its begin and end times, a liveid, a scale, a state, an
 * introduction, teacher info and a title. Every member is a plain getter or setter with no
 * validation, and object fields stay null until they are set.
 */
package com.tortavo.classcommonlib.ui.update;

public class PlayRoomInfo {


    /**
     * code : 0
     * content : {"beginTime":1562230720000,"endTime":1562237400000,"liveid":"","scale":1,"state":0}
     * message :
     */

    private int code;
    private ContentBean content;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Has eight fields, more than the five keys in the sample above: introduce, teacherinfo and
     * title also appear here. beginTime and endTime are Strings even though the sample shows them
     * as millisecond numbers, so any time arithmetic has to parse them first.
     */
    public static class ContentBean {
        /**
         * beginTime : 1562230720000
         * endTime : 1562237400000
         * liveid :
         * scale : 1
         * state : 0
         */

        private String beginTime;
        private String endTime;
        private String introduce;
        private String liveid;
        /**
         * scale and state are ints and stay 0 until set, so 0 cannot be told apart from a missing
         * value.
         */
        private int scale;
        private int state;
        private String teacherinfo;
        private String title;

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getLiveid() {
            return liveid;
        }

        public void setLiveid(String liveid) {
            this.liveid = liveid;
        }

        public int getScale() {
            return scale;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTeacherinfo() {
            return teacherinfo;
        }

        public void setTeacherinfo(String teacherinfo) {
            this.teacherinfo = teacherinfo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
