/*
 * Optional ActionReport supplier; implementers that don't override it return null.
 */
package app.config.menu

import app.interaction.core.event.ActionReport

interface MenuProvider {
    fun getMenuHelper(): ActionReport? = null
}
