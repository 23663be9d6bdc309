/*
 * Copies the launch extras from a ThreadsActivity's intent into its properties. bind reads the
 * channel and manager ids first, then the optional screen entry parameter into router. On API 33
 * and later it uses the typed Parcelable getter, and on older versions the deprecated untyped one.
 */
package app.threads.launch

import android.os.Build
import com.dordavel.channel.desk.android.presentation.feature.threads.ThreadsActivity
import app.datadog.ScreenEnterParam

internal class ThreadsExtrasBinder {

    private fun ThreadsActivity.bindIds() {
        // The `as String` cast throws when the extra is absent, so the intent must carry both ids
        // before bind runs.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    private fun ThreadsActivity.bindEnterParam() {
        // When the extra is missing, router keeps whatever value it already had.
        if (intent.hasExtra("screenEnterParam")) {
            setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java,
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra("screenEnterParam") as ScreenEnterParam?
            })
        }
    }

    fun bind(activity: ThreadsActivity) {
        activity.bindIds()
        activity.bindEnterParam()
    }
}
