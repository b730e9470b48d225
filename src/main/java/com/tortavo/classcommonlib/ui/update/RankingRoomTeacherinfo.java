/*
 * Maps one teacher entry from a room's teacherinfo JSON and parses the whole array string into a
 * list. Gson fills the private fields by matching names, so each field name must equal its JSON
 * key.
 */
package com.tortavo.classcommonlib.ui.update;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class RankingRoomTeacherinfo {
    private int account;
    private String headImg;
    private String introduce;
    private String name;
    private String nick;
    /**
     * Null or empty input and any parse exception return null instead of throwing, and the JSON
     * literal null also yields null. Callers such as RankingLiveDialog must check for both null
     * and an empty list.
     */
    public static List<RankingRoomTeacherinfo> parseTeacherInfo(String jsonString) {
        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<RankingRoomTeacherinfo> type
            // at runtime, so the elements come back as this class and not as maps.
            Type type = new TypeToken<List<RankingRoomTeacherinfo>>() {
            }.getType();
            List<RankingRoomTeacherinfo> teacherinfos = gson.fromJson(jsonString, type);
            return teacherinfos;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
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
