/*
 * Two meet call tabs, where fromIndex returns the tab at a position, or Content for any
 * out-of-range index.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt

import kotlin.collections.getOrNull

enum class MeetCallContentTab {
    Content,
    Participants;

    companion object {
        fun fromIndex(index: Int): MeetCallContentTab {
            return entries.getOrNull(index) ?: Content
        }
    }
}
