/*
 * Wraps a DalreLinLink as a launch action and lets the link serialize itself.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable
import com.dordavel.channel.desk.android.model.deep_link.DalreLinLink
import kotlinx.parcelize.parcelableCreator

data class DalreLinLinkAction(val dalreLinLink: DalreLinLink) : LaunchAction {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegates entirely to the link and writes no header of its own, so the Parcel holds
        // exactly the link's layout.
        dalreLinLink.writeToParcel(dest, flags)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DalreLinLinkAction> = DalreLinLinkActionCreator()
    }

    class DalreLinLinkActionCreator: Parcelable.Creator<DalreLinLinkAction> {
        override fun createFromParcel(parcel: Parcel): DalreLinLinkAction {
            // Reads through DalreLinLink's CREATOR directly, the counterpart of the delegated write
            // above.
            return DalreLinLinkAction(parcelableCreator<DalreLinLink>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DalreLinLinkAction?> {
            return arrayOfNulls(size)
        }
    }
}
