/*
 * Owns a prepared UserActivity intent and finishes it by adding the initial user id and optional
 * extras just before starting. Both start paths mutate the same intent, so starting twice from one
 * navigator carries the earlier extras along, and later values replace earlier ones.
 */
package app.user.launch

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.util.Consumer
import app.activity.inject.LaunchContext

/**
 * 조립된 UserActivity 인텐트를 담고 실제 시작을 담당한다.
 * 1. 선언: UserActivityLauncher.launch(context, channelId, managerId)
 * 2. 소비·전송: navigator.start(initialUserId) / startForResult(...)
 */
class UserActivityNavigator(override val context: Context, override val intent: Intent) :

    LaunchContext {

    private fun putInitialUser(initialUserId: String, optionalExtra: UserIntentExtras?) {
        intent.putExtra("initialUserId", initialUserId)
        optionalExtra?.applyTo(intent)
    }

    fun start(initialUserId: String) {
        putInitialUser(initialUserId, null)
        context.startActivity(intent)
    }

    fun startForResult(
        activityResultLauncher: ActivityResultLauncher<Intent>,
        initialUserId: String,
        optionalExtraConsumer: Consumer<UserIntentExtras>,
    ) {
        val optionalExtra = UserIntentExtras()
        // The consumer must fill the extras synchronously inside accept, because they are applied
        // to the intent immediately afterwards.
        optionalExtraConsumer.accept(optionalExtra)
        putInitialUser(initialUserId, optionalExtra)
        // The result comes back through whatever callback was registered with
        // activityResultLauncher.
        activityResultLauncher.launch(intent)
    }
}
