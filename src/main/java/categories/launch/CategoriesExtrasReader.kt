/*
 * Copies launch extras from a CategoriesActivity intent into the activity's setters. The channel
 * and manager ids are read first and are required. Space, category and screen-enter parameter are
 * then applied only when present.
 */
package categories.launch

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.document.categories.CategoriesActivity

class CategoriesExtrasReader {
    fun readExtras(activity: CategoriesActivity) {
        readChannelAndManager(activity)
        readSpaceAndCategory(activity)
    }

    private fun readChannelAndManager(activity: CategoriesActivity) {
        // The String casts throw if either extra is absent, so every launch must put both ids.
        activity.channelId = activity.intent.getStringExtra("channelId") as String
        activity.managerId = activity.intent.getStringExtra("managerId") as String
    }

    private fun readSpaceAndCategory(activity: CategoriesActivity) {
        // Each optional extra is checked with hasExtra, so its setter is never called when the key
        // is absent.
        if (activity.intent.hasExtra("spaceId")) {
            activity.spaceId = activity.intent.getStringExtra("spaceId") as String
        }
        if (activity.intent.hasExtra("categoryId")) {
            activity.categoryId = activity.intent.getStringExtra("categoryId") as String
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            // API 33 and above use the typed overload; older versions use the untyped call, whose
            // result is inferred as ScreenEnterParam.
            activity.setRouter(
                if (Build.VERSION.SDK_INT >= 33) activity.intent.getParcelableExtra(
                    "screenEnterParam",
                    ScreenEnterParam::class.java
                )
                else activity.intent.getParcelableExtra("screenEnterParam")
            )
        }
    }
}
