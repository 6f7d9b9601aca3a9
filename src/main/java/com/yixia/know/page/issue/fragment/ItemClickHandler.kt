/*
 * Turns a list position into a boolean click result. When the action service reports auto-play
 * enabled, it switches on the fragment's auto-play and plays the tapped item.
 */
package com.yixia.know.page.issue.fragment

import com.yixia.module.common.core.interfaces.ActionService

class ItemClickHandler(private val actionService: ActionService, private val fragment: IssueRecFragment) :
    (Int) -> Boolean {
    override fun invoke(position: Int): Boolean = onItemClick(position)

    private fun onItemClick(position: Int): Boolean {
        return if (actionService.isAutoPlayEnabled) {
            fragment.setAutoPlay(true)
            fragment.playItem(position, currentItem = run { fragment.currentItem })
            true
        } else {
            // Returning false reports the click as unhandled while auto-play is off.
            false
        }
    }
}
