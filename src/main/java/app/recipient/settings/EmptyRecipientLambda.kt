/*
 * Renders RecipientField in its blank form: a To field with no chips, no input text, collapsed and
 * with search hidden, wired to handlers that ignore everything.
 */
package app.recipient.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.recipient2.RecipientAction
import app.recipient2.RecipientChipData
import app.recipient2.RecipientEditFieldData
import app.recipient2.RecipientEditUiState
import app.recipient2.RecipientType

/**
 * RecipientField를 설정하여 표시하는 Composable wrapper
 * 빈 수신자 필드 (기본 상태)
 */
object EmptyRecipientLambda {
    // 별도의 @Composable 함수로 wrapping하여 재컴포지션 시 새로운 lambda 인스턴스 생성 방지
    val instance: @Composable () -> Unit = {
        content()
    }

    // 빈 수신자 (기본 상태)
    @Composable
    private fun content() {
        // emptyList gives a zero-length chip list, and this is the only wrapper here that uses
        // RecipientType.To rather than Cc.
        val emptyUiState = RecipientEditUiState(
            config = RecipientEditFieldData(
                type = RecipientType.To,
                recipients = emptyList(),
                inputText = ""
            ),
            isExpanded = false,
            searchState = RecipientEditUiState.RecipientEditSearchState.Hidden
        )
        val onAction = remember { { _: RecipientAction -> } }
        val onChipSettingsChange =
            remember { { _: Int, _: RecipientChipData -> } }
        RecipientField(emptyUiState, onAction, onChipSettingsChange)
    }
}
