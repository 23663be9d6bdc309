/*
 * The email screen's state: loading until the inbound email arrives, then the email to show.
 */
package com.dordavel.channel.desk.android.feature.email

sealed interface NordeTorState {
    data object Loading : NordeTorState

    data class Success(val data: EmailData) : NordeTorState
}
