/*
 * Starts the tutorial intro as a singleton launch action that carries no data, so parceling writes
 * and reads only one marker int.
 */
package app.launch.action

import android.os.Parcel
import android.os.Parcelable

data object LaunchTutorialIntroAction : LaunchAction {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 저장할 값이 없으므로 표시용 값만 쓴다
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LaunchTutorialIntroAction> = LaunchTutorialIntroActionCreator()

    class LaunchTutorialIntroActionCreator: Parcelable.Creator<LaunchTutorialIntroAction> {
        override fun createFromParcel(parcel: Parcel): LaunchTutorialIntroAction {
            // Consumes the marker int so the Parcel position matches what writeToParcel wrote,
            // then returns the single object instance instead of a new one.
            return LaunchTutorialIntroAction.also { parcel.readInt() }
        }

        override fun newArray(size: Int): Array<LaunchTutorialIntroAction?> {
            return arrayOfNulls(size)
        }

    }
}
