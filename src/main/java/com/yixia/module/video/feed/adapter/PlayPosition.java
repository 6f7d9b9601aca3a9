/*
 * Reads and writes one list position; the feed code uses -1 for none.
 */
package com.yixia.module.video.feed.adapter;

public interface PlayPosition {
    int getPosition();

    void setPosition(int position);
}
