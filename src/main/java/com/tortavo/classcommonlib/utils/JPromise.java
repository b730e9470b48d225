/*
 * Runs a list of asynchronous steps, each a Callback that reports through a Next, either one after
 * another or all at once. An instance comes from Builder. async runs a chain in which each step's
 * onNext value becomes the next step's input. all, race and any start every step concurrently on a
 * cached thread pool and gather the results in handlerAllData. The invokeType set by the chosen
 * entry method decides how onError and the collected results are handled, and errors reach the
 * Catch when one is set.
 */
package com.tortavo.classcommonlib.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JPromise {
    private final Catch mCatch;
    private final ThreadConext threadContext;
    private final List<Callback> callbackList;
    /**
     * Position of the next step in the chain. It only grows, so async runs the list once per
     * instance.
     */
    private int index = 0;

    public static final int INVOKE_SYNC = 0;
    public static final int INVOKE_ALL = 1;
    public static final int INVOKE_RACE = 2;
    public static final int INVOKE_ANY = 3;
    /**
     * Public, and overwritten by each entry method; handlerAllData and the error path of invokeAll
     * read it while steps are running.
     */
    public int invokeType = INVOKE_SYNC;

    public static class Builder {
        private List<Callback> callbackList;
        private Catch mCatch;
        private ThreadConext threadContext;

        public Builder() {
            callbackList = new ArrayList<>();
        }

        public Builder add(Callback promiseCallback) {
            callbackList.add(promiseCallback);
            return this;
        }

        public Builder setCatch(Catch aCatch) {
            this.mCatch = aCatch;
            return this;
        }

        //设置线程切换上下文
        public Builder threadContext(ThreadConext threadContext) {
            this.threadContext = threadContext;
            return this;
        }

        public JPromise build() {
            return new JPromise(this);
        }
    }

    public interface All {
        void onAll(List<Object> lists);
    }


    public interface Next {
        void onNext(Object data);

        void onError(Exception e);
    }

    public interface Callback {
        void run(Object lastData, Next next);
    }

    public interface ThreadCallback {
        void run(Object ctx);
    }

    /**
     * Receives a step's input and a ThreadCallback and decides where the step runs. The step
     * starts only when threadCallback.run is called, with the value to pass on.
     */
    public interface ThreadConext {
        void run(Object ctx, ThreadCallback threadCallback);
    }

    public interface Catch {
        void onCatch(Exception e);
    }

    public interface Race {
        void onRace(Object data);
    }

    public interface Any {
        void onAny(Object data);
    }

    public JPromise() {
        // Instances must come from Builder.build; the no-argument constructor always throws.
        throw new RuntimeException();
    }

    public JPromise(Builder b) {
        // Keeps the builder's own list object, so steps added to that builder after build are also
        // seen here.
        callbackList = b.callbackList;
        mCatch = b.mCatch;
        threadContext = b.threadContext;
    }

    /**
     * onAll fires once the number of results equals the number of steps, with results in
     * completion order. It never fires if a step errors or never calls onNext, or if there are no
     * steps.
     */
    public void all(All all) {
        this.all = all;
        invokeType = INVOKE_ALL;
        allResultList = new ArrayList<>();
        for (int i = 0; i < callbackList.size(); i++) {
            invokeAll(callbackList.get(i));
        }
    }

    public void async() {
        // Starts the chain with null as the first input; each later step starts only when the
        // previous one calls onNext.
        this.invokeType = INVOKE_SYNC;
        next(null);
    }

    /**
     * 有一个执行完成即可执行完成
     */
    public void race(Race race) {
        // Errors count as results here, so the first step to finish either way fires onRace,
        // possibly with an Exception as its data.
        this.race = race;
        invokeType = INVOKE_RACE;
        allResultList = new ArrayList<>();
        for (int i = 0; i < callbackList.size(); i++) {
            invokeAll(callbackList.get(i));
        }
    }

    /**
     * 有一个执行成功即可等于执行成功
     */
    public void any(Any any) {
        // Only successes count: the first onNext fires onAny, and errors go to the Catch instead.
        this.any = any;
        invokeType = INVOKE_ANY;
        allResultList = new ArrayList<>();
        for (int i = 0; i < callbackList.size(); i++) {
            invokeAll(callbackList.get(i));
        }
    }

    /**
     * Synchronized so that index is read and advanced atomically when onNext arrives from
     * different threads. The lock is reentrant, so a step calling onNext synchronously re-enters
     * it.
     */
    private synchronized void next(final Object lastData) {
        // After the last step, a further onNext is ignored, so the final step's value is dropped.
        if (index >= callbackList.size()) {
            return;
        }
        final Callback promiseCallback = callbackList.get(index++);
        // Only exceptions thrown while starting the step are caught here; later failures must come
        // through onError.
        try {
            if (threadContext != null) {
                threadContext.run(lastData, new ThreadCallback() {
                    @Override
                    public void run(Object o) {
                        invokeCallback(promiseCallback, o);
                    }
                });
            } else {
                invokeCallback(promiseCallback, lastData);
            }
        } catch (Exception e) {
            if (mCatch != null) {
                mCatch.onCatch(e);
            }
        }
    }

    private void invokeCallback(Callback promiseCallback, Object data) {
        promiseCallback.run(data, new Next() {
            @Override
            public void onNext(Object data) {
                next(data);
            }

            @Override
            public void onError(Exception e) {
                // onError does not call next, so the chain stops at the failing step.
                if (mCatch != null) {
                    mCatch.onCatch(e);
                }
            }
        });
    }

    /**
     * The cached pool creates threads as needed, so the steps of all, race and any run
     * concurrently, each with a null input.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    private void invokeAll(final Callback promiseCallback) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                promiseCallback.run(null, new Next() {
                    @Override
                    public void onNext(Object data) {
                        handlerAllData(data);
                    }

                    @Override
                    public void onError(Exception e) {
                        if (invokeType == INVOKE_RACE) {
                            handlerAllData(e);
                        } else {
                            if (mCatch != null) {
                                mCatch.onCatch(e);
                            }
                        }
                    }
                });
            }
        });
    }

    private All all;
    private Race race;
    private Any any;
    public List<Object> allResultList = null;

    /**
     * Synchronized so that pool threads append one at a time; the listener runs on the reporting
     * thread while holding this lock.
     */
    private synchronized void handlerAllData(Object data) {
        allResultList.add(data);
        if (invokeType == INVOKE_ALL) {
            if (allResultList.size() == callbackList.size()) { //全部完成
                if (all != null) {
                    all.onAll(allResultList);
                }
            }
        } else if (invokeType == INVOKE_RACE) {
            // Only the first entry fires the listener; later results are still appended to
            // allResultList without one.
            if (allResultList.size() == 1) {
                if (race != null) {
                    race.onRace(data);
                }
            }
        } else if (invokeType == INVOKE_ANY) {
            if (allResultList.size() == 1) {
                if (any != null) {
                    any.onAny(data);
                }
            }
        }
    }
}
