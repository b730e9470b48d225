/*
 * Models one page of a course list: the courses, a timestamp, a total count and an end flag. Each
 * course, ListBean, exposes its fields through plain getters. It also implements BaseCourseEntity
 * through the Var methods, which return the same fields. This lets code written against that
 * interface read the id, name, activity statuses, teachers, categories and free-style flag without
 * knowing this class. Categorie and TeachersBean do the same for BaseCourseCategoriesEntity and
 * BaseCourseTeacherEntity. Every class is Serializable, so a whole page or a single course can be
 * stored or passed as one value.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import com.zenlazo.yixiaoerguo.new_beans.BaseCourseCategoriesEntity;
import com.zenlazo.yixiaoerguo.new_beans.BaseCourseEntity;
import com.zenlazo.yixiaoerguo.new_beans.BaseCourseTeacherEntity;
import java.io.Serializable;
import java.util.List;

public class CourseEntity implements Serializable {
    private List<ListBean> list;
    /**
     * timestamp and total arrive with the page. Nothing in this class ties total to the size of
     * list.
     */
    private long timestamp;
    private int total;
    /**
     * end reads false when unset.
     */
    private boolean end;

    public List<ListBean> getList() {
        return list;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTotal() {
        return total;
    }

    public boolean isEnd() {
        return end;
    }

    /**
     * One course. Each Var method returns the very same reference as the matching plain getter, so
     * a list changed through one is seen through the other. Both return null when the field is
     * unset.
     */
    public static class ListBean implements Serializable, BaseCourseEntity {
        private String id;
        /**
         * idForHide is stored separately from id, and no code here keeps the two in step.
         */
        private String idForHide;
        private String name;
        private String bookId;
        /**
         * chapterShowType is an Integer and upgradeNeedPrice is a Double, so either can be null.
         * Unboxing either into an int or a double without a null check throws
         * NullPointerException.
         */
        private Integer chapterShowType;
        private int classHour;
        private int courseHours;
        private long startTime;
        private long expiredTime;
        private String groupText;
        private String groupType;
        /**
         * learnProcess has no range enforced here, and setLearnProcess stores any value it is
         * given.
         */
        private double learnProcess;
        private int limitNumber;
        private int purchaseNumber;
        /**
         * sellingPrice is a double, so totals added up from it can carry binary rounding error.
         */
        private double sellingPrice;
        private Double upgradeNeedPrice;
        private boolean canUpgrade;
        private boolean couldDelete;
        private boolean expired;
        private boolean extended;
        private boolean freeCourseIsPay;
        private boolean groupUpdate;
        private boolean hidden;
        private boolean movedToTop;
        private List<String> activityStatuses;
        private ImageBean image;
        private AssembleBean assemble;
        private List<Categorie> categories;
        private LiveSectionBean liveSection;
        private List<TeachersBean> teachers;
        /**
         * These three flags are reached through isDisplayPurchase, isShowFreeStyle and isExists.
         * isShowFreeStyle is also returned by isShowFreeStyleVar, so both must report the same
         * field.
         */
        private boolean isDisplayPurchase;
        private boolean isShowFreeStyle;
        private boolean isExists;
        /**
         * type is an int with no constants defined here, and it reads 0 when unset.
         */
        private int type;
        private String description;
        private String subDescription;

        public boolean isExists() {
            return isExists;
        }

        public int getType() {
            return type;
        }

        public String getDescription() {
            return description;
        }

        public String getSubDescription() {
            return subDescription;
        }

        public String getId() {
            return id;
        }

        public String getIdForHide() {
            return idForHide;
        }

        public String getName() {
            return name;
        }

        public String getBookId() {
            return bookId;
        }

        public Integer getChapterShowType() {
            return chapterShowType;
        }

        public int getClassHour() {
            return classHour;
        }

        public int getCourseHours() {
            return courseHours;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getExpiredTime() {
            return expiredTime;
        }

        public String getGroupText() {
            return groupText;
        }

        public String getGroupType() {
            return groupType;
        }

        public double getLearnProcess() {
            return learnProcess;
        }

        public int getLimitNumber() {
            return limitNumber;
        }

        public int getPurchaseNumber() {
            return purchaseNumber;
        }

        public double getSellingPrice() {
            return sellingPrice;
        }

        public Double getUpgradeNeedPrice() {
            return upgradeNeedPrice;
        }

        public boolean isCanUpgrade() {
            return canUpgrade;
        }

        public boolean isCouldDelete() {
            return couldDelete;
        }

        public boolean isExtended() {
            return extended;
        }

        public boolean isExpired() {
            return expired;
        }

        public boolean isFreeCourseIsPay() {
            return freeCourseIsPay;
        }

        public boolean isGroupUpdate() {
            return groupUpdate;
        }

        public boolean isHidden() {
            return hidden;
        }

        public boolean isMovedToTop() {
            return movedToTop;
        }

        public List<String> getActivityStatuses() {
            return activityStatuses;
        }

        public ImageBean getImage() {
            return image;
        }

        public AssembleBean getAssemble() {
            return assemble;
        }

        public List<Categorie> getCategories() {
            return categories;
        }

        public LiveSectionBean getLiveSection() {
            return liveSection;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public boolean isDisplayPurchase() {
            return isDisplayPurchase;
        }

        public boolean isShowFreeStyle() {
            return isShowFreeStyle;
        }

        /**
         * The Var overrides below satisfy BaseCourseEntity by returning the fields directly,
         * without copying them.
         */
        @Override
        public String getIdVar() {
            return id;
        }

        @Override
        public String getNameVar() {
            return name;
        }

        @Override
        public List<String> getActivityStatusesVar() {
            return activityStatuses;
        }

        @Override
        public List<TeachersBean> getTeachersVar() {
            return teachers;
        }

        @Override
        public List<Categorie> getCategoriesVar() {
            return categories;
        }

        @Override
        public boolean isShowFreeStyleVar() {
            return isShowFreeStyle;
        }

        /**
         * Only learnProcess, freeCourseIsPay and groupUpdate have setters, so these are the only
         * course values that callers can change after the course is filled.
         */
        public void setLearnProcess(double learnProcess) {
            this.learnProcess = learnProcess;
        }

        public void setFreeCourseIsPay(boolean freeCourseIsPay) {
            this.freeCourseIsPay = freeCourseIsPay;
        }

        public void setGroupUpdate(boolean groupUpdate) {
            this.groupUpdate = groupUpdate;
        }

        /**
         * Holds just one price, as a double, which reads 0 when unset.
         */
        public static class AssembleBean implements Serializable {
            private double price;

            public double getPrice() {
                return price;
            }
        }

        /**
         * A course category. getIdVar and getNameVar return the same fields as getId and getName,
         * and the Var pair serves BaseCourseCategoriesEntity.
         */
        public static class Categorie implements Serializable, BaseCourseCategoriesEntity {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public String getIdVar() {
                return id;
            }

            @Override
            public String getNameVar() {
                return name;
            }
        }

        /**
         * Carries only the id of the course's live section.
         */
        public static class LiveSectionBean implements Serializable {
            private String id;

            public String getId() {
                return id;
            }
        }

        /**
         * A teacher. As in Categorie, the Var methods mirror getId and getName for
         * BaseCourseTeacherEntity, while avatarImageUrl can be read only through this class.
         */
        public static class TeachersBean implements Serializable, BaseCourseTeacherEntity {
            private String id;
            private String name;
            private String avatarImageUrl;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public String getIdVar() {
                return id;
            }

            @Override
            public String getNameVar() {
                return name;
            }

            public String getAvatarImageUrl() {
                return avatarImageUrl;
            }
        }

        public static class ImageBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
