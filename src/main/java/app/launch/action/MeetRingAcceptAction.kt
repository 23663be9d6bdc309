/*
 * Accepts a meet ring, carrying the chat, the meet id, and optional microphone and camera presets.
 * Strings come first, then a nullable Boolean encoded as ints, then the camera state as a nested
 * Parcelable, and the creator reads them in that order.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable
import com.dordavel.channel.desk.android.feature.ring.CameraState
import io.channel.desk.android.domain.enumerate.ChatType

data class MeetRingAcceptAction(
    val chatType: ChatType,
    val chatId: String,
    val meetId: String,
    val micEnabled: Boolean?,
    val ringCameraPreset: CameraState?
) : LaunchAction {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chatType.name)
        dest.writeString(chatId)
        dest.writeString(meetId)
        // 값이 있으면 1 을 먼저 쓰고 값을 쓴다. null 이면 0 만 쓴다.
        dest.writeInt(micEnabled?.run {
            dest.writeInt(1)
            if (this) 1 else 0
        } ?: 0)
        dest.writeParcelable(ringCameraPreset, flags)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeetRingAcceptAction> = MeetRingAcceptActionCreator()
    }

    class MeetRingAcceptActionCreator: Parcelable.Creator<MeetRingAcceptAction> {
        override fun createFromParcel(parcel: Parcel): MeetRingAcceptAction {
            return MeetRingAcceptAction(
                ChatType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().run {
                    // A leading 0 means null with nothing more to read, and otherwise the next int
                    // is the value, where any nonzero number means true.
                    if (this == 0) null else parcel.readInt() != 0
                },
                parcel.readParcelable(MeetRingAcceptAction::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<MeetRingAcceptAction?> {
            return arrayOfNulls(size)
        }
    }
}
