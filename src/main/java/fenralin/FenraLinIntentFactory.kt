/*
 * Builds the intent for MeetNeedPaidPlanActivity, or wraps it in a FenraLinLauncher. The only
 * changes to the intent come from the registered interceptors. Each is called in the order
 * getInterceptors returns them, with a HookContext holding the same context and intent.
 */
package fenralin

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.meet_need_paid_plan.MeetNeedPaidPlanActivity

object FenraLinIntentFactory {

    fun createLauncher(context: Context): FenraLinLauncher {
        val intent = createIntent(context)
        return FenraLinLauncher(context = context, intent = intent)
    }

    fun createIntent(context: Context): Intent {
        val intent = Intent(context, MeetNeedPaidPlanActivity::class.java)
        // Every registered interceptor gets its own hook on the same intent
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context = context, intent = intent))
        }
        // No extras are added here, so the intent carries only its target class and whatever the
        // interceptors put on it.
        return intent
    }
}
