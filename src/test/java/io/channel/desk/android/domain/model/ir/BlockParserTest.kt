/*
 * Converts two blocks to the IR and checks three views of it: a text block with bold, an &amp;
 * entity and a manager link, and a bullets block. The views are plain text with bullets marked by
 * '-', the mentioned manager ids, and blocks rebuilt from the IR.
 */
package io.channel.desk.android.domain.model.ir

import io.channel.desk.android.domain.model.Block
import io.channel.desk.android.domain.model.ir.visitor.getBlocks
import io.channel.desk.android.domain.model.ir.visitor.mentionedManagerIds
import io.channel.desk.android.domain.model.ir.visitor.plainText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockParserTest {

    @Test
    fun parsesMessageBlocksIntoTextMentionsAndBackIntoBlocks() {
        val text = "<b>Hi</b> &amp; <link type=\"manager\" value=\"42\">@Kim</link>"
        val blocks = listOf(
            Block("text", text),
            Block("bullets", blocks = listOf(Block("text", "one"), Block("text", "<i>two</i>"))),
        )

        val ir = blocks.toIrWithFallback()

        // Tags are dropped, &amp; becomes &, and each bullet item becomes its own line prefixed
        // with the given character.
        assertEquals("Hi & @Kim\n- one\n- two", ir.plainText('-'))
        assertEquals(setOf("42"), ir.mentionedManagerIds)
        // Equality with the input shows the round trip keeps the original markup, including the
        // escaped &amp; and the italic tag.
        assertEquals(blocks, ir.getBlocks())
    }
}
