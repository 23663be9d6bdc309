/*
 * Builds the explicit intent that opens RentaNorActivity and can wrap it in a
 * RentaNorLauncher. Every registered interceptor sees the intent before the channel and
 * manager IDs are added. RentaNorExtrasInjector later reads those two extras back.
 */
package app.rentanor

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics.RentaNorActivity

/**
 * RentaNorActivity 진입용 Intent 와 Launcher 생성
 */
object RentaNorIntents {
    
    fun createLauncher(context: Context, channelId: String, managerId: String): RentaNorLauncher {
        val intent = createIntent(context, channelId, managerId)

        return RentaNorLauncher(context, intent)
    }

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, RentaNorActivity::class.java)

        // 등록된 인터셉터마다 새 HookContext 로 호출
        IntentInterceptorRegistry.interceptors().forEach { 
            it.intercept(HookContext(context, intent))
        }

        intent.apply {
            putExtra("channelId", channelId)
            putExtra("managerId", managerId)
        }

        return intent
    }
}
