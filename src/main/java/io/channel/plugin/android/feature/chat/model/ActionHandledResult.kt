/*
 * What ActionHandler makes of an action: a WAM to open (its app, the id its agent args carry and
 * the data the WAM page is loaded with) or a web page, a WAM that asked to close, or a failure.
 */
package io.channel.plugin.android.feature.chat.model

import chat.command.WamDataRequestBody2

sealed interface ActionHandledResult {
    data class Close(val wamId: String) : ActionHandledResult

    sealed interface Success : ActionHandledResult {
        data class Wam(val appId: String, val wamId: String, val data: WamDataRequestBody2) : Success

        data class Web(val url: String) : Success
    }

    sealed interface Fail : ActionHandledResult {
        data class Error(val type: ActionHandlerErrorType) : Fail
    }
}
