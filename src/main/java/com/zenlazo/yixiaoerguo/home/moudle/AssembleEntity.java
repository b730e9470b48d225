/*
 * Data holder carrying a single assembleId string with its getter and setter.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class AssembleEntity {
    private String assembleId;

    public String getAssembleId() {
        return assembleId;
    }

    public void setAssembleId(String assembleId) {
        this.assembleId = assembleId;
    }
}
