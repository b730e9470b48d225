package com.zenlazo.yixiaoerguo.mine.moudle;

import java.io.Serializable;
import java.util.List;

public class TicketsEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String userName;
        private String number;
        private CategoryBean category;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getNumber() {
            return number;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public static class CategoryBean implements Serializable {
            private int type;

            public int getType() {
                return type;
            }
        }
    }
}
