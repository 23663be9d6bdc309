/*
 * Events a set-password view model emits for one-off UI effects.
 */
package com.dordavel.channel.desk.android.feature.set_password

sealed interface SetPasswordEvent {
    data object Logout : SetPasswordEvent
}
