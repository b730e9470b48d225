/*
 * Keeps one process-wide instance that stores the ranking display count and an address URL, shared
 * between the ranking adapter and the code that sets them. The instance is created lazily on the
 * first call to getInstance.
 */
package com.tortavo.classcommonlib.ui.update;

/**
 * 排行榜排名显示
 */

public class RankingListUtil {
    private static RankingListUtil instance;

    /**
     * Stays 0 until setShowNum is called; RankingListAdapter compares the item count against it.
     */
    private int showNum;
    private String addressUrl;


    public String getAddressUrl() {
        return addressUrl;
    }

    public void setAddressUrl(String addressUrl) {
        this.addressUrl = addressUrl;
    }

    public int getShowNum() {
        return showNum;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }


    /**
     * Synchronized, so concurrent first calls still create only one instance; the setters are not
     * synchronized.
     */
    public static synchronized RankingListUtil getInstance() {
        if (instance == null) {
            instance = new RankingListUtil();
        }
        return instance;
    }
}
