package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

import com.zenlazo.yixiaoerguo.new_enum.CollegeSearchType;

import k.h0;

// Ordinal lookup table for switches over CollegeSearchType.
@h0(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
public final class SearchTypeWhenMappings {
  // Ordinals are read when the class loads, so reordering CollegeSearchType keeps this table
  // right; a newly added constant stays 0 until it is listed.
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType = new int[CollegeSearchType.values().length];

  static {
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType[CollegeSearchType.UNIVERSITY.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType[CollegeSearchType.MAJOR.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType[CollegeSearchType.ADJUST_MAJOR.ordinal()] = 3;
  }
}
