/*
 * Shows a row of round quick-reaction emoji buttons, then a "more" button and a divider. On first
 * composition it reads the frequently used emojis off the main thread and merges them with a fixed
 * recommendation list. It writes the result to state on the main thread, and nothing renders until
 * that state is set. The available width decides how many emojis fit, and taps go to onEmojiClick
 * for an emoji or onSelectEmoji for the "more" button.
 */
package app.messages.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.di3.DependencyProvider
import app.entrypoint.EntryPoints
import app.icons.More
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.util2.Logger2
import coil.compose.rememberAsyncImagePainter
import com.dordavel.channel.desk.android.model.alias.toEmojiUrl
import io.channel.desk.android.domain.model.alias.Emoji
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fixed fallback aliases, kept in this order after the frequently used ones.
 */
private val recommendedEmojis = arrayOf(
    "+1",
    "heart",
    "partying_face",
    "clap",
    "rocket",
    "woman-gesturing-ok",
    "man-gesturing-no",
    "wave",
    "eyes",
    "pray",
    "fire",
    "tada",
    "smiling_face_with_3_hearts",
    "thinking_face",
    "imp",
    "star2",
    "rainbow",
    "see_no_evil",
    "pleading_face",
    "two_hearts"
)

@Composable
fun ReactionRecommendHeader(
    onEmojiClick: (Emoji) -> Unit,
    onSelectEmoji: () -> Unit
) {
    val context = LocalContext.current
    // Null means not loaded yet; the header stays empty until set, and stays empty if loading
    // throws.
    var emojis by remember { mutableStateOf<List<Emoji>?>(null) }

    // The Unit key runs this once while the composable stays in composition; leaving composition
    // cancels it.
    LaunchedEffect(Unit) {
        // The lookup runs on IO, and the state write hops back to Main.
        launch(Dispatchers.IO) {
            try {
                val dependencyProvider =
                    EntryPoints.fromContext(context, DependencyProvider::class.java)
                val e = dependencyProvider.configProvider.getFrequentEmojis()
                val names = e.map { alias -> alias.name }
                // Frequently used emojis first, then the recommended ones not already shown
                val emojiOrder = recommendedEmojis.toList() - names.toSet()
                withContext(Dispatchers.Main) {
                    // For example, frequent ["fire", "eyes"] gives ["fire", "eyes", "+1", "heart",
                    // ...], with fire and eyes dropped from the fixed part.
                    emojis = (names + emojiOrder).map { Emoji(it) }
                }
            } catch (e: Throwable) {
                // Any failure is only logged, so emojis stays null and no header is drawn.
                Logger2.instance.log(e.message)
            }
        }
    }
    val e = emojis
    if (e != null) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BoxWithConstraints(modifier = Modifier.fillMaxWidth().padding(14.dp)) {
                // As many emojis as fit the width, leaving one slot for the "more" button
                val iterable = remember(maxWidth, e) {
                    // Each slot is 58dp, a 46dp button plus 12dp spacing; 360dp gives 6 slots, so
                    // 5 emojis plus "more". Keying remember on maxWidth recomputes after a resize.
                    e.take((maxWidth / 58.dp).toInt() - 1)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top
                ) {
                    for (emoji in iterable) {
                        // Clipping before background and clickable makes both the fill and the
                        // ripple circular; the last padding, (46-26)/2 = 10dp, leaves a 26dp image
                        // inside the full 46dp tap area.
                        Image(
                            painter = rememberAsyncImagePainter(emoji.value.toEmojiUrl()),
                            contentDescription = null,
                            modifier = Modifier.size(46.dp)
                                .clip(RoundedCornerShape(50))
                                .background(BezierTheme.getColorsV3().buttonBackground)
                                .clickable(onClick = { onEmojiClick(emoji) })
                                .padding(((46.dp - 26.dp) / 2)),
                            contentScale = ContentScale.Fit
                        )
                    }
                    // Always shown after the emojis; the inner padding of (46-24)/2 = 11dp leaves
                    // a 24dp icon.
                    Icon(
                        imageVector = ThemeDefaults.More.imageVector,
                        contentDescription = null,
                        modifier = Modifier.size(46.dp)
                            .clip(RoundedCornerShape(50))
                            .background(BezierTheme.getColorsV3().buttonBackground)
                            .clickable(onClick = onSelectEmoji)
                            .padding(((46.dp - 24.dp) / 2)),
                        tint = BezierTheme.getColorsV3().iconTint
                    )
                }
            }
            // A one-pixel-high separator under the emoji row, spanning the full width.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = BezierTheme.getColorsV3().divider
            )
        }
    }
}
