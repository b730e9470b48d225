/*
 * Holds share content, a title, description, image url and link, plus wbDesc, a second description
 * text; all five fields are read through getters only.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class WebShareEntity {
    private String desc;
    private String imgUrl;
    private String link;
    private String title;
    private String wbDesc;

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getWbDesc() {
        return wbDesc;
    }
}
