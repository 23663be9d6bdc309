/*
 * Why ActionHandler could not handle an action: a request or step that threw, an answer it could
 * not use, or an action that this plug-in version does not support.
 */
package io.channel.plugin.android.feature.chat.model

sealed interface ActionHandlerErrorType {
    data class Exception(val error: Throwable) : ActionHandlerErrorType

    data object Unknown : ActionHandlerErrorType

    data object NotSupportedVersion : ActionHandlerErrorType
}
