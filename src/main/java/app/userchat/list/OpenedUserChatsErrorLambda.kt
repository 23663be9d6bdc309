/*
 * Marks every error except RequireSamlError as handled.
 */
package app.userchat.list

import app.error.ErrorContext
import com.dordavel.channel.desk.android.model.error.RequireSamlError

/**
 * [RequireSamlError] 가 아닌 에러는 처리된 것으로 표시합니다.
 */
internal class OpenedUserChatsErrorLambda : suspend (ErrorContext) -> Unit {

    override suspend fun invoke(errorContext: ErrorContext) {
        // A RequireSamlError is left unmarked.
        if (errorContext.channelError !is RequireSamlError) {
            errorContext.markHandled()
        }
    }
}
