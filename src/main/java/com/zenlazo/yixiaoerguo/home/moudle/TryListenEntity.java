package com.zenlazo.yixiaoerguo.home.moudle;

import java.util.List;

public class TryListenEntity {
    private boolean hasTrySections;
    private boolean needReserveBySelf;
    private boolean reserved;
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

    public List<SectionsBean> getSections() {
        return sections;
    }

    public static class SectionsBean {
        private String name;
        private String type;
        private long startTime;
        private long endTime;
        private TeacherBean teacher;

        public String getName() {
            return name;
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
