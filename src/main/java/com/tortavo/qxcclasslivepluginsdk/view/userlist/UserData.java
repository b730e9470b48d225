/*
 * Holds one list row's user together with the per-row flags that the list view reads and toggles:
 * selection, chat permission, stage, raised hand and the two whiteboard grants. Chat starts
 * enabled, every other flag starts off, and userType starts at 0. isSelf has no setter, so only
 * the constructors set it. getShowNick builds the displayed name from nick and userType.
 */
package com.tortavo.qxcclasslivepluginsdk.view.userlist;

public class UserData {


    private String id;//ID
    private String nick;//名称
    private String headImg;//头像
    private String date;//日期
    private boolean isSelect = false;//是否被选中
    private boolean isEnableChat = true;//是否允许发言
    private boolean isSelf = false;//是否是用户本人
    private boolean isOnStage = false;//是否加入互动
    private boolean isHandUp = false;//是否举手
    private String phone;
    private int sex;

    private boolean isOpenInteractive = false;//画笔授权
    private boolean isOpenUserClick = false;//点击授权

    private int userType = 0;//用户类型 0:普通用户 2:助教

    /**
     * Leaves isSelf false and userType 0, so such a row is treated as an ordinary, operable,
     * non-self user.
     */
    public UserData(String id, String name, String headImg){
        this.id = id;
        this.nick = name;
        this.headImg = headImg;
    }

    /**
     * isEnableChat keeps its default of true.
     */
    public UserData(String id, String name,boolean isSelf,int userType){
        this.id = id;
        this.nick = name;
        this.isSelf = isSelf;
        this.userType = userType;
    }

    public UserData(String id, String name,boolean isSelf,boolean isEnableChat,int userType){
        this.id = id;
        this.nick = name;
        this.isEnableChat = isEnableChat;
        this.isSelf = isSelf;
        this.userType = userType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isEnableChat() {
        return isEnableChat;
    }

    public void setEnableChat(boolean enableChat) {
        isEnableChat = enableChat;
    }

    public boolean isSelf() {
        return isSelf;
    }


    public boolean isOnStage() {
        return isOnStage;
    }

    public void setOnStage(boolean onStage) {
        isOnStage = onStage;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns true only when sex is 1; 0, 2 or any other value gives false.
     */
    public boolean isMale(){
        if(sex==1){
            return true;
        }else{
            return false;
        }
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isHandUp() {
        return isHandUp;
    }

    public void setHandUp(boolean handUp) {
        isHandUp = handUp;
    }

    public boolean isOpenInteractive() {
        return isOpenInteractive;
    }

    public void setOpenInteractive(boolean openInteractive) {
        isOpenInteractive = openInteractive;
    }

    public boolean isOpenUserClick() {
        return isOpenUserClick;
    }

    public void setOpenUserClick(boolean openUserClick) {
        isOpenUserClick = openUserClick;
    }

    public int getUserType() {
        return userType;
    }

    /**
     * For example, nick "abc" with userType 2 gives "abc(助教)", and other types return nick
     * unchanged; with a null nick, type 2 gives "null(助教)" through string concatenation.
     */
    public String getShowNick(){
        if(this.userType==2){//助教名称添加后缀
            return this.nick+"(助教)";
        }
        return this.nick;
    }
}
