package com.zalviria.networklib.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts pieces of work under way: enter() when one starts, leave() when it ends. The runnables
 * given to notify() run once the count comes back to zero after a leave().
 */
public class DispatchGroup {

    private int count;
    private final List<Runnable> runnables = new ArrayList<>();

    public synchronized void enter() {
        count++;
    }

    public void leave() {
        List<Runnable> toRun;
        synchronized (this) {
            count--;
            if (count > 0) {
                return;
            }
            // The runnables are copied and cleared under the lock, then run outside it, so one can
            // call enter() or notify() again. Each runs once.
            toRun = new ArrayList<>(runnables);
            runnables.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    public synchronized void notify(Runnable runnable) {
        runnables.add(runnable);
    }
}
