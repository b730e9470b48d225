package com.tortavo.classcommonlib.GloadData;

import f.a.a.e_2;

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
     * avatarImageUrl defaults to "" when p1 gives null for "avatar". The name is taken as it
     * stands.
     */
    public static TeacherBean parse(e_2 object) {
        String name=object.y1("name");
        e_2 avatarObj=object.p1("avatar");
        String avatarImageUrl="";
        if(avatarObj!=null){
            avatarImageUrl=avatarObj.y1("url");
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
