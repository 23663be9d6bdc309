/*
 * Builds the UserActivity intent and wraps it in a UserActivityNavigator without starting
 * anything. Callers then add the initial user and optional extras through the navigator.
 */
package app.user.launch

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.presentation.feature.user.UserActivity

/**
 * UserActivity 진입점. 인텐트 조립만 담당한다.
 * 실제 시작은 반환된 Navigator의 책임이다.
 */
object UserActivityLauncher {

    /**
     * 공통 인텐트 조립. 인터셉터 적용 후 channelId/managerId를 삽입한다.
     */
    fun buildIntent(
        context: Context,
        channelId: String,
        managerId: String
    ): Intent {
        val intent = Intent(context, UserActivity::class.java)
        // Every registered interceptor sees the bare intent first. The ids are put afterwards, so
        // they replace any same-key extras an interceptor may have added.
        for (interceptor in IntentInterceptorRegistry.interceptors()) {
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }

    /**
     * 조립된 인텐트를 Navigator로 감싸 반환한다.
     */
    fun launch(
        context: Context,
        channelId: String,
        managerId: String
    ): UserActivityNavigator {
        val intent = buildIntent(context, channelId, managerId)
        return UserActivityNavigator(context, intent)
    }
}
