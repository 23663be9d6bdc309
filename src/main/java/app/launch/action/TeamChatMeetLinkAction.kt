/*
 * Wraps a TeamChatMeetLink as a launch action and lets the link serialize itself.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable
import com.dordavel.channel.desk.android.model.deep_link.TeamChatMeetLink

/**
 * Parcels with no marker int before the link, unlike HomeAction: the parcel holds only what
 * TeamChatMeetLink writes.
 */
data class TeamChatMeetLinkAction(val teamChatMeetLink: TeamChatMeetLink) : LaunchAction {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flags pass through unchanged, so the link writes itself exactly as it would when
        // parceled alone.
        teamChatMeetLink.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamChatMeetLinkAction> = TeamChatMeetLinkActionCreator()
    }

    class TeamChatMeetLinkActionCreator: Parcelable.Creator<TeamChatMeetLinkAction> {
        override fun createFromParcel(parcel: Parcel): TeamChatMeetLinkAction {
            // Reads the link back with TeamChatMeetLink's own CREATOR, in the order writeToParcel
            // used, since nothing else was written.
            return TeamChatMeetLinkAction(TeamChatMeetLink.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TeamChatMeetLinkAction?> {
            return arrayOfNulls(size)
        }
    }
}
