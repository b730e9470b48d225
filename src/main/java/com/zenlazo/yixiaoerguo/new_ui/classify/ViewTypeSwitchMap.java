package com.zenlazo.yixiaoerguo.new_ui.classify;

import com.zenlazo.yixiaoerguo.new_enum.ViewType;

import kotlin.Metadata;

/**
 * Maps ViewType ordinals to the branch numbers of a switch over ViewType.
 */
@Metadata(
   bv = {1, 0, 3},
   d1 = {},
   d2 = {},
   k = 3,
   mv = {1, 4, 1}
)
public final class ViewTypeSwitchMap {
   // Sized by the enum, so every ordinal has a slot. ViewTypes other than TITLE and ITEM keep the
   // default 0, which matches no case.
   public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ViewType = new int[ViewType.values().length];

   static {
      $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ViewType[ViewType.TITLE.ordinal()] = 1;
      $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ViewType[ViewType.ITEM.ordinal()] = 2;
   }
}
