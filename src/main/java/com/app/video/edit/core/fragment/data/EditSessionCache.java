package com.app.video.edit.core.fragment.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Values the edit screens keep for one edit session, by key; cleared when the session ends.
 */
public class EditSessionCache {
    private static final EditSessionCache INSTANCE = new EditSessionCache();

    private final Map<String, Object> values = new HashMap<>();

    public static EditSessionCache getInstance() {
        return INSTANCE;
    }

    public void clear() {
        values.clear();
    }
}
