/*
 * Gives the four DataSourceIndex constants fixed case numbers in an ordinal-indexed table, filled
 * once when the class is initialized.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article;

import com.zenlazo.yixiaoerguo.new_enum.DataSourceIndex;

// Maps enum ordinals to the case indices used by switch statements.
public final class DataSourceSwitchMapB {
  /**
   * Numbers match tables A and C; any DataSourceIndex constant not listed below keeps the array
   * default 0.
   */
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$DataSourceIndex = new int[DataSourceIndex.values().length];

  static {
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$DataSourceIndex[DataSourceIndex.FIRST.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$DataSourceIndex[DataSourceIndex.LAST.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$DataSourceIndex[DataSourceIndex.FIRSTANDLAST.ordinal()] = 3;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$DataSourceIndex[DataSourceIndex.MIDDLE.ordinal()] = 4;
  }
}
