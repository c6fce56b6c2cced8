/*
 * A serializable unit of work that runs with a caller-supplied callback of type T.
 */
package com.zalviria.modulepunchcard.queue;

import java.io.Serializable;

public interface MyTask<T> extends Serializable {
	void execute(T callback);
}
