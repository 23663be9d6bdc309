/*
 * Carries one or more manager ids as a launch action, written to the Parcel as a single string
 * list and rebuilt by ManagerIdCreator.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable

class ManagerIdList(val managerIds: List<String>): LaunchAction {
    /**
     * Wraps a single id in a one-element list.
     */
    constructor(managerId: String) : this(listOf(managerId))

    override fun describeContents(): Int { return 0 }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(managerIds)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManagerIdList> = ManagerIdCreator()
    }
    class ManagerIdCreator: Parcelable.Creator<ManagerIdList> {
        override fun createFromParcel(parcel: Parcel): ManagerIdList {
            // Reads back the list written by writeStringList, and the non-null assertion relies on
            // managerIds being non-null when written.
            return ManagerIdList(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<ManagerIdList?> {
            return arrayOfNulls(size)
        }
    }
}
