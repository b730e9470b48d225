/*
 * One int table indexed by CollegeSearchType ordinal, mapping UNIVERSITY to 1, MAJOR to 2 and
 * ADJUST_MAJOR to 3. Constants without a slot read 0.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.history;

import com.zenlazo.yixiaoerguo.new_enum.CollegeSearchType;


// Ordinal lookup table for switches over CollegeSearchType.
public final class SearchTypeWhenMappings {
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType = new int[CollegeSearchType.values().length];

  static {
    // Writing through ordinal() keeps the table correct if the enum constants are reordered.
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType[CollegeSearchType.UNIVERSITY.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType[CollegeSearchType.MAJOR.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$CollegeSearchType[CollegeSearchType.ADJUST_MAJOR.ordinal()] = 3;
  }
}
