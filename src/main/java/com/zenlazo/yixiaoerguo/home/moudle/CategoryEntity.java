/*
 * Wraps a list of categories, each an id and a name. Nothing here assigns categories, so
 * getCategories returns null until the object is filled from outside, and callers must check for
 * that.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.List;

public class CategoryEntity {
    private List<CategoriesBean> categories;

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public static class CategoriesBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
