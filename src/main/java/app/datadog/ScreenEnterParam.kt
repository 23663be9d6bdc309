/*
 * Carries a screen's name, a per-visit key and its attributes. It is parcelled by hand as name,
 * key, pair count and then each key and value. The creator reads these back in the same order.
 */
package app.datadog

import android.os.Parcel
import android.os.Parcelable

/**
 * Equality covers all three fields, and each start call makes a fresh key, so two visits to one
 * screen stay separate map keys.
 */
data class ScreenEnterParam(
    /**
     * 스크린 이름
     */
    val name: String,

    val key: String,

    /**
     * 스크린 속성
     */
    val attributes: Map<String, String>

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(key)

        // The count is written first so that createFromParcel knows how many pairs to read.
        dest.writeInt(attributes.size)
        for ((k, v) in attributes) {
            dest.writeString(k)
            dest.writeString(v)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<ScreenEnterParam> = ScreenEnterParamCreator()
    }

    class ScreenEnterParamCreator : Parcelable.Creator<ScreenEnterParam> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): ScreenEnterParam {
            // The !! throws if the parcel holds a null here.
            val name = source.readString()!!
            val key = source.readString()!!

            val size = source.readInt()
            // A LinkedHashMap keeps the pairs in the order they were written.
            val attrs = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                val k = source.readString()
                val v = source.readString()
                attrs[k] = v
            }
            // The map was built with nullable types and is cast unchecked to the non-null type.
            return ScreenEnterParam(name, key, attrs as Map<String, String>)
        }

        override fun newArray(size: Int): Array<ScreenEnterParam?> {
            return arrayOfNulls(size)
        }
    }
}
