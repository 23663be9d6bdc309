/*
 * Feeds RecipientField a collapsed Cc field with seven normal chips to show many chips while the
 * field is not expanded. Its callbacks are remembered no-ops, so nothing the user does alters the
 * state.
 */
package app.recipient.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.recipient2.RecipientAction
import app.recipient2.RecipientChipData
import app.recipient2.RecipientEditFieldData
import app.recipient2.RecipientEditUiState
import app.recipient2.RecipientType
import io.channel.desk.android.domain.model.EmailAddress

/**
 * RecipientField를 설정하여 표시하는 Composable wrapper
 * 칩 7개를 접힌 상태로 표시
 */
object ManyChipsLambda {
    // 별도의 @Composable 함수로 wrapping하여 재컴포지션 시 새로운 lambda 인스턴스 생성 방지
    val instance: @Composable () -> Unit = {
        content()
    }

    // 많은 칩 표시 (7개)
    @Composable
    private fun content() {
        val chips = List(7) { index ->
            RecipientChipData(
                emailAddress = EmailAddress(
                    address = "user$index@mail.example",
                    name = "사용자$index"
                ),
                chipState = RecipientChipData.ChipState.Normal
            )
        }
        // isExpanded false, together with all chips being Normal, is what sets this state apart
        // from the expanded seven-chip wrapper.
        val uiState = RecipientEditUiState(
            config = RecipientEditFieldData(
                type = RecipientType.Cc,
                recipients = chips,
                inputText = ""
            ),
            isExpanded = false,
            searchState = RecipientEditUiState.RecipientEditSearchState.Hidden
        )
        val onAction = remember { { _: RecipientAction -> } }
        val onChipSettingsChange =
            remember { { _: Int, _: RecipientChipData -> } }
        RecipientField(uiState, onAction, onChipSettingsChange)
    }
}
