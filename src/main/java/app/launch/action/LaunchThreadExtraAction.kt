/*
 * Opens a thread and is built from a ThreadLink. The chat type and id identify the chat,
 * rootMessageId the thread's root, and pivotMessageId an optional message within it. The Parcel
 * layout is four strings, mirrored by LaunchThreadActionCreator.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable
import io.channel.desk.android.domain.enumerate.ChatType

data class LaunchThreadExtraAction(
    val chatType: ChatType,
    val chatId: String,
    val rootMessageId: String,
    val pivotMessageId: String?
) : LaunchAction {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as the enum name, so ChatType.valueOf on read throws if no constant has that
        // name.
        dest.writeString(chatType.name)
        dest.writeString(chatId)
        dest.writeString(rootMessageId)
        dest.writeString(pivotMessageId)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchThreadExtraAction> = LaunchThreadActionCreator()
    }

    class LaunchThreadActionCreator: Parcelable.Creator<LaunchThreadExtraAction> {
        override fun createFromParcel(parcel: Parcel): LaunchThreadExtraAction {
            // The first three values are non-null when written, so only the pivot id may come back
            // null.
            return LaunchThreadExtraAction(
                ChatType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LaunchThreadExtraAction?> {
            return arrayOfNulls(size)
        }
    }
}
