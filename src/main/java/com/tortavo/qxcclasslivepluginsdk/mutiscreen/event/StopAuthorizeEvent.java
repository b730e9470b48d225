/*
 * Carries the long id given at construction, which getOperatorId reads back unchanged.
 */
package com.tortavo.qxcclasslivepluginsdk.mutiscreen.event;

/**
 * The teacher ended this device's authorization.
 */
public class StopAuthorizeEvent {

    private long operatorId;

    public StopAuthorizeEvent(long operatorId) {
        this.operatorId = operatorId;
    }

    public long getOperatorId() {
        return operatorId;
    }
}
