/*
 * Releasable view contract for focusing an event item by id or dismissing focus.
 */
package app.focus

import base.Releasable

interface FocusableEventView : Releasable {
    fun focusItem(focusId: String?)
    fun dismissFocus()
}
