/*
 * Copies launch extras from the activity's intent onto its fields, required ones first and then
 * optional ones. bindExtras is the single entry point that runs both.
 */
package app.elrivio

import android.os.Build
import app.datadog.ScreenEnterParam
import com.dordavel.channel.desk.android.presentation.feature.email.ElriVioActivity
import io.channel.desk.android.domain.enumerate.ChatType
import java.io.Serializable

/**
 * Reads the extras a host puts on the [ElriVioActivity] intent and binds
 * them onto the activity, one group per method.
 *
 * Required extras are cast to non-null types and fail fast when missing, they
 * are set by [ElriVioLauncher]. Optional extras are read only when
 * present and otherwise leave the corresponding field untouched.
 */
class ElriVioExtras {
    internal fun bindExtras(activity: ElriVioActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }

    /**
     * Channel, manager, chat type and chat id. A missing extra throws instead
     * of being coerced.
     */
    private fun readRequiredExtras(activity: ElriVioActivity) {
        // getStringExtra yields null for an absent key, and the cast to non-null String then
        // throws, so the activity cannot bind without its ids.
        activity.channelId = activity.intent.getStringExtra(ElriVioLauncher.EXTRA_CHANNEL_ID) as String
        activity.managerId = activity.intent.getStringExtra(ElriVioLauncher.EXTRA_MANAGER_ID) as String
        val intent = activity.intent
        // API 33 and later use the typed overload, and older versions fall back to the deprecated
        // untyped call. Both return null when the key is absent.
        val chatType: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(ElriVioLauncher.EXTRA_CHAT_TYPE, ChatType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(ElriVioLauncher.EXTRA_CHAT_TYPE)
        }
        // Throws when the extra is missing or holds something other than a ChatType.
        activity.groupType = chatType as ChatType
        // The chat id extra is stored as the activity's subtitle.
        activity.subtitle = activity.intent.getStringExtra(ElriVioLauncher.EXTRA_CHAT_ID) as String
    }

    /**
     * Optional prefill for the initial email and the screen enter parameter.
     */
    private fun readOptionalExtras(activity: ElriVioActivity) {
        // ElriVioBuilder.start always puts the email and name keys, even with null values. On
        // that path these checks pass, and the fields are set to null rather than left untouched.
        if (activity.intent.hasExtra(ElriVioLauncher.EXTRA_USER_EMAIL)) {
            activity.userEmail = activity.intent.getStringExtra(ElriVioLauncher.EXTRA_USER_EMAIL)
        }
        if (activity.intent.hasExtra(ElriVioLauncher.EXTRA_USER_NAME)) {
            activity.userName = activity.intent.getStringExtra(ElriVioLauncher.EXTRA_USER_NAME)
        }
        if (activity.intent.hasExtra(ElriVioLauncher.EXTRA_ROUTER)) {
            val intent = activity.intent
            activity.setRouter(if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(ElriVioLauncher.EXTRA_ROUTER, ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<ScreenEnterParam>(ElriVioLauncher.EXTRA_ROUTER)
            })
        }
    }
}
