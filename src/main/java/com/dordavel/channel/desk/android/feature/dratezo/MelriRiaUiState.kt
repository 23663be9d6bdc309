/*
 * Holds the search query, managers split by whether they are in the chat, and an any-checked flag.
 */
package com.dordavel.channel.desk.android.feature.dratezo

import kotlinx.collections.immutable.ImmutableList

data class MelriRiaUiState(
    val searchingQuery: String,
    val managersInChat: ImmutableList<InvitableManagerItemState>,
    val managersNotInChat: ImmutableList<InvitableManagerItemState>,
    val hasAnyCheckedManager: Boolean
)
