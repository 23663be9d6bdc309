/*
 * Holds everything the topic screen renders: the loading flag, the topic, and the languages to
 * list.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topic

import com.dordavel.channel.desk.android.model.api.document.DocumentLanguage
import com.dordavel.channel.desk.android.model.api.document.Topic

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class TopicUiState(
    val isLoading: Boolean,
    val topic: Topic,
    val supportedLanguages: ImmutableList<DocumentLanguage>,
) {
    companion object {
        /**
         * EMPTY is the loading start value, with a blank topic and no languages, so nothing but
         * progress shows until real data arrives.
         */
        val EMPTY = TopicUiState(
            isLoading = true,
            topic = Topic("", "", emptyMap(), emptyMap(), 0, 0),
            supportedLanguages = persistentListOf()
        )
    }
}
