/*
 * Static hooks that each take a VideoGestureLayout.GestureCallback and one value (side, mode,
 * event type or kind, amount, level or scale); no body reads its arguments, so a null callback is
 * accepted.
 */
package com.yixia.module.video.feed.gesture;

import com.yixia.module.video.core.view.VideoGestureLayout;

/**
 * 所有方法均为空实现
 */
public final class GestureHelper {
    public static void applySides(VideoGestureLayout.GestureCallback sides, int side) {
    }

    public static void applyValue(VideoGestureLayout.GestureCallback value, int amount) {
    }

    public static void applyScale(VideoGestureLayout.GestureCallback value, float scale) {
    }

    public static void applySideMode(VideoGestureLayout.GestureCallback sides, int mode) {
    }

    public static void applyEventType(VideoGestureLayout.GestureCallback eventType, int type) {
    }

    public static void applyEventKind(VideoGestureLayout.GestureCallback eventType, int kind) {
    }

    public static void applyValueLevel(VideoGestureLayout.GestureCallback value, int level) {
    }
}
