/*
 * Feeds ringing meet states from RingNotification to a MeetRingCollector bound to the activity.
 */
package com.dordavel.channel.desk.android.feature.main2

import com.dordavel.channel.desk.android.feature.ring.RingNotification
import n01.B
import n01.filter

class RingCollectionLambda(
    private val activity: MainActivity
) {
    suspend operator fun invoke(){
        // States already marked as consumed are filtered out before they reach the collector.
        RingNotification.ringingMeetStateFlow.B()
            .filter { !it.isConsumed }
            .collect(MeetRingCollector(activity))
    }
}
