/*
 * Starts the user tag selector (ObteDexActivity) for one user. create builds the intent with the
 * channel and manager ids and lets every registered interceptor see it; start adds the user id and
 * the tags already on the user, the extras that ObteDexInjector reads.
 */
package tag

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.feature.apply_user_tag.ObteDexActivity

class TagSelectorLauncher(override val context: Context, override val intent: Intent) : LaunchContext {
    fun start(userId: String, selectedTags: ArrayList<String>) {
        intent.putExtra("userId", userId)
        intent.putStringArrayListExtra("selectedTags", selectedTags)
        context.startActivity(intent)
    }

    companion object {
        fun create(context: Context, channelId: String, managerId: String): TagSelectorLauncher {
            val intent = Intent(context, ObteDexActivity::class.java)
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
            intent.putExtra("channelId", channelId)
            intent.putExtra("managerId", managerId)
            return TagSelectorLauncher(context, intent)
        }
    }
}
