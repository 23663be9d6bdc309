/*
 * Turns a Web action into a Web command that carries the action's URL and the given cause
 * unchanged. Nothing else is read or called.
 */
package app.command.action

import chat.command.Action2
import chat.command.Web
import io.channel.desk.android.domain.model.Action

/**
 * Maps a [Action.Web] to [Web].
 *
 * This is a pure mapping layer - no side effects (URL navigation, deep links)
 * are performed here.
 */
class WebActionCommandMapper {
    /**
     * Maps a Web action response to a command.
     *
     * No side effects are performed - purely mapping from domain model to command.
     */
    fun createWebCommand(
        webAction: Action.Web,
        cause: Action2.Cause,
    ): Action2 {
        return Web(
            cause = cause,
            url = webAction.attributes.url,
        )
    }
}
