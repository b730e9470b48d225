/*
 * Mutable per-user record kept by UserManager. It holds identity (userid, usertype, username,
 * dev), audio and video values, a like counter, and switches for chat, interactive input and
 * clicking. One constructor fills the media fields and the other the identity fields, leaving the
 * rest at their defaults, so UserManager can create a bean from either kind of data and fill the
 * other half later.
 */
package com.tortavo.qxcclasslivepluginsdk.user;

public class UserBean {

    private String headImg;

    /**
     * UserManager's lookups call equals on this value, so a bean built with a null id would make
     * those lookups throw.
     */
    private String userid="";

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    private int usertype=0;

    public String getUsername() {
        return username;
    }


    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    private String username="";


    private String dev="";

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDev(String dev) {
        this.dev = dev;
    }

    public String getDev() {
        return dev;
    }

    private int likeNum=0;

    private int audio=0;

    public int getAudio() {
        return audio;
    }

    public int getVideo() {
        return video;
    }

    private int video=0;

    public void setVideo(int video) {
        this.video = video;
    }

    public void setAudio(int audio) {
        this.audio = audio;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


    //聊天开关
    private boolean isOpenChat=false;
    //键盘开关
    private boolean isOpenInteractive=false;
    //点击开关
    private boolean isOpenUserClick=false;

    //课堂流列表中是否在
    private boolean isInMediaList=false;

    private boolean wanted = false;

    private boolean isLocal=false;


    /**
     * Leaves usertype at 0 and username and dev as "".
     */
    public UserBean(String userid, int audio, int video){
        this.userid = userid;
        this.audio = audio;
        this.video = video;
    }

    /**
     * Leaves audio, video and likeNum at 0.
     */
    public UserBean(String userid,int usertype,String username,String dev) {
        this.userid = userid;
        this.usertype = usertype;
        this.username = username;
        this.dev = dev;
    }

    /**
     * Takes video first and audio second, the reverse of the first constructor's audio, video
     * order.
     */
    public void updateMediaStatus(int video,int audio){
        this.video =video;
        this.audio = audio;
    }

    public void setOpenChat(boolean openChat) {
        isOpenChat = openChat;
    }

    public void setOpenInteractive(boolean openInteractive) {
        isOpenInteractive = openInteractive;
    }

    /**
     * Despite its name this only sets the flag and returns nothing.
     */
    public void isInMediaList(boolean b) {
        isInMediaList = b;
    }

    public void setOpenUserClick(boolean openUserClick) {
        isOpenUserClick = openUserClick;
    }

    public boolean isOpenChat() {
        return isOpenChat;
    }

    public boolean isOpenInteractive() {
        return isOpenInteractive;
    }

    public boolean isOpenUserClick() {
        return isOpenUserClick;
    }
}
