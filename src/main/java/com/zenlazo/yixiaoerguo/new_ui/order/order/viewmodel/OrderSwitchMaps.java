/*
 * Holds lookup tables that turn an enum constant's ordinal into a small case number for switch
 * statements over OrderType and PayType. Each array has one slot per constant of its enum, so any
 * ordinal indexes it within bounds. Listed constants get numbers starting at 1, and unlisted
 * constants keep the default 0, which matches no case label. The four OrderType tables number the
 * constants in different orders and cover different sets, so they cannot be swapped for one
 * another.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order.viewmodel;

import com.zenlazo.yixiaoerguo.new_enum.OrderType;
import com.zenlazo.yixiaoerguo.new_enum.PayType;

/**
 * Ordinal lookup tables for switches over {@link OrderType} and {@link PayType}.
 */
public final class OrderSwitchMaps {
  /**
   * This table is sized from values().length at declaration; for example, OrderType.SINGLE looks
   * up to 2 here.
   */
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType = new int[OrderType.values().length];

  /**
   * This field is declared without a value and assigned in the static block, since a static final
   * field must be set exactly once.
   */
  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$;

  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$;

  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$$;

  public static final int[] $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$PayType;

  static {
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType[OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType[OrderType.SINGLE.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType[OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE.ordinal()] = 3;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType[OrderType.JOINT.ordinal()] = 4;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType[OrderType.EXPAND_BALANCE_PAYMENT.ordinal()] = 5;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType[OrderType.SHOPPING_CART.ordinal()] = 6;

    // This table lists the same six constants as the first, but SHOPPING_CART becomes 5 and
    // EXPAND_BALANCE_PAYMENT becomes 6, the reverse of the first table.
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$ = new int[OrderType.values().length];
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$[OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$[OrderType.SINGLE.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$[OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE.ordinal()] = 3;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$[OrderType.JOINT.ordinal()] = 4;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$[OrderType.SHOPPING_CART.ordinal()] = 5;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$[OrderType.EXPAND_BALANCE_PAYMENT.ordinal()] = 6;

    // Here the three EXPAND constants come first as 1 to 3, and SINGLE, JOINT and SHOPPING_CART
    // follow as 4 to 6.
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$ = new int[OrderType.values().length];
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$[OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$[OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$[OrderType.EXPAND_BALANCE_PAYMENT.ordinal()] = 3;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$[OrderType.SINGLE.ordinal()] = 4;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$[OrderType.JOINT.ordinal()] = 5;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$[OrderType.SHOPPING_CART.ordinal()] = 6;

    // Only two constants are numbered in this table; every other OrderType, JOINT for example,
    // reads 0 and matches no case label.
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$$ = new int[OrderType.values().length];
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$$[OrderType.EXPAND_SINGLE_FRONT_MONEY_TYPE.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$OrderType$$$[OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE.ordinal()] = 2;

    // ALI, WECHAT and HUABEI map to 1, 2 and 3, and any other PayType constant reads 0.
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$PayType = new int[PayType.values().length];
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$PayType[PayType.ALI.ordinal()] = 1;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$PayType[PayType.WECHAT.ordinal()] = 2;
    $SwitchMap$com$zenlazo$yixiaoerguo$new_enum$PayType[PayType.HUABEI.ordinal()] = 3;
  }
}
