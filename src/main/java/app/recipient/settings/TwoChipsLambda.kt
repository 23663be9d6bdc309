/*
 * Shows RecipientField for a collapsed Cc field holding two normal chips, with empty input and
 * hidden search. All events go to no-op callbacks, so the displayed state stays fixed across
 * recompositions.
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
 * 칩 2개를 접힌 상태로 표시
 */
object TwoChipsLambda {
    // 별도의 @Composable 함수로 wrapping하여 재컴포지션 시 새로운 lambda 인스턴스 생성 방지
    val instance: @Composable () -> Unit = {
        content()
    }

    // 칩 2개
    @Composable
    private fun content() {
        // Two chips with isExpanded false: the named entries 민수 and 지우 are both Normal, so no
        // error or loading styling applies.
        val uiState = RecipientEditUiState(
            config = RecipientEditFieldData(
                type = RecipientType.Cc,
                recipients = listOf(
                    RecipientChipData(
                        emailAddress = EmailAddress(address = "minsu@mail.example", name = "민수"),
                        chipState = RecipientChipData.ChipState.Normal
                    ),
                    RecipientChipData(
                        emailAddress = EmailAddress(address = "jiwoo@mail.example", name = "지우"),
                        chipState = RecipientChipData.ChipState.Normal
                    )
                ),
                inputText = ""
            ),
            isExpanded = false,
            searchState = RecipientEditUiState.RecipientEditSearchState.Hidden
        )
        // remember keeps one instance of each empty handler for this composition, so
        // RecipientField gets the same callbacks on every recomposition, while actions and chip
        // changes are discarded.
        val onAction = remember { { _: RecipientAction -> } }
        val onChipSettingsChange =
            remember { { _: Int, _: RecipientChipData -> } }
        RecipientField(uiState, onAction, onChipSettingsChange)
    }
}
