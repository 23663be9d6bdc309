/*
 * Copies the launch Intent's extras into a DownloadActivity. channelId and managerId are required,
 * while items and screenEnterParam are copied only when present. bind must run after the
 * activity's intent is set, and it reads the keys that DownloadIntentFactory and DownloadLauncher
 * write.
 */
package app.download3

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadActivity
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadItem

/**
 * Intent에서 channelId/managerId/items/router를 읽어 [DownloadActivity]에 주입한다.
 *
 * channelId/managerId가 없으면 예외가 발생한다.
 */
class DownloadArgsReader {

    fun bind(activity: DownloadActivity) {
        fun readIds() {
            // If an id extra is missing, getStringExtra returns null and the cast to String
            // throws, so bind stops before any optional extra is read.
            activity.channelId = activity.intent.getStringExtra("channelId") as String
            activity.managerId = activity.intent.getStringExtra("managerId") as String
        }

        fun readExtras() {
            // When a key is absent, its field keeps its current value. API 33 and up use the typed
            // getter, and older versions use the deprecated untyped one.
            if (activity.intent.hasExtra("items")) {
                activity.items = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    activity.intent.getParcelableArrayListExtra("items", DownloadItem::class.java)
                else @Suppress("DEPRECATION")
                    activity.intent.getParcelableArrayListExtra<DownloadItem>("items")) as ArrayList<DownloadItem>
            }
            if (activity.intent.hasExtra("screenEnterParam")) {
                activity.setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    activity.intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
                else @Suppress("DEPRECATION")
                    activity.intent.getParcelableExtra("screenEnterParam"))
            }
        }

        readIds()
        readExtras()
    }
}
