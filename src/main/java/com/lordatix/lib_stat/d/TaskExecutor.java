/*
 * Process-wide single-thread executor: tasks passed to execute on the shared instance run one at a
 * time, in submission order, on one background thread.
 */
package com.lordatix.lib_stat.d;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    private static final TaskExecutor instance = new TaskExecutor();
    /**
     * A single-thread executor replaces its worker if a task dies with an exception, so later
     * tasks still run.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
