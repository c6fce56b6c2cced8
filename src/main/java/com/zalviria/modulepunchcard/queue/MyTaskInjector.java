/*
 * Hook that fills in a task's members before the queue hands the task out.
 */
package com.zalviria.modulepunchcard.queue;

public interface MyTaskInjector<T extends MyTask> {
	void injectMembers(T task);
}
