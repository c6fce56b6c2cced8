/*
 * Holds an owner and a list position and serves two callback roles. As an RxJava Action1 it hands
 * a response body to a static TaskListAdapter handler. As a FailableRunnable it passes the
 * position to the owner as a FailableIntConsumer. The owner must be of the type the chosen path
 * casts it to.
 */
package com.zalviria.zalviria_android.adapter;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableRunnable;

import okhttp3.ResponseBody;
import rx.functions.Action1;

public final class TaskListCallback implements Action1<ResponseBody>, FailableRunnable {
    public final Object owner;
    public final int position;

    public TaskListCallback(final Object owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void call(final ResponseBody data) {
        TaskListAdapter.onCheckItemResponse((TaskListAdapter) owner, position, data);
    }

    @Override
    public void run() {
        // Failable.accept calls the consumer with the position and rethrows any checked exception
        // it throws as an unchecked one.
        Failable.accept((FailableIntConsumer) owner, position);
    }
}
