/*
 * What running an app command ends in: a Wam to open or a Web page to show, each with the action
 * the command returned, or Undefined when the command ends in a submit or default action.
 */
package chat.command

import io.channel.desk.android.domain.model.Action

sealed interface CommandActionResult {
    data class Wam(val action: Action.Wam) : CommandActionResult

    data class Web(val action: Action.Web) : CommandActionResult

    data object Undefined : CommandActionResult
}
