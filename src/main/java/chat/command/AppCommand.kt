/*
 * Pairs an App with a Command; unlike the others, it does not implement Action2.
 */
package chat.command

import com.dordavel.channel.desk.android.model.api.App
import io.channel.desk.android.domain.model.Command

data class AppCommand(
    val app: App,
    val command: Command,
)
