/*
 * Lists the diagnostics tabs in display order; each entry's ordinal is its pager page, from 0 for
 * Audio through 2 for ScreenShare.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics

enum class RentaNorTab {
    Audio,
    Video,
    ScreenShare;

    companion object {
        // Falls back to Audio when the page index is out of range
        fun fromIndex(index: Int): RentaNorTab {
            val tabs = RentaNorTab.entries
            if (index in tabs.indices) return tabs[index]
            return Audio
        }
    }
}
