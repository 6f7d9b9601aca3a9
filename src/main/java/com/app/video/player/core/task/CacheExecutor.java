/*
 * Queues cache tasks on one background thread, so copies run one at a time in the order submitted.
 * It keeps each pending or running task's future by video and clarity so the task can be
 * cancelled.
 */
package com.app.video.player.core.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs the offline copies one after another; reset cancels the copy of one video clarity.
 */
public class CacheExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Future<?>> running = new ConcurrentHashMap<>();

    public void execute(CacheTask task) {
        String key = task.getKey();
        running.put(key, executor.submit(() -> {
            try {
                task.run();
            } finally {
                running.remove(key);
            }
        }));
    }

    public void reset(String id, String clarity) {
        // Cancelling interrupts a running copy; a task that is still queued never runs, so its
        // listener hears nothing.
        Future<?> future = running.remove(CacheTask.key(id, clarity));
        if (future != null) {
            future.cancel(true);
        }
    }
}
