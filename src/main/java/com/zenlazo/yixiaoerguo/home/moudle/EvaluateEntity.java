/*
 * Models a list of evaluations, each with an id, text content, a creation time as a long, an int
 * score and its author. The author, UserBean, carries a nickname, two privilege image urls and an
 * avatar. The avatar's url sits one level deeper, so reading it needs two null checks: first user,
 * then avatar.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.List;

public class EvaluateEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String content;
        /**
         * created is a long whose unit this class does not fix, and it reads 0 when unset.
         */
        private long created;
        /**
         * score has no range checked here, and an unset score reads 0.
         */
        private int score;
        private UserBean user;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public long getCreated() {
            return created;
        }

        public int getScore() {
            return score;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String nickname;
            private String privilegeImageUrl;
            private String privilegeTagImageUrl;
            /**
             * avatar can be null, so guard it before calling getUrl.
             */
            private AvatarBean avatar;

            public String getNickname() {
                return nickname;
            }

            public String getPrivilegeImageUrl() {
                return privilegeImageUrl;
            }

            public String getPrivilegeTagImageUrl() {
                return privilegeTagImageUrl;
            }

            public AvatarBean getAvatar() {
                return avatar;
            }

            public static class AvatarBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
