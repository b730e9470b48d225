/*
 * Holds a list of tickets, each with an id, holder name, number, exam time and a category of type
 * and name.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.io.Serializable;
import java.util.List;

public class TicketsEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * ListBean and CategoryBean implement Serializable, so a single ticket can be serialized on
     * its own. The outer TicketsEntity does not, and writing it whole throws
     * NotSerializableException.
     */
    public static class ListBean implements Serializable {
        private String id;
        private String userName;
        private String number;
        private long examTime;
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

        public long getExamTime() {
            return examTime;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public static class CategoryBean implements Serializable {
            private String type;
            private String name;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }
        }
    }
}
