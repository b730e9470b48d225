/*
 * Holds one teacher's account, avatar, introduction, name and nickname as plain fields with
 * getters and setters. It matches RankingRoomTeacherinfo field for field but has no parsing
 * method.
 */
package com.tortavo.classcommonlib.ui.update;

public class StuRoomTeacherInfoBean {
    private int account;
    private String headImg;
    private String introduce;
    private String name;
    private String nick;

    public int getAccount() {
        return account;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getNick() {
        return nick;
    }

    public void setAccount(int account) {
        this.account = account;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
