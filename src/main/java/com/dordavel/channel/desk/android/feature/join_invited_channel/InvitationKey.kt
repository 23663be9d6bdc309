/*
 * Describes how an invitation reached the join screen: either a plain key that may be null, or a
 * SAML auto-invite that always has a key plus the user's account name. Both variants write their
 * strings to a Parcel and read them back in the same order through their CREATOR, so the two sides
 * must stay aligned.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel

import android.os.Parcel
import android.os.Parcelable

sealed interface InvitationKey : Parcelable {
    /**
     * Null only for the local variant; the SAML variant requires it.
     */
    val invitationKey: String?

    data class LocalInvitationKey(override val invitationKey: String?) : InvitationKey {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(invitationKey)
        }

        // Zero, since no special objects such as file descriptors are written.
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<LocalInvitationKey> = object :  Parcelable.Creator<LocalInvitationKey> {
                override fun createFromParcel(parcel: Parcel): LocalInvitationKey {
                    return LocalInvitationKey(invitationKey = parcel.readString())
                }

                override fun newArray(size: Int): Array<LocalInvitationKey?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class SamlAutoInvite(
        override val invitationKey: String,
        val myAccountName: String,
    ) : InvitationKey {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(invitationKey)
            parcel.writeString(myAccountName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SamlAutoInvite> = object :  Parcelable.Creator<SamlAutoInvite> {
                override fun createFromParcel(parcel: Parcel): SamlAutoInvite {
                    // Fields are read in the order writeToParcel wrote them, and a null in either
                    // one throws at the !!.
                    return SamlAutoInvite(
                        invitationKey = parcel.readString()!!,
                        myAccountName = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<SamlAutoInvite?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
