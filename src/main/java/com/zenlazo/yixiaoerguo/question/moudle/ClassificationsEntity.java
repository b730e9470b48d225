package com.zenlazo.yixiaoerguo.question.moudle;

import java.util.List;

public class ClassificationsEntity {
    private String name;
    private List<DisciplinesBean> disciplines;

    public String getName() {
        return name;
    }

    public List<DisciplinesBean> getDisciplines() {
        return disciplines;
    }

    public static class DisciplinesBean {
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
