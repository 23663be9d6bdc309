/*
 * Maps a document's published state to a badge, green for Published and yellow for UnPublished,
 * with fixed label text and a size that defaults to XS.
 */
package document.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import io.channel.bezier.component.Badge

@Composable
internal fun PublishedStateBadge(
  publishedState: PublishedState,
  modifier: Modifier = Modifier,
  badgeSize: Badge.Size = Badge.Size.XS,
) {
  when (publishedState) {
    PublishedState.Published ->
      Badge(
        modifier = modifier,
        text = "공개",
        style = Badge.Color.Green,
        size = badgeSize,
      )

    PublishedState.UnPublished ->
      Badge(
        modifier = modifier,
        text = "비공개",
        style = Badge.Color.Yellow,
        size = badgeSize,
      )

    // Draft and _Unknown emit nothing, so no space is taken and the modifier goes unused.
    PublishedState.Draft, PublishedState._Unknown -> Unit
  }
}
