/*
 * Feeds ringing meet states from RingNotification to a MeetRingCollector bound to the activity.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.feature.ring.RingNotification
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

class RingCollectionLambda(
    private val activity: MainActivity
) {
    suspend operator fun invoke(){
        // States already marked as consumed are filtered out before they reach the collector.
        RingNotification.ringingMeetStateFlow.filterNotNull()
            .filter { !it.isConsumed }
            .collect(MeetRingCollector(activity))
    }
}
