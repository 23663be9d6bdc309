/*
 * Builds the explicit Intent for DownloadActivity and wraps it in a DownloadLauncher, which later
 * adds the items and starts the activity.
 */
package app.download3

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadActivity

/**
 * Download 화면의 Intent 생성 책임.
 *
 * - 등록된 interceptor를 Intent에 먼저 적용한 뒤 channelId/managerId를 extra로 넣는다.
 */
object DownloadIntentFactory {
    fun create(context: Context, channelId: String, managerId: String): DownloadLauncher =
        DownloadLauncher(context, buildIntent(context, channelId, managerId))

    fun buildIntent(context: Context, channelId: String, managerId: String): Intent =
        Intent(context, DownloadActivity::class.java).apply {
            // Interceptors run first, so the putExtra calls below overwrite any channelId or
            // managerId that an interceptor set.
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, this)) }
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }
}
