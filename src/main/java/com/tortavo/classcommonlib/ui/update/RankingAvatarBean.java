/*
 * Mutable holder for the avatar service's answer: a list of per-user entries, each with id, name,
 * avatar and frame strings behind plain getters and setters.
 */
package com.tortavo.classcommonlib.ui.update;

import java.util.List;

/**
 * The avatar service's answer: name, avatar and frame of each user asked for.
 */
public class RankingAvatarBean {
    /**
     * Stays null until setData is called; no empty list is created.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One user's entry. Its id is a string, and any field left unset reads as null.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String avatar;
        private String frame;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getFrame() {
            return frame;
        }

        public void setFrame(String frame) {
            this.frame = frame;
        }
    }
}
