package com.ixrorio.hsp.mashup.connector;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Fixed-size thread pool used as the callback executor of the MRS environment.
 */
public class CoreThreadPoolExecutor extends ThreadPoolExecutor {
	
	/**
	 * Core and maximum sizes are equal and the queue is unbounded, so extra callbacks queue
	 * instead of adding threads. The size must be at least 1.
	 */
	public CoreThreadPoolExecutor(int coreThreadPoolSize) {
		super(coreThreadPoolSize, coreThreadPoolSize, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
	}
	
}
