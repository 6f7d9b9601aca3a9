/*
 * Implements the player's error and playback-state callbacks, each of which only calls the
 * interface's own implementation through super.
 */
package com.yixia.know.page

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

class PlayerEventListener : Player.EventListener {
    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
    }
}
