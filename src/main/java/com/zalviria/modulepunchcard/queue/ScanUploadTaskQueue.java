/*
 * In-memory upload queue whose add also asks ScanUploadManager to start the upload service, while
 * addOnly queues without starting it, so several tasks can be loaded before a single start.
 */
package com.zalviria.modulepunchcard.queue;

import android.content.Context;

public class ScanUploadTaskQueue extends MyTaskQueue<ScanUploadTask> {
	
	private Context context;

	public static ScanUploadTaskQueue create(Context context) {
		MyInMemoryObjectQueue<ScanUploadTask> queue = new MyInMemoryObjectQueue<>();
		return new ScanUploadTaskQueue(queue, context);
	}

	private ScanUploadTaskQueue(MyObjectQueue<ScanUploadTask> delegate, Context context) {
		super(delegate);
		this.context = context;
		// Starts the service at construction only if the delegate already holds tasks; a queue
		// from create begins empty, so it does not start here.
		if (size() > 0) {
			startService();
		}
	}
	
	/**
	 * Goes through the shared manager using this queue's stored context rather than any caller's.
	 */
	private void startService() {
		ScanUploadManager.sharedInstance().startUploadService(context);
	}
	
	/**
	* Add task without starting upload service
	* @param task
	 *  */
	public void addOnly(ScanUploadTask task) {
		super.add(task);
	}

	@Override
	public void add(ScanUploadTask task) {
		super.add(task);
		startService();
	}
}
