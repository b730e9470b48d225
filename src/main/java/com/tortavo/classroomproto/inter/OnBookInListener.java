/*
 * Callbacks for the teacher's book-in broadcast and a student's book-in result.
 */
package com.tortavo.classroomproto.inter;

public interface OnBookInListener {
    public void OnTeacherBookInBC();

    public void OnStudentBookInRs(int result);
}
