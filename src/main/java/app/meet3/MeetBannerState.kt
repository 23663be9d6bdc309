/*
 * Holds one meet's id, view type, optional start time and participant flag.
 */
package app.meet3

import com.dordavel.channel.desk.android.model.api.LiveMeetViewType

data class MeetBannerState(
    val meetId: String,
    val viewType: LiveMeetViewType,
    val meetStartedAt: Long?,
    val hasParticipants: Boolean
)
