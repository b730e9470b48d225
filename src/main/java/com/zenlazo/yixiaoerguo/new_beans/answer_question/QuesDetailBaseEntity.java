/*
 * Base class that gives detail-screen items an int type tag, which can be set to QUESTION_TYPE (1)
 * or REPLY_TYPE (2). Unset, it reads 0, matching neither constant.
 */
package com.zenlazo.yixiaoerguo.new_beans.answer_question;

public class QuesDetailBaseEntity {
    /**
     * 辅导提问详情界面item 分类标志
     */
    public static final int QUESTION_TYPE = 1;
    public static final int REPLY_TYPE = 2;

    private int detailItemType;

    public int getDetailItemType() {
        return detailItemType;
    }

    public void setDetailItemType(int detailItemType) {
        this.detailItemType = detailItemType;
    }
}
