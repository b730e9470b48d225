package com.tortavo.classroomproto.inter;

/**
 * Replies to the room, whiteboard and page data requests of a recorded class: each carries the
 * data as the server sent it.
 */
public interface OnDataPlayListener {
    public void roomInitDataRs(Object data);

    public void wbInitDataRs(Object data);

    public void wbPageDataRs(Object data);

    /** The data could not be had: a code and what went wrong. */
    public void onError(int code, String describe);
}
