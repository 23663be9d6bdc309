/*
 * Handles a permission action from the thread view model by showing a permission-required notice
 * and then closing the screen.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import androidx.activity.ComponentActivity
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.api.getPermissionActionTranslationKey
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import app.util2.showRequiredAction
import io.channel.desk.android.domain.model.Permission

class PermissionActionHandler(
    private val activity: ComponentActivity,
    private val entity: ChannelManagerEntity,
    private val onFinish: (Animation) -> Unit
) {
    /**
     * A null action skips the notice but still calls onFinish with Animation.None, so every
     * emission ends the screen.
     */
    suspend operator fun invoke(action: Permission.Action?) {
        action?.let {
            activity.showRequiredAction(
                entity.channelId,
                entity.managerId,
                it.getPermissionActionTranslationKey()
            )
        }
        onFinish(Animation.None)
    }
}
