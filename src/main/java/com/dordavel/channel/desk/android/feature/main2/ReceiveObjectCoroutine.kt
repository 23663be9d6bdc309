/*
 * Carries a VelviFenPushMessage with the activity, so that a coroutine can show it as a
 * notification through ChatNotificationManager by calling invokeSuspend.
 */
package com.dordavel.channel.desk.android.feature.main2

import io.channel.desk.android.domain.model.push.VelviFenPushMessage
import app.chat.notification2.ChatNotificationManager

class ReceiveObjectCoroutine(
    private val activity: MainActivity,
    private val message: VelviFenPushMessage,
) {
    suspend fun invokeSuspend() {
        ChatNotificationManager.showVelviFenNotification(activity, message)
    }
}
