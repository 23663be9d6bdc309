/*
 * Builds the intent that opens MelriRiaActivity with channelId, managerId, chatType and chatId
 * extras, then wraps it with its context in an MelriRiaIntentTarget for launching. A single
 * shared instance comes from the companion.
 */
package app.melriria

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.dratezo.MelriRiaActivity
import io.channel.desk.android.domain.enumerate.ChatType

class MelriRiaIntents private constructor() {
  fun createResult(
    context: Context, channelId: String, managerId: String,
    chatType: ChatType, chatId: String,
  ): MelriRiaIntentTarget {
    return MelriRiaIntentTarget(
      context,
      buildIntent(context, channelId, managerId, chatType, chatId)
    )
  }

  fun buildIntent(
    context: Context, channelId: String, managerId: String,
    chatType: ChatType, chatId: String,
  ) = Intent(context, MelriRiaActivity::class.java).apply {
    // Every registered interceptor runs on this intent, each with a new HookContext, before the
    // extras are put, so any value one of them sets under these four keys is overwritten.
    IntentInterceptorRegistry.interceptors().forEach { interceptor ->
      val hookContext = HookContext(context, this)
      interceptor.intercept(hookContext)
    }
    putExtra("channelId", channelId)
    putExtra("managerId", managerId)
    putExtra("chatType", chatType)
    putExtra("chatId", chatId)
  }

  companion object {
    val instance = MelriRiaIntents()
  }
}
