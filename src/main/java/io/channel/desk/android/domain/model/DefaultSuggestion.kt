/*
 * Stateless serializable Suggestion, one shared object instance.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data object DefaultSuggestion : Suggestion
