/*
 * Builds a lookup table so that a switch on RefreshOrLoadType branches on fixed case numbers
 * rather than on the enum's ordinals.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail;

import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 4, 1})
public final class RefreshOrLoadTypeSwitchMap {
  // Maps RefreshOrLoadType ordinals to the case numbers used by "when" branches.
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$RefreshOrLoadType = new int[RefreshOrLoadType.values().length];

  static {
    // REFRESH maps to case 1 and LOAD to case 2, and any constant not set here keeps the array
    // default 0, which matches no case.
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$RefreshOrLoadType[RefreshOrLoadType.REFRESH.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$RefreshOrLoadType[RefreshOrLoadType.LOAD.ordinal()] = 2;
  }
}
