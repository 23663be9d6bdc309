/*
 * Immutable row data for one selectable manager, with optional email and status emoji.
 */
package com.dordavel.channel.desk.android.feature.create_direct_chat

data class ManagerSelectionUiModel(
    val managerId: String,
    val name: String,
    val email: String?,
    val avatarUrl: String,
    val statusEmoji: String?,
)
