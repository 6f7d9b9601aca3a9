/*
 * Contract for binding a possibly null layout at a position to a player control callback.
 */
package app.player.callback

import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import app.player.PlayerControlCallback

interface PlayerLayoutCallback {

    fun bindLayout(position: Int, @Nullable layout: ConstraintLayout?, callback: PlayerControlCallback)
}
