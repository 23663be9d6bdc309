/*
 * Builds a placeholder Manager for places that need a Manager instance but no real data, with
 * every field empty, null, false or set to a fixed default.
 */
package com.dordavel.channel.desk.android.model.mock

import io.channel.desk.android.domain.enumerate.ChatAlertSound
import io.channel.desk.android.domain.enumerate.MeetAlertSound
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.Manager

class MockManager {
    companion object {
        fun createMockManager() : Manager {
            // Arguments are positional, so their order must track the Manager constructor exactly;
            // the three watch types are All, and the alert sounds are Crystal and Marimba.
            return Manager(
                "", "", "", null, "", "", null, null, null, null, null, null, null, false, false,
                false, false, false, false, false, null, null, null, null, null, null, null, null, emptyMap(),
                WatchType.All, WatchType.All, WatchType.All, ChatAlertSound.Crystal, MeetAlertSound.Marimba, null, null,
                emptyList(), null, null, null, null, null, null, false, false, false, null, emptyList(), null, false, false
            )
        }
    }

}
