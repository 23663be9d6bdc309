/*
 * Copies launch extras from a DocumentLoungeActivity's intent into its channelId, managerId and
 * router properties. inject must run on the activity that owns the intent; it reads the two
 * strings first, then the optional screen-enter parameter.
 */
package app.lounge.launch

import android.os.Build
import android.os.Parcelable
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.document.lounge.DocumentLoungeActivity

class DocumentLoungeExtrasLoader {
    private fun DocumentLoungeActivity.applyStringExtras() {
        // Both IDs are required: getStringExtra returns null for a missing key, and the cast to
        // String then throws.
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    @Suppress("DEPRECATION")
    private fun DocumentLoungeActivity.applyScreenEnterParam() {
        // Without this extra, router keeps whatever value it already had.
        if (intent.hasExtra("screenEnterParam")) {
            // The typed getParcelableExtra overload exists only from API 33 on.
            setRouter((
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("screenEnterParam")
                }
                ) as ScreenEnterParam?)
        }
    }

    fun inject(activity: DocumentLoungeActivity) {
        activity.applyStringExtras()
        activity.applyScreenEnterParam()
    }
}
