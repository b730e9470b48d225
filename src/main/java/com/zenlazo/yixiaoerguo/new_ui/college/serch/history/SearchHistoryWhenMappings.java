/*
 * Two int tables indexed by CollegeSearchType ordinal, so switch statements can branch on small
 * case numbers. Each maps UNIVERSITY to 1, MAJOR to 2 and ADJUST_MAJOR to 3. Any other constant
 * reads the array default of 0.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

import com.zenlazo.yixiaoerguo.new_enum.CollegeSearchType;


// Ordinal lookup tables for switches over CollegeSearchType.
public final class SearchHistoryWhenMappings {
  /**
   * Both arrays take their length from values() when the class loads, so every ordinal falls in
   * range.
   */
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType = new int[CollegeSearchType.values().length];
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType$;

  static {
    CollegeSearchType university = CollegeSearchType.UNIVERSITY;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType[university.ordinal()] = 1;
    CollegeSearchType major = CollegeSearchType.MAJOR;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType[major.ordinal()] = 2;
    CollegeSearchType adjustMajor = CollegeSearchType.ADJUST_MAJOR;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType[adjustMajor.ordinal()] = 3;
    // The second table is allocated only after the first is filled, and it repeats the same three
    // values.
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType$ = new int[CollegeSearchType.values().length];
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType$[university.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType$[major.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType$[adjustMajor.ordinal()] = 3;
  }
}
