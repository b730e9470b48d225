/*
 * Gives the four DataSourceIndex constants fixed case numbers in an ordinal-indexed table, filled
 * once when the class is initialized.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.article;

import com.zenlazo.yixiaoerguo.new_enum.DataSourceIndex;

// Maps enum ordinals to the case indices used by switch statements.
public final class DataSourceSwitchMapC {
  /**
   * Sized from values(), so every DataSourceIndex ordinal is a valid index; for example, MIDDLE
   * reads back 4, as in tables A and B.
   */
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$DataSourceIndex = new int[DataSourceIndex.values().length];

  static {
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$DataSourceIndex[DataSourceIndex.FIRST.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$DataSourceIndex[DataSourceIndex.LAST.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$DataSourceIndex[DataSourceIndex.FIRSTANDLAST.ordinal()] = 3;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$DataSourceIndex[DataSourceIndex.MIDDLE.ordinal()] = 4;
  }
}
