/*
 * Lookup tables that turn enum ordinals into small case numbers for switch statements over
 * CalendarState and LearnPlanCompType, filled once when the class loads.
 */
package com.zenlazo.yixiaoerguo.new_ui.learn_plan;

import com.necer.enumeration.CalendarState;
import com.zenlazo.yixiaoerguo.new_enum.LearnPlanCompType;

import kotlin.Metadata;

// Ordinal lookup tables used by switches over CalendarState and LearnPlanCompType.
@Metadata(
        d1 = {},
        d2 = {},
        bv = {1, 0, 3},
        k = 3,
        mv = {1, 4, 1}
)
public final class LearnPlanSwitchMaps {
    // Indexed by ordinal: MONTH maps to 1 and WEEK to 2, and any other CalendarState keeps the
    // array default of 0.
    public static final int[] $SwitchMap$com$necer$enumeration$CalendarState = new int[CalendarState.values().length];
    public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$LearnPlanCompType;
    // Holds the same mapping as the first CalendarState table, MONTH to 1 and WEEK to 2.
    public static final int[] $SwitchMap$com$necer$enumeration$CalendarState$;

    static {
        CalendarState month = CalendarState.MONTH;
        $SwitchMap$com$necer$enumeration$CalendarState[month.ordinal()] = 1;
        CalendarState week = CalendarState.WEEK;
        $SwitchMap$com$necer$enumeration$CalendarState[week.ordinal()] = 2;
        // Sized by values().length, so every LearnPlanCompType ordinal is a valid index; DAY maps
        // to 1, MONTH to 2 and WEEK to 3.
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$LearnPlanCompType = new int[LearnPlanCompType.values().length];
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$LearnPlanCompType[LearnPlanCompType.DAY.ordinal()] = 1;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$LearnPlanCompType[LearnPlanCompType.MONTH.ordinal()] = 2;
        $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$LearnPlanCompType[LearnPlanCompType.WEEK.ordinal()] = 3;
        $SwitchMap$com$necer$enumeration$CalendarState$ = new int[CalendarState.values().length];
        $SwitchMap$com$necer$enumeration$CalendarState$[month.ordinal()] = 1;
        $SwitchMap$com$necer$enumeration$CalendarState$[week.ordinal()] = 2;
    }
}
