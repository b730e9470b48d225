/*
 * Holds an unlock result as four plain fields: an unlock flag, two string ids and an integer
 * status. Its getters and setters store and return values unchanged.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

public class MocksUnlockEntity{

    private boolean asUnlock;
    private String disciplineId;
    private String paperRecordId;
    /**
     * No constants or checks limit the status value, and an unset status reads as 0.
     */
    private int status;

    public String getDisciplineId() {
        return disciplineId;
    }

    public String getPaperRecordId() {
        return paperRecordId;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAsUnlock() {
        return asUnlock;
    }

    public void setAsUnlock(boolean asUnlock) {
        this.asUnlock = asUnlock;
    }

    public void setDisciplineId(String disciplineId) {
        this.disciplineId = disciplineId;
    }

    public void setPaperRecordId(String paperRecordId) {
        this.paperRecordId = paperRecordId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
