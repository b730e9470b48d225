/*
 * Runs tasks on a thread pool whose waiting tasks are sorted instead of kept in arrival order.
 * execute stamps each BarrageWorkThread with an increasing sequence number. The chosen comparator
 * orders queued work by barragePriority ordinal first, then by that number, ascending for FIFO or
 * descending for LIFO. Threads are named download#1, download#2 and so on.
 */
package com.tortavo.classcommonlib.barragemodule.ThreadUtils;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 线程池类
 */
public class PriorityExecutor extends ThreadPoolExecutor {

	//核心池大小
	private static final int CORE_POOL_SIZE = 5;
	//最大线程池
	private static final int MAXIMUM_POOL_SIZE = 100;
	//活跃时间
	private static final int KEEP_ALIVE = 1;

	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "download#" + mCount.getAndIncrement());
		}
	};

	/**
	 * A lower ordinal runs first. With equal priority, SEQ 3 against SEQ 7 gives 3 - 7 = -4, so
	 * the task with 3 runs first. Any other Runnable compares as equal.
	 */
	private static final Comparator FIFO =
			new Comparator() {
				// 先来先得
				@Override
				public int compare(Object lhs, Object rhs) {
					if (lhs instanceof BarrageWorkThread && rhs instanceof BarrageWorkThread) {
						// 先按优先级, 再按序列号排序
						int result = ((BarrageWorkThread) lhs).barragePriority.ordinal() - ((BarrageWorkThread) rhs).barragePriority.ordinal();
						return result == 0 ?
								(int) (((BarrageWorkThread) lhs).SEQ - ((BarrageWorkThread) rhs).SEQ) : result;
					} else {
						return 0;
					}
				}
			};
	/**
	 * The priority rule is the same, but the sequence difference is reversed. Comparing SEQ 7 with
	 * SEQ 3 gives 3 - 7 = -4, so the newer task 7 runs first.
	 */
	private static final Comparator LIFO =
			new Comparator() {
				// 后来居上
				@Override
				public int compare(Object lhs, Object rhs) {
					if (lhs instanceof BarrageWorkThread && rhs instanceof BarrageWorkThread) {
						// 先按优先级, 再按序列号倒序排序
						int result = ((BarrageWorkThread) lhs).barragePriority.ordinal() - ((BarrageWorkThread) rhs).barragePriority.ordinal();
						return result == 0 ?
								(int) (((BarrageWorkThread) rhs).SEQ - ((BarrageWorkThread) lhs).SEQ) : result;
					} else {
						return 0;
					}
				}
			};

	/**
	 * This counter is static, so sequence numbers rise across every executor instance in the
	 * process.
	 */
	private static final AtomicLong SEQ_SEED = new AtomicLong(0);

	/**
	 * 为 BarrageWorkThread 分配递增的序列号后再提交执行.
	 */
	@Override
	public void execute(Runnable runnable) {
		// The number must be set before super.execute, because inserting into the queue calls the
		// comparator.
		if (runnable instanceof BarrageWorkThread) {
			((BarrageWorkThread) runnable).SEQ = SEQ_SEED.getAndIncrement();
		}
		super.execute(runnable);
	}

	public boolean isBusy() {
		// Returns true once the running task count reaches the core pool size.
		return getActiveCount() >= getCorePoolSize();
	}

	public PriorityExecutor(int poolSize, boolean FIFO) {
		// PriorityBlockingQueue grows without bound, so offers never fail and the pool stays at
		// poolSize threads. Here MAXIMUM_POOL_SIZE only sets the queue's initial capacity. The
		// parameter FIFO hides the static field, which is why the names are qualified.
		this(poolSize, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS,
				new PriorityBlockingQueue(MAXIMUM_POOL_SIZE, FIFO ? PriorityExecutor.FIFO : PriorityExecutor.LIFO),
				sThreadFactory);
	}

	public PriorityExecutor(boolean FIFO) {
		this(CORE_POOL_SIZE, FIFO);
	}

	public PriorityExecutor(int corePoolSize,
							int maximumPoolSize,
							long keepAliveTime,
							TimeUnit unit,
							BlockingQueue workQueue,
							ThreadFactory threadFactory) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
	}

	public PriorityExecutor(int corePoolSize,
							int maximumPoolSize,
							long keepAliveTime,
							TimeUnit unit,
							BlockingQueue<Runnable> workQueue) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
	}

	public PriorityExecutor(int corePoolSize,
							int maximumPoolSize,
							long keepAliveTime,
							TimeUnit unit,
							BlockingQueue<Runnable> workQueue,
							RejectedExecutionHandler handler) {
		super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
	}

}
