/*
 * Copies the launch extras of EventListActivity from its intent into the activity: the channel and
 * manager ids, userId and focusedEventId. Required extras are read first (a missing one fails the
 * cast, and ActivityInjector then reports and finishes), optional ones only when their key is
 * present.
 */
package eventlist

import com.dordavel.channel.desk.android.feature.event_list.EventListActivity

class EventListInjector {
    private fun readRequiredExtras(activity: EventListActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        userId = intent.getStringExtra("userId") as String
    }

    private fun readOptionalExtras(activity: EventListActivity) = with(activity) {
        if (intent.hasExtra("focusedEventId")) {
            focusedEventId = intent.getStringExtra("focusedEventId")
        }
    }

    fun inject(activity: EventListActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
