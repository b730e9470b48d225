/*
 * Holds a list of entries that each carry one content string; with no list set, getList returns
 * null.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.List;

public class QueryRecommendEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
