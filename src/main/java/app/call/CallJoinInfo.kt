/*
 * Carries call join data across Android's Parcelable mechanism. writeToParcel writes the fields in
 * a fixed order, and JoinInfoCreator reads them back in that same order, so any field that is
 * added, removed or reordered in one must change in the other too.
 */
package app.call

import android.os.Parcel
import android.os.Parcelable
import com.dordavel.channel.desk.android.feature.ring.CameraState
import io.channel.desk.android.domain.entity.ChannelEntity

class CallJoinInfo(
    override val channelId: String,
    val managerId: String,
    val livekitUrl: String,
    val livekitToken: String,
    val isJoin: Boolean,
    val ringMicMutePreset: Boolean? = null,
    val ringCameraPreset: CameraState? = null,
) : CallJoinable, ChannelEntity {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallJoinInfo> = JoinInfoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        with(dest) {
            writeString(channelId)
            writeString(managerId)
            writeString(livekitUrl)
            writeString(livekitToken)
            writeInt(if (isJoin) 1 else 0)
            writeInt(
                ringMicMutePreset?.let {
                    writeInt(1)
                    if (it) {
                        1
                    } else {
                        0
                    }
                } ?: 0,
            )
            writeParcelable(ringCameraPreset, flags)
        }
    }

    internal class JoinInfoCreator : Parcelable.Creator<CallJoinInfo> {
        override fun createFromParcel(parcel: Parcel): CallJoinInfo {
            with(parcel) {
                return CallJoinInfo(
                    channelId = readString()!!,
                    managerId = readString()!!,
                    livekitUrl = readString()!!,
                    livekitToken = readString()!!,
                    isJoin = readInt() != 0,
                    ringMicMutePreset =
                        when (readInt()) {
                            // A leading 0 means the preset was null and no second int follows;
                            // otherwise the next int holds the flag.
                            0 -> null
                            else -> readInt() != 0
                        },
                    ringCameraPreset = readParcelable(CallJoinInfo::class.java.classLoader),
                )
            }
        }

        override fun newArray(size: Int): Array<CallJoinInfo?> {
            return arrayOfNulls(size)
        }
    }
}
