/*
 * Builds a MessagesBundle from a fetched ThreadsBundle. Messages are indexed by id, keeping the
 * last one when an id repeats, and ids, next and translations are carried over.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import app.thread5.ThreadsBundle
import app.message.MessagesBundle

internal fun ThreadsBundle.buildState(): MessagesBundle =
    MessagesBundle(
        messages.associateBy { it.id },
        emptyMap(),
        emptyMap(),
        emptyMap(),
        savedMessageIds,
        emptyMap(),
        null,
        next,
        translatedMessages,
    )
