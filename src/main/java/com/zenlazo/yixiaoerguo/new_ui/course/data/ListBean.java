/*
 * A plain data holder for one live section in the course calendar, with a getter and setter per
 * field. Two nested holders cover the teacher and the course, and the course keeps its own list of
 * categories. No method checks or converts a value: ids and names stay strings, times longs and
 * codes ints, exactly as set. CalendarCourses keeps a list of these as the sub-items of one day.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.data;

import java.util.List;

/**
 * A live section as the course calendar lists it: its times, state, teacher and course.
 */
public class ListBean {
    private String id;
    private String name;
    private String type;
    /**
     * Kept as a raw int; no constant in this class names its values.
     */
    private int state;
    private int plateType;
    /**
     * startTime and endTime are longs with no unit fixed here, and nothing checks that the end
     * comes after the start.
     */
    private long startTime;
    private long endTime;
    /**
     * Stays false until set, just as the ints and longs stay 0.
     */
    private boolean canTry;
    /**
     * teacher and course are null until set, so callers check before reading their fields.
     */
    private TeacherBean teacher;
    private CourseBean course;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPlateType() {
        return plateType;
    }

    public void setPlateType(int plateType) {
        this.plateType = plateType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public boolean isCanTry() {
        return canTry;
    }

    public void setCanTry(boolean canTry) {
        this.canTry = canTry;
    }

    public TeacherBean getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public CourseBean getCourse() {
        return course;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    /**
     * The section's teacher: a name and an avatar image link, both stored as given.
     */
    public static class TeacherBean {
        private String name;
        private String avatarImageUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatarImageUrl() {
            return avatarImageUrl;
        }

        public void setAvatarImageUrl(String avatarImageUrl) {
            this.avatarImageUrl = avatarImageUrl;
        }
    }

    /**
     * The course the section belongs to, with its image and a categories list that stays null
     * until set.
     */
    public static class CourseBean {
        private String id;
        private String name;
        private String image;
        private List<categoryBean> categories;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<categoryBean> getCategories() {
            return categories;
        }

        public void setCategories(List<categoryBean> categories) {
            this.categories = categories;
        }

        /**
         * One category of the course: an id and a name, both strings.
         */
        public static class categoryBean {
            private String id;
            private String name;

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
        }
    }
}
