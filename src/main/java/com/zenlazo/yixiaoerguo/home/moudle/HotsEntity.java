/*
 * Holds a replaceable list of hot entries, each an id, text content and an important flag. setHots
 * keeps the caller's list reference, and entries have only getters, so nothing in this class
 * changes an entry once it is filled.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.List;

public class HotsEntity {
    private List<HotEntity> hots;

    public List<HotEntity> getHots() {
        return hots;
    }

    public void setHots(List<HotEntity> hots) {
        this.hots = hots;
    }

    public static class HotEntity {
        private String id;
        private String content;
        /**
         * important reads false when unset.
         */
        private boolean important;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public boolean isImportant() {
            return important;
        }
    }
}
