/*
 * Carries one file to download (name, URL, byte size and file type) between Android components as
 * a Parcelable that is written and read field by field.
 */
package com.dordavel.channel.desk.android.presentation.feature.download

import android.os.Parcel
import android.os.Parcelable
import io.channel.desk.android.domain.model.FileType

data class DownloadItem(val name: String, val url: String, val size: Long, val type: FileType): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(url)
        dest.writeLong(size)
        // The enum is stored by its constant name, and createFromParcel turns it back with
        // FileType.valueOf.
        dest.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DownloadItem> {
            override fun createFromParcel(parcel: Parcel): DownloadItem {
                // Reads the fields in the same order writeToParcel wrote them, and the !! throws
                // if a string comes back null.
                return DownloadItem(parcel.readString()!!, parcel.readString()!!, parcel.readLong(), FileType.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<DownloadItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
