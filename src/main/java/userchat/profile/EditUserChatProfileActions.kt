/*
 * Releasable presenter contract that writes one user chat property by key.
 */
package userchat.profile

import base.Releasable

interface EditUserChatProfileActions : Releasable {
    fun updateProperty(key: String, value: Any?)
}
