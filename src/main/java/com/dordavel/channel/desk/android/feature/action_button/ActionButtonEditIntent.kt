/*
 * Tells the action-button editor whether to create a new button or edit an existing one, as a
 * Parcelable sealed type. Create lets the caller choose showCommandType, while Update always sets
 * it to true.
 */
package com.dordavel.channel.desk.android.feature.action_button

import android.os.Parcelable
import com.dordavel.channel.desk.android.enumerate.AppScope
import io.channel.desk.android.domain.enumerate.ButtonColor
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.Button
import kotlinx.parcelize.Parcelize

sealed interface ActionButtonEditIntent : Parcelable {
    val appScope: AppScope
    val showCommandType: Boolean

    @Parcelize
    data class Create(
        override val appScope: AppScope,
        override val showCommandType: Boolean
    ) : ActionButtonEditIntent

    @Parcelize
    data class Update(
        override val appScope: AppScope,
        val buttonId: String,
        val buttonTitle: String,
        val linkUrl: String?,
        val commandName: String?,
        val buttonColor: ButtonColor,
    ) : ActionButtonEditIntent {
        override val showCommandType: Boolean = true

        companion object {
            /**
             * Flattens a Button into plain fields. The URL is kept only for Action.Web and the
             * command name only for Action.Command, so at most one is non-null. A null title
             * becomes "" and a missing color variant becomes ButtonColor.Unknown.
             */
            operator fun invoke(
                appScope: AppScope,
                button: Button
            ) = Update(
                appScope = appScope,
                buttonId = button.localId,
                buttonTitle = button.title.orEmpty(),
                linkUrl = (button.action as? Action.Web)?.attributes?.url,
                commandName = (button.action as? Action.Command)?.attributes?.name,
                buttonColor = button.colorVariant ?: ButtonColor.Unknown,
            )
        }
    }
}
