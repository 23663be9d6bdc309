/*
 * Builds the intent that opens CreateDirectChatActivity for a channel and manager, and starts it
 * through a result launcher after the caller has filled an InitialSectionExtra.
 */
package teamchatlauncher

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Consumer
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import app.joingroup.InitialSectionExtra
import com.dordavel.channel.desk.android.feature.create_direct_chat.CreateDirectChatActivity

class TeamChatActivityLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    /**
     * Each call makes a fresh InitialSectionExtra for the consumer to fill, then writes it onto
     * the intent built by create and sends that intent through the caller's result launcher, so
     * the result comes back to whoever registered that launcher.
     */
    fun launch(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        optionalExtraConsumer: Consumer<InitialSectionExtra>
    ) {
        val extra = InitialSectionExtra()
        optionalExtraConsumer.accept(extra)
        // applyTo has to run before launch, or the values the consumer set would not be on the
        // intent when it is sent.
        extra.applyTo(intent)
        activityResultLauncher.launch(intent)
    }

    companion object {
        fun create(context: Context, channelId: String, managerId: String): TeamChatActivityLauncher {
            val intent = Intent(context, CreateDirectChatActivity::class.java)
            // The interceptors see the intent before the ids are put, so the channelId and
            // managerId put next replace anything an interceptor stored under those keys.
            IntentInterceptorRegistry.interceptors().forEach { it.intercept(HookContext(context, intent)) }
            intent.putExtra("channelId", channelId)
            intent.putExtra("managerId", managerId)
            return TeamChatActivityLauncher(context, intent)
        }
    }
}
