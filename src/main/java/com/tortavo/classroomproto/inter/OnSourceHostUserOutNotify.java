/*
 * Notifies that a source host user, given by id, went out.
 */
package com.tortavo.classroomproto.inter;

public interface OnSourceHostUserOutNotify {
    public void onSourceHostUserOutNotify(long hostUserId);
}
