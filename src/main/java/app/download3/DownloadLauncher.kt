/*
 * Holds one Intent, which launch fills with the download items and then starts. It exposes that
 * context and intent through LaunchContext.
 */
package app.download3

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadItem

/**
 * [DownloadActivity] 실행 핸들. [DownloadIntentFactory]가 만든다.
 */
class DownloadLauncher internal constructor(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    private fun putItems(items: ArrayList<DownloadItem>, optionalExtra: DownloadExtra?) {
        intent.putExtra("items", items)
    }

    /**
     * Each call stores the list under the "items" key that DownloadArgsReader reads. It replaces
     * any list put by an earlier call on this launcher.
     */
    fun launch(items: ArrayList<DownloadItem>) {
        putItems(items, null)
        context.startActivity(intent)
    }
}
