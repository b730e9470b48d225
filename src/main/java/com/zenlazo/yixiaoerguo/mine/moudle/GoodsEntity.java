/*
 * Lists goods, each with an id, an image address, an integer price and a target whose only field
 * is a name. All fields have getters only and read null or 0 until filled from outside.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

public class GoodsEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String imageUrl;
        private int price;
        private TargetBean target;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getPrice() {
            return price;
        }

        public TargetBean getTarget() {
            return target;
        }

        public static class TargetBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
