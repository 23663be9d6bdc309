/*
 * Copies the album detail screen's launch extras from the activity's intent into its fields.
 * applyIntentExtras just delegates to readIntentExtras, which reads each key only when it is
 * present, so an absent key leaves the matching field unchanged.
 */
package app.albumdetail

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.album_detail.AlbumItemsDetailActivity

class AlbumItemsDetailExtrasReader {
    private fun readIntentExtras(activity: AlbumItemsDetailActivity) {
        if (activity.intent.hasExtra("initialId")) {
            // The value is stored as albumTitle, and the cast throws if the key exists but holds
            // null or a non-string value.
            val initialId = activity.intent.getStringExtra("initialId") as String
            activity.albumTitle = initialId
        }
        if (activity.intent.hasExtra("selectedIds")) {
            val selectedIds = activity.intent.getStringArrayListExtra("selectedIds")
            activity.selectedItemUris = selectedIds
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            val intent: Intent = activity.intent
            // The typed overload is only available from API 33
            val value = (if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                // The cast gives null when nothing parcelable is stored and throws when a
                // different Parcelable type is.
                intent.getParcelableExtra<Parcelable>("screenEnterParam")
            }) as ScreenEnterParam?
            activity.setRouter(value)
        }
    }

    fun applyIntentExtras(activity: AlbumItemsDetailActivity) {
        readIntentExtras(activity)
    }
}
