/*
 * Holds the data for a course sale: titled groups of courses, a discount text, rule texts with a
 * trigger count, nested groups of course ids, a service pack and an ExpansionGold with just an id.
 * Every field is read through getters, and the only setter is CoursesBean.setSelect, so a course's
 * select flag is the one value that can change after the object exists. Unset object fields read
 * as null, numbers as zero and select as false.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.List;

public class SaleDescEntity {
    private List<CourseClassificationsBean> courseClassifications;
    private String discountExplain;
    private ExpansionGold expansionGold;
    private List<FreedomRulesBean> freedomRules;
    /**
     * A list of lists: each inner list is one group of id holders, so finding an id means walking
     * both levels; an empty outer list has no groups.
     */
    private List<List<MutexCoursesBean>> mutexCourses;
    private ServicePackBean servicePack;

    public List<CourseClassificationsBean> getCourseClassifications() {
        return courseClassifications;
    }

    public String getDiscountExplain() {
        return discountExplain;
    }

    public ExpansionGold getExpansionGold() {
        return expansionGold;
    }

    public List<FreedomRulesBean> getFreedomRules() {
        return freedomRules;
    }

    public List<List<MutexCoursesBean>> getMutexCourses() {
        return mutexCourses;
    }

    public ServicePackBean getServicePack() {
        return servicePack;
    }

    public static class CourseClassificationsBean {
        private String mainTitle;
        private String assistantTitle;
        /**
         * The courses under one pair of titles; null if the group has none set.
         */
        private List<CoursesBean> courses;

        public String getMainTitle() {
            return mainTitle;
        }

        public String getAssistantTitle() {
            return assistantTitle;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public static class CoursesBean {
            private String id;
            private String name;
            private int classHour;
            /**
             * The price is a double; classHour and sellingPrice read 0 when unset.
             */
            private double sellingPrice;
            private boolean select;
            private List<TeachersBean> teachers;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getClassHour() {
                return classHour;
            }

            public double getSellingPrice() {
                return sellingPrice;
            }

            public boolean isSelect() {
                return select;
            }

            public List<TeachersBean> getTeachers() {
                return teachers;
            }

            /**
             * Changes only this course's flag; other courses in the group keep theirs, so nothing
             * here limits how many may be selected.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public static class TeachersBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }

    public static class ExpansionGold {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class FreedomRulesBean {
        /**
         * A count kept beside its two texts; 0 when unset.
         */
        private int triggerNumber;
        private String description;
        private String descriptionForMore;

        public int getTriggerNumber() {
            return triggerNumber;
        }

        public String getDescription() {
            return description;
        }

        public String getDescriptionForMore() {
            return descriptionForMore;
        }
    }

    public static class MutexCoursesBean {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class ServicePackBean {
        private String id;
        private String name;
        private String clause;
        /**
         * The pack's price, 0.0 when unset; course holds a single name.
         */
        private double price;
        private CourseBean course;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getClause() {
            return clause;
        }

        public double getPrice() {
            return price;
        }

        public CourseBean getCourse() {
            return course;
        }

        public static class CourseBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
