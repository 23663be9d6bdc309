/*
 * Holds the immutable screen state for creating or editing an action button. It covers the button
 * fields, the command selector's lists and query, and the visibility and loading flags. EMPTY is
 * the starting state, and toButton turns the current fields into a domain Button. The type field
 * decides whether the link or the command fields end up in that Button.
 */
package com.dordavel.channel.desk.android.feature.action_button

import app.util2.DeepLinkUtils
import chat.command.AppCommand
import com.dordavel.channel.desk.android.model.api.App
import io.channel.desk.android.domain.enumerate.ButtonColor
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.Command
import java.util.UUID
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class EditActionButtonUiState(
    val buttonId: String?,
    val type: ButtonType,
    val buttonTitle: String,
    val linkUrl: String?,
    val selectedCommand: Command?,
    val buttonColor: ButtonColor,
    val showCommandType: Boolean,
    val showButtonColorSelector: Boolean,
    val allAppCommands: ImmutableList<AppCommand>,
    val showCommandSelector: Boolean,
    val query: String,
    val filteredAppCommands: ImmutableList<AppCommand>,
    val selectedAppFilter: App?,
    val loading: Boolean
) {
    companion object {
        /**
         * Starts as a new Link button with loading set to true and colour Unknown. toButton turns
         * Unknown into a null colour.
         */
        val EMPTY = EditActionButtonUiState(
            buttonId = null,
            type = ButtonType.Link,
            buttonTitle = "",
            linkUrl = null,
            selectedCommand = null,
            buttonColor = ButtonColor.Unknown,
            showCommandType = true,
            showButtonColorSelector = false,
            allAppCommands = persistentListOf(),
            showCommandSelector = false,
            query = "",
            filteredAppCommands = persistentListOf(),
            selectedAppFilter = null,
            loading = true
        )
    }

    /**
     * Trims the title. A Link button gets its URL normalized, with a null linkUrl passed in as an
     * empty string. A Command button takes its plugin key and command name from selectedCommand,
     * uses empty strings when none is selected, and always gets empty params. An existing buttonId
     * is kept. Otherwise a new random UUID is made on each call, so calling this twice on a new
     * button gives two different ids.
     */
    fun toButton(): Button = Button(
        title = buttonTitle.trim(),
        action = when (type) {
            ButtonType.Link -> Action.Web(
                attributes = Action.Attribute.Web(DeepLinkUtils.normalizeUrl(linkUrl ?: ""))
            )

            ButtonType.Command -> Action.Command(
                attributes = Action.Attribute.Command(
                    appId = selectedCommand?.appId.orEmpty(),
                    name = selectedCommand?.defaultName.orEmpty(),
                    params = AnyMap(emptyMap())
                )
            )
        },
        localId = buttonId ?: UUID.randomUUID().toString(),
        colorVariant = when (type) {
            // For links an Unknown colour becomes null, and any other chosen colour passes through
            // unchanged.
            ButtonType.Link -> buttonColor.takeIf { it != ButtonColor.Unknown }
            // 앱 커맨드는 Purple 이어야 한다.
            ButtonType.Command -> ButtonColor.Purple
        }
    )

    /**
     * Picks which branch toButton uses for both the action and the colour.
     */
    enum class ButtonType { Link, Command }
}
