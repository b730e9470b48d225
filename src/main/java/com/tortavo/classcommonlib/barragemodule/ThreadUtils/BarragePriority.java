package com.tortavo.classcommonlib.barragemodule.ThreadUtils;

/**
 * Order of waiting barrage work: HIGH runs before NORMAL, NORMAL before LOW.
 */
public enum BarragePriority {
    HIGH,
    NORMAL,
    LOW
}
