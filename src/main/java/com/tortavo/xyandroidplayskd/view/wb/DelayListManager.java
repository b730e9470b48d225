/*
 * Holds WbInvokeBean items and hands them to a listener, either all at once on flush or, while a
 * timer runs, in batches whose ts has reached the listener's current time. Every list change and
 * every timer start or stop is posted to one single-thread executor, so the list is only touched
 * from that thread. The Timer's own thread only posts work back into that executor. Adding a list
 * starts the timer, and the timer stops itself once the list empties.
 */
package com.tortavo.xyandroidplayskd.view.wb;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.xyandroidplayskd.data.bean.WbInvokeBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DelayListManager {
    public static final int OP_ADD = 0;
    public static final int OP_DEL = 1;
    public static final int OP_CLEAN = 2;
    public static final int OP_FLUSH = 3;

    /**
     * Pending items, read or changed only inside executor tasks, which keeps this unsynchronized
     * LinkedList consistent.
     */
    private List<WbInvokeBean> wbInvokeBeanList = new LinkedList<>();
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private OnDelayListListener onDelayListListener;

    private Timer timer = null;
    private MyTimeTask myTimeTask;

    /**
     * Used by Timer.schedule as both the first delay and the period, in milliseconds.
     */
    private int durationTime = 100;//时间间隔

    /**
     * Unlike the list overload, adding one item does not start the timer.
     */
    public void addOp(final WbInvokeBean wbInvokeBean) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                wbInvokeBeanList.add(wbInvokeBean);
            }
        });
    }

    public void cleanOp() {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                wbInvokeBeanList.clear();
            }
        });
    }


    public void delOp(final WbInvokeBean wbInvokeBean) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                wbInvokeBeanList.remove(wbInvokeBean);
            }
        });
    }

    public void flushOp() {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Copied before the callback so that the clear below cannot empty the list the
                // listener received; an empty list is still delivered.
                List<WbInvokeBean> wbInvokeBeans = new ArrayList<>();
                for (int i = 0; i < wbInvokeBeanList.size(); i++) {
                    wbInvokeBeans.add(wbInvokeBeanList.get(i));
                }
                if (onDelayListListener != null)
                    onDelayListListener.onInvoke(wbInvokeBeans);
                wbInvokeBeanList.clear();
            }
        });
    }

    public void setOnDelayListListener(OnDelayListListener onDelayListListener) {
        this.onDelayListListener = onDelayListListener;

    }

    /**
     * Runs on the Timer thread and only reposts the scan, so the scan runs on the same thread as
     * every other list change.
     */
    private class MyTimeTask extends TimerTask {

        @Override
        public void run() {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    invokeWbDataByTime();
                }
            });
        }
    }

    public void startTime() {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                _startTime();
            }
        });

    }

    private void _startTime() {
        // Keeps at most one timer alive; repeated starts do nothing.
        if (timer != null) return;
        myTimeTask = new MyTimeTask();
        timer = new Timer();
        timer.schedule(myTimeTask, durationTime, durationTime);
    }

    public void stopTime() {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                _stopTime();
            }
        });
    }

    private void _stopTime() {
        if (timer == null) return;
        timer.cancel();
        // Nulled so that _startTime builds a new Timer, since a cancelled Timer cannot schedule
        // again.
        this.timer = null;
    }

    private void invokeWbDataByTime() {
        // The listener must be set before the first tick, as getTime is called without a null
        // check.
        int time = onDelayListListener.getTime();
        List<WbInvokeBean> tmpList = new ArrayList<>();
        // Example: time 500 with items at ts 300, 500 and 700 delivers the first two and keeps
        // 700, so the timer keeps running.
        for (WbInvokeBean op : wbInvokeBeanList) {
            if (op.getTs() <= time) {
                tmpList.add(op);
            }
        }
        KLog.d("invokeWbDataByTime:" + time + "  " + tmpList.size() + " " + wbInvokeBeanList.size());
        wbInvokeBeanList.removeAll(tmpList);
        if (onDelayListListener != null)
            onDelayListListener.onInvoke(tmpList);
        if (wbInvokeBeanList.size() == 0) {
            _stopTime();
        }
    }


    public void addOp(final List<WbInvokeBean> wbInvokeBeans) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                wbInvokeBeanList.addAll(wbInvokeBeans);
                // Started in the same task, so the first tick sees the added items.
                if (wbInvokeBeanList.size() > 0)
                    _startTime();
            }
        });
    }

    public interface OnDelayListListener {
        /**
         * Current time, compared against each item's getTs in the same units.
         */
        int getTime();

        void onInvoke(List<WbInvokeBean> list);
    }
}
