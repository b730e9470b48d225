package com.tortavo.classcommonlib.barragemodule.ThreadUtils;

/**
 * One piece of barrage work for PriorityExecutor, which orders waiting work by priority and then
 * by SEQ (set when it is handed in).
 */
public class BarrageWorkThread implements Runnable {
    public final BarragePriority barragePriority;
    public long SEQ;
    private final Runnable runnable;

    public BarrageWorkThread(BarragePriority barragePriority, Runnable runnable) {
        this.barragePriority = barragePriority;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
