/*
 * One image the viewer shows: its id, address, file name and size in bytes. It travels inside
 * ImageViewerItem's parcel, written and read field by field in the order id, url, name, size.
 */
package app.chat.media

import android.os.Parcel
import android.os.Parcelable

data class ImageInfo(
    val id: String,
    val url: String,
    val name: String?,
    val size: Long,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageInfo> = object : Parcelable.Creator<ImageInfo> {
            override fun createFromParcel(parcel: Parcel): ImageInfo = ImageInfo(
                id = parcel.readString()!!,
                url = parcel.readString()!!,
                name = parcel.readString(),
                size = parcel.readLong(),
            )

            override fun newArray(size: Int): Array<ImageInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(name)
        dest.writeLong(size)
    }
}
