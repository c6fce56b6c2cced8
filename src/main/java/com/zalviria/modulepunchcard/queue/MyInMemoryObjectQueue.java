/*
 * First-in, first-out queue kept in a LinkedList that reports adds and removes to one optional
 * listener; its contents last only as long as the object.
 */
package com.zalviria.modulepunchcard.queue;

import java.util.LinkedList;
import java.util.Queue;

public class MyInMemoryObjectQueue<T> implements MyObjectQueue<T> {

	private Listener<T> listener;
	private final Queue<T> tasks = new LinkedList<T>();

	public MyInMemoryObjectQueue() {
	}

	@Override
	public void add(T task) {
		tasks.add(task);
		if (listener != null) {
			listener.onAdd(this, task);
		}
	}

	@Override
	public void clear() {
		// Empties the queue without any listener call.
		tasks.clear();
	}

	@Override
	public T peek() {
		return tasks.peek();

	}

	@Override
	public void remove() {
		// Queue.remove throws NoSuchElementException when empty; the listener is told only after a
		// removal succeeds.
		tasks.remove();
		if (listener != null) {
			listener.onRemove(this);
		}
	}

	@Override
	public void setListener(Listener<T> listener) {
		if (listener != null) {
			// A newly set listener first gets onAdd for every task already queued, in queue order,
			// so it sees the same sequence as if it had been attached from the start.
			for (T task : tasks) {
				listener.onAdd(this, task);
			}
		}
		this.listener = listener;
	}

	@Override
	public int size() {
		return tasks.size();
	}
	
}
