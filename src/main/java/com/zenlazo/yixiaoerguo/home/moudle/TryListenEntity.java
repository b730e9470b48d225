/*
 * Holds a course's trial sections and four boolean flags about them: hasTrySections,
 * needReserveBySelf, reserved and jumpToRoom. reserved is the only flag with a setter, so it is
 * the one flag that can change once the object exists.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.List;

public class TryListenEntity {
    private boolean hasTrySections;
    private boolean needReserveBySelf;
    private boolean reserved;
    private boolean jumpToRoom;
    /**
     * Held apart from sections; nothing here ties it to an element of that list, and it is null
     * when unset.
     */
    private SectionsBean currentSection;
    private List<SectionsBean> sections;

    public boolean isHasTrySections() {
        return hasTrySections;
    }

    public boolean isNeedReserveBySelf() {
        return needReserveBySelf;
    }

    public boolean isReserved() {
        return reserved;
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }

    /** Whether a tap goes straight into the current section's room (a live or replayed class). */
    public boolean isJumpToRoom() {
        return jumpToRoom;
    }

    public SectionsBean getCurrentSection() {
        return currentSection;
    }

    public List<SectionsBean> getSections() {
        return sections;
    }

    public static class SectionsBean {
        private String id;
        private String name;
        private int state;
        private int plateType;
        /**
         * type is free text, unlike the int codes state and plateType.
         */
        private String type;
        /**
         * startTime and endTime are plain longs with no unit fixed here; 0 when unset.
         */
        private long startTime;
        private long endTime;
        private TeacherBean teacher;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /** A live section's state (LiveState). */
        public int getState() {
            return state;
        }

        /** The platform that plays it (PlayPlatformType). */
        public int getPlateType() {
            return plateType;
        }

        public String getType() {
            return type;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public static class TeacherBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
