/*
 * Decorates another MyObjectQueue: storage calls are forwarded, peek runs the optional injector on
 * the head task before returning it, and listener events are re-addressed so listeners receive
 * this wrapper rather than the delegate as the queue.
 */
package com.zalviria.modulepunchcard.queue;

public class MyTaskQueue<T extends MyTask> implements MyObjectQueue<T> {
	private final MyObjectQueue<T> delegate;
	private final MyTaskInjector<T> taskInjector;

	public MyTaskQueue(MyObjectQueue<T> delegate) {
		this(delegate, null);
	}

	public MyTaskQueue(MyObjectQueue<T> delegate, MyTaskInjector<T> taskInjector) {
		this.delegate = delegate;
		this.taskInjector = taskInjector;
	}

	@Override
	public void add(T task) {
		delegate.add(task);
	}

	@Override
	public void clear() {
		delegate.clear();
	}

	@Override
	public T peek() {
		// The injector runs on every peek, not once per task, and is skipped when the queue is
		// empty (null head) or no injector was given.
		final T task = delegate.peek();

		if (task != null && taskInjector != null) {
			taskInjector.injectMembers(task);
		}

		return task;
	}

	@Override
	public void remove() {
		delegate.remove();
	}

	@Override
	public void setListener(Listener<T> listener) {
		if (listener != null) {
			// Without this wrapper, listeners would receive the inner delegate as the queue
			// argument, whose peek does no injection.
			delegate.setListener(new Listener<T>() {
				@Override
				public void onAdd(MyObjectQueue<T> queue, T task) {
					listener.onAdd(MyTaskQueue.this, task);
				}

				@Override
				public void onRemove(MyObjectQueue<T> queue) {
					listener.onRemove(MyTaskQueue.this);
				}
			});
		} else {
			delegate.setListener(null);
		}
	}

	@Override
	public int size() {
		return delegate.size();
	}
}
