/*
 * Carries a micro app request between components by flattening it into a Parcel and rebuilding it.
 * writeToParcel writes the version, the micro app id, the map size and then each key and value in
 * turn. The nested creator reads them back in exactly that order, so both sides must change
 * together. Equality and hashing cover all three fields, including the map contents.
 */
package app.webrequest

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable request delivered to a micro app: its version, the micro app id
 * and extra key/value parameters.
 */
class MicroAppRequest(
    val version: String,
    val microAppId: String,
    val extraRequest: MutableMap<String, String>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeString(microAppId)

        // The count written first tells the reader how many key/value pairs follow; a map of two
        // entries writes 2 and then four strings.
        dest.writeInt(extraRequest.size)
        for (i in extraRequest) {
            dest.writeString(i.key)
            dest.writeString(i.value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MicroAppRequest) return false

        if (this.version != other.version) return false
        if (this.microAppId != other.microAppId) return false
        if (this.extraRequest != other.extraRequest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.version.hashCode()
        result = 31 * result + this.microAppId.hashCode()
        result = 31 * result + this.extraRequest.hashCode()
        return result
    }

    override fun toString(): String {
        return "MicroAppRequest(version=${this.version}, microAppId=${this.microAppId}, extraRequest=${this.extraRequest})"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MicroAppRequest> = RequestCreator()

        class RequestCreator : Parcelable.Creator<MicroAppRequest> {
            override fun createFromParcel(parcel: Parcel): MicroAppRequest {
                // Reads must mirror the write order, and each assertion throws if a string read
                // back is null.
                val version = parcel.readString()!!
                val microAppId = parcel.readString()!!
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val extraRequest: MutableMap<String, String> = LinkedHashMap(size)

                for (i in 0 until size) {
                    extraRequest[parcel.readString()!!] = parcel.readString()!!
                }

                return MicroAppRequest(version, microAppId, extraRequest)
            }

            override fun newArray(size: Int): Array<MicroAppRequest?> = arrayOfNulls(size)
        }
    }
}
