/*
 * Keeps one LiveData per key in a process-wide map. The first register for a key creates it, and
 * later calls return the same object. unregister drops it, so the next register makes a new one.
 * Both methods lock the instance.
 */
package com.module.main.base.event;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Message channels by key: a page registers under its name and observes what comes in.
 */
public class EventManager {

    private static final EventManager INSTANCE = new EventManager();

    private final Map<String, MutableLiveData<?>> channels = new HashMap<>();

    public static EventManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> MutableLiveData<T> register(String key, Class<T> type) {
        MutableLiveData<?> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<T>();
            channels.put(key, channel);
        }
        return (MutableLiveData<T>) channel;
    }

    public synchronized void unregister(String key) {
        channels.remove(key);
    }
}
