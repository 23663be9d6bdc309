/*
 * Shows the choices of a command suggestion as a scrollable list inside MobiusStatusMapper, with
 * one row per choice. Tapping a row passes that Choice to the caller's onClick. The overlay keeps
 * no state of its own and reads everything from SuggestionState.CommandChoices. Each row shows the
 * choice's name, and its raw value on the trailing side.
 */
package app.quavatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.chat.input.SuggestionState
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Choice

@Composable
fun GartaNixChoiceOverlay(
    state: SuggestionState.CommandChoices,
    onClick: (Choice) -> Unit
) {
    MobiusStatusMapper {
        LazyColumn {
            // Rows follow the order of state.choices, so an empty list draws no rows.
            items(state.choices) { choice ->
                ChoiceItem(
                    choice = choice,
                    modifier = Modifier
                        .clickable {
                            onClick.invoke(choice)
                        }
                )
            }
        }
    }
}

@Composable
private fun ChoiceItem(choice: Choice, modifier: Modifier = Modifier) {
    // The caller's modifier, which carries the click handler, gets the theme background and is
    // then passed through addListItemPadding, so the click handler stays first in the chain.
    ListItemContainer(
        modifier = modifier.background(
                BezierTheme.colors.background,
            ).addListItemPadding(),
        buttonStyle = ButtonStyle.S,
        center = {
            Text(
                text = choice.getName(),
                color = BezierTheme.colors.textPrimary,
                fontSize = 15.sp,
            )
        },
        trailing = {
            // The raw value is only shown when it differs from the display name
            if (choice.getName() != choice.valueAsString) {
                Text(
                    text = choice.valueAsString,
                    color = BezierTheme.colors.textSecondary,
                    fontSize = 14.sp,
                )
            }
        }
    )
}
