/*
 * Presenter contract for updating one guest field; it can be released.
 */
package app.ui.editguest

import base.Releasable

interface EditGuestProfileContract : Releasable {
    fun updateGuest(key: String, value: Any?)
}
