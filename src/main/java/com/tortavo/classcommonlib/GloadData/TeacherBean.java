package com.tortavo.classcommonlib.GloadData;

import com.alibaba.fastjson.JSONObject;

public class TeacherBean {


    /**
     * name
     * avatar:{
     * "id": ...,
     * "url": ...,
     * "name": ...
     * }
     */
    private String name;
    private String avatarImageUrl;

    public TeacherBean(String name, String avatarImageUrl) {
        this.name = name;
        this.avatarImageUrl = avatarImageUrl;
    }

    /**
     * avatarImageUrl defaults to "" when getJSONObject gives null for "avatar". The name is taken as it
     * stands.
     */
    public static TeacherBean parse(JSONObject object) {
        String name=object.getString("name");
        JSONObject avatarObj=object.getJSONObject("avatar");
        String avatarImageUrl="";
        if(avatarObj!=null){
            avatarImageUrl=avatarObj.getString("url");
        }
        return new TeacherBean(name,avatarImageUrl);
    }

    public String getAvatarImageUrl() {
        return avatarImageUrl;
    }

    public String getName() {
        return name;
    }
}
