/*
 * Shows a required-permission notice for a denied action and then clears the animation, through
 * one suspend invoke that reads the manager's channel and manager IDs and the action's translation
 * key.
 */
package app.presentation.group

import androidx.activity.ComponentActivity
import app.util2.showRequiredAction
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.model.api.getPermissionActionTranslationKey
import com.dordavel.channel.desk.android.model.entity.ChannelManagerEntity
import io.channel.desk.android.domain.model.Permission

class PermissionActionHandler(
    private val activity: ComponentActivity,
    private val manager: ChannelManagerEntity,
    private val onAnimation: (Animation) -> Unit
) {
    suspend operator fun invoke(action: Permission.Action?) {
        if (action != null) {
            activity.showRequiredAction(
                manager.channelId,
                manager.managerId,
                action.getPermissionActionTranslationKey()
            )
        }
        // Runs whether or not an action was given, so a null action still resets the animation to
        // None.
        onAnimation(Animation.None)
    }
}
