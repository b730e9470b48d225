/*
 * Describes a pop-up advert: its id, type, link and image, the course it points to, a customer
 * group id and a customer type. The nested CourseBean lists categories of its own Categorie type.
 * That type holds only a name and is separate from the Categorie in CourseEntity.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.List;

public class PopAdEntity {
    private String id;
    private String type;
    private String link;
    private ImageBean image;
    private CourseBean course;
    private String customerGroupId;
    private String customerType;
    /**
     * requestNum and requestTime are boxed, so they are null when absent rather than 0. Unboxing
     * either one without a check throws NullPointerException.
     */
    private Integer requestNum;
    private Long requestTime;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public ImageBean getImage() {
        return image;
    }

    public CourseBean getCourse() {
        return course;
    }

    public String getCustomerGroupId() {
        return customerGroupId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public Integer getRequestNum() {
        return requestNum;
    }

    public Long getRequestTime() {
        return requestTime;
    }

    public static class ImageBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * The linked course carries its own url and summary besides its id and name. categories may be
     * null when unset.
     */
    public static class CourseBean {
        private String id;
        private String name;
        private String summary;
        private String url;
        private List<Categorie> categories;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getUrl() {
            return url;
        }

        public List<Categorie> getCategories() {
            return categories;
        }
    }

    public static class Categorie {
        private String name;

        public String getName() {
            return name;
        }
    }
}
