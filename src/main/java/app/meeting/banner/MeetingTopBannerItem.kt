/*
 * Pairs LiveKit room metadata with an optional duration string as one top-banner entry.
 */
package app.meeting.banner

import com.dordavel.channel.desk.android.model.api.LiveKitRoomMetadata

internal data class MeetingTopBannerItem(
    val metadata: LiveKitRoomMetadata,
    val duration: String?,
) : TopBannerItem
