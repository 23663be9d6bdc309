/*
 * A top-banner entry for a ring that is still ringing after its screen was dismissed; tapping the
 * banner opens the ring again.
 */
package app.meeting.banner

import io.channel.desk.android.domain.model.push.MeetRing

internal data class RingingState(
    val ring: MeetRing,
) : TopBannerItem
