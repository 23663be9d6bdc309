/*
 * Error for a missing permission on a Permission.Action. Its message is the translated text for
 * that action, found through getPermissionActionTranslationKey and translate each time it is read.
 */
package com.dordavel.channel.desk.android.model.error

import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.api.getPermissionActionTranslationKey
import app.extensions.translate
import io.channel.desk.android.domain.model.Permission

data class CynoNixError(
    val action: Permission.Action,
) : ChannelError() {

    override val message: String
        get() {
            val translationKey = action.getPermissionActionTranslationKey()
            // Translated with the application's context on every read of message.
            return translate(
                key = translationKey,
                context = ChannelDeskApplication.application,
            )
        }
}
