/*
 * Builds the intent that opens the block reply settings screen and wraps it in a starter. Every
 * registered interceptor sees a HookContext over the new intent before channelId and managerId are
 * put, so those two keys always end up with the caller's values.
 */
package app.dormelor

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.block_reply_settings.DormeLorSettingsActivity

object DormeLorIntents {
    fun createStarter(context: Context, channelId: String, managerId: String): DormeLorStarter {
        return DormeLorStarter(context, createIntent(context, channelId, managerId))
    }

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, DormeLorSettingsActivity::class.java)

//        intent 조작하기
        IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }

        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }
}
