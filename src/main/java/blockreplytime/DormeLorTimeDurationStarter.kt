/*
 * Opens DormeLorTimeSettingsActivity, the block-reply time picker, for a result. create puts the
 * channel and manager ids in the intent and lets every registered interceptor see it; launch adds
 * the channel operation id and hands the intent to the caller's result launcher.
 */
package blockreplytime

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.block_reply_time_settings.DormeLorTimeSettingsActivity

class DormeLorTimeDurationStarter(override val context: Context, override val intent: Intent) : LaunchContext {

    fun launch(activityResultLauncher: ActivityResultLauncher<Intent>, channelOperationId: String) {
        intent.putExtra("channelOperationId", channelOperationId)
        activityResultLauncher.launch(intent)
    }

    companion object {
        fun create(context: Context, channelId: String, managerId: String): DormeLorTimeDurationStarter {
            val intent = Intent(context, DormeLorTimeSettingsActivity::class.java)
                .putExtra("channelId", channelId)
                .putExtra("managerId", managerId)
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
            return DormeLorTimeDurationStarter(context, intent)
        }
    }
}
