/*
 * Builds a fixed Cc recipient field with seven chips in expanded form and passes it to
 * RecipientField with callbacks that ignore every event. The state is rebuilt from constants on
 * each composition, so taps or typing never change what is shown.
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
 * 정상, 에러 상태의 칩 7개를 펼친 상태로 표시
 */
object MultipleChipsLambda {
    // 별도의 @Composable 함수로 wrapping하여 재컴포지션 시 새로운 lambda 인스턴스 생성 방지
    val instance: @Composable () -> Unit = {
        content()
    }

    // 혼합 상태 칩들 (정상, 에러) - 펼친 상태
    @Composable
    private fun content() {
        val chips = List(7) { index ->
            RecipientChipData(
                emailAddress = EmailAddress(
                    address = "user$index@mail.example",
                    name = "사용자$index"
                ),
                chipState = if (index == 2) RecipientChipData.ChipState.Error else RecipientChipData.ChipState.Normal
            )
        }
        val uiState = RecipientEditUiState(
            config = RecipientEditFieldData(
                type = RecipientType.Cc,
                recipients = chips,
                inputText = ""
            ),
            isExpanded = true,
            searchState = RecipientEditUiState.RecipientEditSearchState.Hidden
        )
        // remember keeps one no-op callback instance across recompositions, and every
        // RecipientAction is dropped.
        val onAction = remember { { _: RecipientAction -> } }
        val onChipSettingsChange =
            remember { { _: Int, _: RecipientChipData -> } }
        RecipientField(uiState, onAction, onChipSettingsChange)
    }
}
