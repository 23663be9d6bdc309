/*
 * Turns set-password events into UI side effects. It is passed to Flow.collect, so emit runs once
 * per event inside the collecting coroutine.
 */
package com.dordavel.channel.desk.android.feature.set_password

import android.content.Context
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityLauncher
import app.extensions.findActivity
import app.resources.IconIds
import app.util2.IntentBuilder
import kotlinx.coroutines.flow.FlowCollector
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

// Shows a toast and opens the logout screen once the password has been set.
internal class LogoutEffectCollector(
    private val context: Context,
) : FlowCollector<SetPasswordEvent> {
    override suspend fun emit(value: SetPasswordEvent) {
        // A when on the sealed event type must stay exhaustive, so each new event needs a branch
        // here.
        when (value) {
            SetPasswordEvent.Logout -> {
                Toast.show(
                    context = context,
                    text = Defaults.password.changed.message.resolveString(context),
                    icon = Toast.ResourceIcon(IconIds.success),
                )

                // If no activity can be found from the context, only the toast appears and no
                // logout screen is started.
                context.findActivity()?.let { activity ->
                    LogoutActivityLauncher(activity)
                        .addFlag(IntentBuilder.newTaskClearFlags)
                        .setAnimation(Animation.None)
                        .start()
                }
            }
        }
    }
}
