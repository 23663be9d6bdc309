/*
 * Supplies a thread UI state built with both constructor arguments null, returning a new instance
 * on every call.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import state.ThreadUiState

internal class DefaultThreadIdStateProvider constructor() {
    suspend operator fun invoke(): ThreadUiState {
        return ThreadUiState(null, null)
    }
}
