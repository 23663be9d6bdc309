/*
 * Pairs a command with the app it belongs to as one value.
 */
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import com.dordavel.channel.desk.android.model.api.App
import io.channel.desk.android.domain.model.Command

internal data class AppCommand(
    val app: App,
    val command: Command
)
