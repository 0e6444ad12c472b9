/*
 * Sends each task to one of two executors, chosen by the flag at submission.
 */
package com.windo.common.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks off the main thread: light ones side by side, the others one after another. */
public class TaskManager {
    /**
     * A cached pool adds threads as needed, so light tasks never queue behind each other.
     */
    private final ExecutorService light = Executors.newCachedThreadPool();
    /**
     * One thread, so heavy tasks run in the order they were added.
     */
    private final ExecutorService heavy = Executors.newSingleThreadExecutor();

    public void addTask(Task task, boolean isLight) {
        (isLight ? light : heavy).execute(task);
    }
}
