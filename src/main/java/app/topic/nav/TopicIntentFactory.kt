/*
 * Opens the topic screen of a documentation space: builds the TopicActivity intent, lets every
 * registered interceptor see it, adds the channel and manager ids, and wraps it in a launcher that
 * adds the space and topic ids when it starts.
 */
package app.topic.nav

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import app.activity.inject.LaunchContext
import com.dordavel.channel.desk.android.presentation.feature.document.topic.TopicActivity

object TopicIntentFactory {
    fun newLauncher(context: Context, channelId: String, managerId: String): TopicLauncher =
        TopicLauncher(context, createIntent(context, channelId, managerId))

    fun createIntent(context: Context, channelId: String, managerId: String): Intent {
        val intent = Intent(context, TopicActivity::class.java)
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(HookContext(context, intent))
        }
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)
        return intent
    }

    class TopicLauncher(
        override val context: Context,
        override val intent: Intent,
    ) : LaunchContext {
        fun openTopic(spaceId: String, topicId: String) {
            intent.putExtra("spaceId", spaceId)
            intent.putExtra("topicId", topicId)
            context.startActivity(intent)
        }
    }
}
