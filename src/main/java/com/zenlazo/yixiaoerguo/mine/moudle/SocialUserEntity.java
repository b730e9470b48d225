package com.zenlazo.yixiaoerguo.mine.moudle;

public class SocialUserEntity {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
