/*
 * Process-wide singleton holding the upload task queue, an Otto event bus backed by MainThreadBus,
 * and cached location and settings responses. bootstrap(context) must run before queue() is used,
 * because the queue field stays null until then. coldStartUploadService reloads stored punch cards
 * from the main database into the queue and then starts ScanUploadTaskService once.
 */
package com.zalviria.modulepunchcard.queue;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Bus;
import com.zalviria.modulepunchcard.database.DatabaseHelper;
import com.zalviria.modulepunchcard.database.model.PunchCardItem;
import com.zalviria.modulepunchcard.util.MainThreadBus;
import com.zalviria.networklib.models.PunchcardLocationsResponse;
import com.zalviria.networklib.models.PunchcardSettingsResponse;

public class ScanUploadManager {
	private static ScanUploadManager uploadManager;

	public static Bus bus() {
		return sharedInstance().getBus();
	}

	static public ScanUploadManager getUploadManager() {
		return uploadManager;
	}

	public static ScanUploadTaskQueue queue() {
		return sharedInstance().getUploadTaskQueue();
	}

	static public void setUploadManager(ScanUploadManager newUploadManager) {
		uploadManager = newUploadManager;
	}

	/**
	 * Creates the instance on first call; setUploadManager can replace or clear it, and after
	 * clearing, the next call builds a fresh instance with no queue.
	 */
	public static ScanUploadManager sharedInstance() {
		if (getUploadManager() == null) {
			setUploadManager(new ScanUploadManager());
		}
		return getUploadManager();
	}

	private Bus bus = new MainThreadBus();
	private PunchcardLocationsResponse locationsResponse;
	private PunchcardSettingsResponse settingsResponse;
	private ScanUploadTaskQueue uploadTaskQueue;

	private ScanUploadManager() {
		
	}
	
	public void bootstrap(Context context) {
		// Replaces any existing queue, and the tasks it held with it, because the new queue starts
		// empty in memory.
		setUploadTaskQueue(ScanUploadTaskQueue.create(context));
	}

	public Bus getBus() {
		return bus;
	}

	public PunchcardLocationsResponse getLocationsResponse() {
		return this.locationsResponse;
	}

	public PunchcardSettingsResponse getSettingsResponse() {
		return this.settingsResponse;
	}

	public ScanUploadTaskQueue getUploadTaskQueue() {
		return uploadTaskQueue;
	}

	public void setBus(Bus newBus) {
		this.bus = newBus;
	}

	public void setLocationsResponse(PunchcardLocationsResponse locationsResponse) {
		this.locationsResponse = locationsResponse;
	}

	public void setSettingsResponse(PunchcardSettingsResponse settingsResponse) {
		this.settingsResponse = settingsResponse;
	}

	public void setUploadTaskQueue(ScanUploadTaskQueue uploadTaskQueue) {
		this.uploadTaskQueue = uploadTaskQueue;
	}
	
	public void startUploadService(Context context) {
		final Intent intent = new Intent(context, ScanUploadTaskService.class);
		// Starting a service that is already running delivers another start request rather than
		// creating a second instance, so this can be called for each added task.
		context.startService(intent);
	}

	public void coldStartUploadService(Context context) {
		ScanUploadTask task;
		DatabaseHelper db = new DatabaseHelper(context);
		// Every stored card becomes a non-backlog task; addOnly is used so the service is started
		// once after the loop rather than once per card. queue() must be non-null here, so
		// bootstrap has to have run.
		for (PunchCardItem punchCardItem : db.getPunchCards()) {
			task = new ScanUploadTask(context, punchCardItem,false);
			queue().addOnly(task);
		}
		sharedInstance().startUploadService(context);
	}
}
