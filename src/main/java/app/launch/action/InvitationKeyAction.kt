/*
 * Carries a single invitation key as a launch action, stored as one string in the Parcel.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable

class InvitationKeyAction(val invitationKey: String) : LaunchAction {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(invitationKey)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitationKeyAction> = InvitationKeyCreator()
    }

    class InvitationKeyCreator: Parcelable.Creator<InvitationKeyAction> {
        override fun createFromParcel(parcel: Parcel): InvitationKeyAction {
            // Reads the one string written by writeToParcel, and because the key is non-null, the
            // assertion holds for Parcels this class wrote.
            return InvitationKeyAction(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InvitationKeyAction?> {
            return arrayOfNulls(size)
        }
    }
}
