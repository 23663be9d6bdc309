/*
 * Opens the main screen on its home route, as an app link with no specific target asks; a
 * singleton that carries no data, so parceling writes and reads only one marker int.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable

data object HomeAction : LaunchAction {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<HomeAction> = HomeActionCreator()

    class HomeActionCreator : Parcelable.Creator<HomeAction> {
        override fun createFromParcel(parcel: Parcel): HomeAction {
            return HomeAction.also { parcel.readInt() }
        }

        override fun newArray(size: Int): Array<HomeAction?> {
            return arrayOfNulls(size)
        }
    }
}
