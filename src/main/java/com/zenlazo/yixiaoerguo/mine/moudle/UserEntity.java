/*
 * Holds a user's profile: two ids, an access token, phone, names, gender, birthday, school, a
 * watermark name, two privilege image links, four status flags and an avatar. The class and its
 * avatar type implement Serializable, so a whole UserEntity can go through Java serialization, for
 * instance into an Android Bundle.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field makes data written earlier fail to load with InvalidClassException.
 */
public class UserEntity implements Serializable {
    private String id;
    private String userId;
    private String accessToken;
    private String tel;
    private String nickname;
    private String name;
    private String gender;
    private long birthday;
    private String university;
    private String waterMarkName;
    private String privilegeImageUrl;
    private String privilegeTagImageUrl;
    private boolean hasNewUser;
    private boolean hasPassword;
    private boolean hasOpenCloudNotes;
    private boolean haveValidMemberPrivilege;
    /**
     * May be null, so check it before calling getUrl().
     */
    private AvatarBean avatar;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTel() {
        return tel;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getUniversity() {
        return university;
    }

    public String getWaterMarkName() {
        return waterMarkName;
    }

    public String getPrivilegeImageUrl() {
        return privilegeImageUrl;
    }

    public String getPrivilegeTagImageUrl() {
        return privilegeTagImageUrl;
    }

    public boolean isHasNewUser() {
        return hasNewUser;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public boolean isHasOpenCloudNotes() {
        return hasOpenCloudNotes;
    }

    public boolean isHaveValidMemberPrivilege() {
        return haveValidMemberPrivilege;
    }

    public AvatarBean getAvatar() {
        return avatar;
    }

    public static class AvatarBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
