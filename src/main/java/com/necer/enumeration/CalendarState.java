package com.necer.enumeration;

/** Whether a folding calendar shows a whole month or one week. */
public enum CalendarState {
    WEEK, MONTH
}
