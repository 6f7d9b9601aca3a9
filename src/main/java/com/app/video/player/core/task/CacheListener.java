package com.app.video.player.core.task;

import app.data.CacheModel;

/**
 * Follows the offline copy of a video: started, progressed (progress and size updated), stopped
 * (finished or failed; status tells which).
 */
public interface CacheListener {

    void onStart(CacheModel cacheModel);

    void onResume(CacheModel cacheModel);

    void onStop(CacheModel cacheModel);
}
