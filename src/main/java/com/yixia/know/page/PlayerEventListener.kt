package com.yixia.know.page

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

class PlayerEventListener : Player.EventListener {
    /**
     * Both overrides only call the defaults, so behaviour is unchanged.
     */
    override fun n(error: ExoPlaybackException) {
        super.n(error)
    }

    override fun w(state: Int) {
        super.w(state)
    }
}
