/*
 * Builds five ordinal-indexed tables that give ShowType, ItemType and ListStyle constants stable
 * case numbers, all filled once in the static initializer. The three ItemType tables hold
 * identical contents (COURSE 1, JOINT 2, LINK 3), so each can be read on its own.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig;

import com.zenlazo.yixiaoerguo.new_enum.ItemType;
import com.zenlazo.yixiaoerguo.new_enum.ListStyle;
import com.zenlazo.yixiaoerguo.new_enum.ShowType;

// Maps enum ordinals to the case indices used by switch statements.
public final class EnumSwitchMaps {
  /**
   * Only the two grid course styles and LIVE_RECOMMENDATION are numbered, 1 to 3; every other
   * ShowType ordinal stays at the array default 0.
   */
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ShowType = new int[ShowType.values().length];
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType;
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType$;
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType$$;
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ListStyle;

  static {
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ShowType[ShowType.GRID_RECYCLER_COURSE_TWO.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ShowType[ShowType.GRID_RECYCLER_COURSE_THREE.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ShowType[ShowType.LIVE_RECOMMENDATION.ordinal()] = 3;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType = new int[ItemType.values().length];
    // Each constant is read once into a local and reused for all three ItemType tables, so every
    // table numbers the same ordinals.
    ItemType courseType = ItemType.COURSE;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType[courseType.ordinal()] = 1;
    ItemType jointType = ItemType.JOINT;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType[jointType.ordinal()] = 2;
    ItemType linkType = ItemType.LINK;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType[linkType.ordinal()] = 3;
    // This is a separate array of the same length as the one above; changing a number in one table
    // leaves the other two unchanged.
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType$ = new int[ItemType.values().length];
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType$[courseType.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType$[jointType.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType$[linkType.ordinal()] = 3;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType$$ = new int[ItemType.values().length];
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType$$[courseType.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType$$[jointType.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ItemType$$[linkType.ordinal()] = 3;
    // COMPACT, CARD and COMPACT_CARD map to 1, 2 and 3. Because the length comes from values(),
    // any added ListStyle constant still gets a slot, but that slot reads 0.
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ListStyle = new int[ListStyle.values().length];
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ListStyle[ListStyle.COMPACT.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ListStyle[ListStyle.CARD.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$ListStyle[ListStyle.COMPACT_CARD.ordinal()] = 3;
  }
}
