/*
 * Holds what the micro app screen shows: its title, session token, appearance value, loading flag
 * and any pending alert.
 */
package com.dordavel.channel.desk.android.feature.micro_app.activity

import app.webrequest.MicroAppEvent

data class MicroAppUiState(
    val title: String,
    val jwt: String,
    val appearance: String,
    val isLoading: Boolean,
    val microAppAlert: MicroAppEvent.Alert?,
) {
    companion object {
        /**
         * Starting state: blank strings, loading on and no alert.
         */
        val EMPTY = MicroAppUiState(
            title = "",
            jwt = "",
            appearance = "",
            isLoading = true,
            microAppAlert = null
        )
    }
}
