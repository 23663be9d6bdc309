/*
 * Builds the explicit intent for the chat history activity, lets every registered interceptor
 * modify it, and wraps it in a HistoryLauncher together with the context. The launcher later adds
 * the channel extras to this same intent before starting it.
 */
package norrinia

import android.content.Context
import android.content.Intent
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.HookContext
import com.dordavel.channel.desk.android.feature.velvifen.history.VelviFenChatHistoryActivity

/**
 * VelviFen 채팅 History 진입용 Intent와 런처를 생성한다.
 */
internal object HistoryIntentFactory {

    /**
     * 주어진 컨텍스트로 [HistoryLauncher]를 생성한다.
     *
     * @param context Context
     * @return 실행 가능한 [HistoryLauncher]
     */
    fun createLauncher(context: Context): HistoryLauncher {
        val intent = buildIntent(context)
        return HistoryLauncher(context, intent)
    }

    fun buildIntent(context: Context): Intent {
        val intent = Intent(context, VelviFenChatHistoryActivity::class.java)
        // 등록된 모든 인터셉터가 각각 새 HookContext로 Intent를 가공한다.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            val hookContext = HookContext(context, intent)
            // Interceptors run in the order interceptors() yields them, all on one shared intent,
            // so later ones see earlier changes.
            interceptor.intercept(hookContext)
        }
        return intent
    }
}
