package com.yixia.know.page

import com.google.android.exoplayer2.ExoPlaybackException
import d.j.a.a.k1

class PlayerEventListener : k1.f_2 {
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
