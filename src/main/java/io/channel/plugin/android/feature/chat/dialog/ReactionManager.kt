/*
 * Pairs a reaction with one manager from its manager ids, making one row in the reactions dialog.
 */
package io.channel.plugin.android.feature.chat.dialog

import com.dordavel.channel.plugin.android.model.rest.Reaction

import io.channel.desk.android.domain.model.Manager

data class ReactionManager(
    val reaction: Reaction,
    val manager: Manager
)
