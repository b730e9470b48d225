/*
 * Holds two lookup tables, indexed by ordinal(), that turn a ConfigAdType or HomePageStageType
 * constant into a fixed case number; both are filled once in the static initializer when the class
 * is first used.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig;

import com.zenlazo.yixiaoerguo.new_enum.ConfigAdType;
import com.zenlazo.yixiaoerguo.new_enum.HomePageStageType;

// Maps enum ordinals to the case indices used by switch statements.
public final class AdTypeSwitchMap {
  /**
   * Link through WxApp get 1 to 6 in that order; any other ConfigAdType constant keeps Java's
   * array default 0, which no case number here uses.
   */
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ConfigAdType = new int[ConfigAdType.values().length];
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$HomePageStageType;

  static {
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ConfigAdType[ConfigAdType.Link.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ConfigAdType[ConfigAdType.Course.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ConfigAdType[ConfigAdType.QRCode.ordinal()] = 3;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ConfigAdType[ConfigAdType.Internal.ordinal()] = 4;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ConfigAdType[ConfigAdType.NoLink.ordinal()] = 5;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ConfigAdType[ConfigAdType.WxApp.ordinal()] = 6;
    // Sized from values() so every HomePageStageType ordinal is a valid index; for example
    // CET.ordinal() reads back 2.
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$HomePageStageType = new int[HomePageStageType.values().length];
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$HomePageStageType[HomePageStageType.STAGE.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$HomePageStageType[HomePageStageType.CET.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$HomePageStageType[HomePageStageType.POSTGRADUATE.ordinal()] = 3;
  }
}
