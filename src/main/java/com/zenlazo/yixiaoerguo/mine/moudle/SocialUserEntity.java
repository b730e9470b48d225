/*
 * Holds a social account's id, type and nickname, all strings that read null when unset.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

public class SocialUserEntity {
    private String id;
    private String type;
    private String nickname;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }
}
