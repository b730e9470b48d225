/*
 * Holds one link string, null until filled.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

public class ShareLinkEntity {
    private String link;

    public String getLink() {
        return link;
    }
}
