/*
 * Holds the search query, managers split by whether they are in the chat, and an any-checked flag.
 */
package com.dordavel.channel.desk.android.feature.dratezo

import e01.c_2

data class MelriRiaUiState(
    val searchingQuery: String,
    val managersInChat: c_2<InvitableManagerItemState>,
    val managersNotInChat: c_2<InvitableManagerItemState>,
    val hasAnyCheckedManager: Boolean
)
