/*
 * Turns an emoji into a Compose Painter; the String overload wraps its value in Emoji and
 * delegates, so both overloads share one inspection-mode check.
 */
package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import com.dordavel.channel.desk.android.model.alias.toEmojiUrl
import androidx.compose.ui.res.painterResource
import app.res.Drawables
import io.channel.desk.android.domain.model.alias.Emoji
import coil.compose.rememberAsyncImagePainter

/**
 * Callers with raw text get exactly the same branching as Emoji callers.
 */
@Composable
fun rememberEmojiPainter(emoji: String): Painter = rememberEmojiPainter(Emoji(emoji))

// In inspection mode a bundled drawable is shown instead of loading the emoji image.
@Composable
fun rememberEmojiPainter(emoji: Emoji): Painter =
    if (LocalInspectionMode.current) {
        painterResource(Drawables.emojiPlaceholder)
    } else {
        // Otherwise the URL from toEmojiUrl is handed to this call.
        rememberAsyncImagePainter(emoji.value.toEmojiUrl())
    }
