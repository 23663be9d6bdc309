/*
 * Reads the force-update screen's launch extras and passes each one to the activity. Each extra is
 * handled only when the intent actually carries it. The version string is read first, then the
 * release note, then the screen-enter parameter.
 */
package forceupdate

import android.os.Build

import com.dordavel.channel.desk.android.feature.force_update.ForceUpdateActivity

import app.datadog.ScreenEnterParam

class ForceUpdateIntentReader {

    fun read(activity: ForceUpdateActivity) {
        readExtras(activity)
    }

    private fun readExtras(activity: ForceUpdateActivity) {
        activity.intent
            .takeIf { it.hasExtra("minCompatibleVersion") }
            ?.let { activity.minCompatibleVersion = it.getStringExtra("minCompatibleVersion") as String }

        activity.intent
            .takeIf { it.hasExtra("releaseNote") }
            ?.let { activity.message = it.getStringExtra("releaseNote") }

        activity.intent.takeIf { it.hasExtra("screenEnterParam") }
            ?.let {
                // On Android 13 and above, the class-typed getParcelableExtra overload is used;
                // older releases use the untyped overload.
                val screenEnterParam: ScreenEnterParam? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    it.getParcelableExtra("screenEnterParam")
                }
                // setRouter can receive null here if the extra is present but yields no
                // parcelable.
                activity.setRouter(screenEnterParam)
            }
    }
}
