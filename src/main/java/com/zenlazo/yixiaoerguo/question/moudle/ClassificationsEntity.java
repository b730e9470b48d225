package com.zenlazo.yixiaoerguo.question.moudle;

import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyItem;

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

    /** A subject of the question bank: a choice item with its id and name. */
    public static class DisciplinesBean extends ClassifyItem {
    }
}
