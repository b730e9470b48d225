/*
 * Start and stop callbacks for an exam and for its analysis; all four carry the same paper and
 * exam ids, title, start and end times and an extra string.
 */
package com.tortavo.classroomproto.inter;

public interface OnPaperExamListener {
    public void onPaperExamStartBC(String paperId, String paperTitle, String examId, String startTime, String endTime, String extra);

    public void onPaperExamStopBc(String paperId, String paperTitle, String examId, String startTime, String endTime, String extra);

    public void onPaperAnalysisStartBc(String paperId, String paperTitle, String examId, String startTime, String endTime, String extra);

    public void onPaperAnalysisStopBc(String paperId, String paperTitle, String examId, String startTime, String endTime, String extra);
}
