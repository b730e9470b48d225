package com.tortavo.classcommonlib.chooseoption;

/**
 * One answer option of the question views: its label and whether it is picked.
 */
public class ChooseBean {
    private final String name;
    private boolean selected;

    public ChooseBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
