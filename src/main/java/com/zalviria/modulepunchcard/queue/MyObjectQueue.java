/*
 * Contract for a FIFO queue of tasks with a single listener that is notified on add and on remove.
 */
package com.zalviria.modulepunchcard.queue;

public interface MyObjectQueue<T> {
	void add(T task);
	void clear();
	T peek();
	void	
	remove();
	void setListener(Listener<T> listener);
	int size();
	
	public interface Listener<T> {
		void onAdd(MyObjectQueue<T> queue, T task);
		void onRemove(MyObjectQueue<T> queue);
	}
}
