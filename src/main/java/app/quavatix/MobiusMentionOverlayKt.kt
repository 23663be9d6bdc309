/*
 * Renders mention suggestions as a scrollable list inside the app's theme, with one row
 * per target in the suggestion state. Each row reports a tap through onMentionClick and passes
 * along the state's replaceTargetRange, so the caller decides how to apply the chosen mention.
 */
package app.quavatix

import app.chat.input.SuggestionState
import app.composer.MentionTarget
import app.ui.theme.BezierTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun MobiusMentionOverlay(
  state: SuggestionState.MentionSuggestion,
  onMentionClick: (MentionTarget, IntRange) -> Unit,
  isDirectChat: Boolean = false,
) {
  BezierTheme {
    val listState = rememberLazyListState()
    // Jump back to the first suggestion whenever the list changes.
    LaunchedEffect(state.mentions) { listState.scrollToItem(0) }
    // heightIn caps the list at 170dp, so short lists shrink to fit and longer ones scroll.
    LazyColumn(
      modifier =
        Modifier.heightIn(max = 170.dp).background(BezierTheme.getColorsV3().background),
      state = listState,
    ) {
      // Rows are keyed by each target's key so Compose keeps item identity across updates, and a
      // duplicate key makes LazyColumn throw.
      items(state.mentions, key = { it.getKey() }) { mentionTarget ->
        when (mentionTarget) {
          // All and Alf targets are single objects matched by equality, while Manager and Team
          // targets carry data and go to their item composables as they are.
          MentionTarget.AllMention2 ->
            AllMentionItem(
              isDirectChat = isDirectChat,
              modifier =
                Modifier.clickable {
                  onMentionClick(MentionTarget.AllMention2, state.replaceTargetRange)
                },
            )
          MentionTarget.AlfMention2 ->
            AlfMentionItem(
              modifier =
                Modifier.clickable {
                  onMentionClick(MentionTarget.AlfMention2, state.replaceTargetRange)
                }
            )
          is MentionTarget.Manager ->
            ManagerMentionItem(
              item = mentionTarget,
              modifier = Modifier.clickable { onMentionClick(mentionTarget, state.replaceTargetRange) },
            )
          is MentionTarget.Team ->
            TeamMentionItem(
              item = mentionTarget,
              modifier = Modifier.clickable { onMentionClick(mentionTarget, state.replaceTargetRange) },
            )
        }
      }
    }
  }
}
