/*
 * Holds the state of one option being created or edited in a form, so it can travel between
 * Android components as a Parcelable. writeToParcel and CREATOR must handle the same fields in the
 * same order: id, flag, type name, value, error message.
 */
package com.dordavel.channel.desk.android.feature.form

import android.os.Parcel
import android.os.Parcelable
import com.dordavel.channel.desk.android.enumerate.ValueType

data class FormOptionEditIntent(
    val id: String,
    val isUpdate: Boolean,
    val valueType: ValueType = ValueType.Unknown,
    val value: String? = null,
    val errorMessage: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeInt(if (isUpdate) 1 else 0)
        // Stored by name, because createFromParcel rebuilds the enum with valueOf, which needs the
        // exact constant name and throws on any other.
        writeString(valueType.name)
        writeString(value)
        writeString(errorMessage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormOptionEditIntent> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                FormOptionEditIntent(
                    id = readString()!!,
                    isUpdate = readInt() != 0,
                    valueType = ValueType.valueOf(readString()!!),
                    value = readString(),
                    errorMessage = readString()
                )
            }

            override fun newArray(size: Int): Array<FormOptionEditIntent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
