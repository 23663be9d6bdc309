package app.ir.render

import app.util2.EmojiRegistry
import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.ir.toIrWithFallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app loads its emoji table from the bundled asset: a message of emoji codes alone counts as
 * emoji only (the chat shows it large), a code missing from the table doesn't. File icons come from
 * the bundled extension table the same way.
 */
@RunWith(RobolectricTestRunner::class)
class EmojiRenderTest {

    @Test
    fun emojiCodesResolveThroughTheBundledTable() {
        assertTrue(listOf(Block("text", ":smile::+1:")).toIrWithFallback().hasOnlyEmoji)
        assertFalse(listOf(Block("text", ":nope:")).toIrWithFallback().hasOnlyEmoji)
        assertEquals("smile", EmojiRegistry.findEmojiBySymbol("\uD83D\uDE04")?.name)
    }

    @Test
    fun fileExtensionsTakeTheirIconFromTheBundledTable() {
        assertEquals("/asset/file-icon/images/pdf@2x.png", EmojiRegistry.getIconPath("pdf"))
    }
}
