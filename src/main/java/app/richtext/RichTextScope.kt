/*
 * Builder vocabulary for rich text: block calls open styled or separate regions, and leaf calls
 * append mentions, emoji, email, code or plain text.
 */
package app.richtext

import io.channel.desk.android.domain.model.Mention

interface RichTextScope {

    fun paragraph(block: () -> Unit)

    fun mention(mention: Mention)

    fun link(url: String, block: () -> Unit)

    fun bold(block: () -> Unit)

    fun italic(block: () -> Unit)

    fun emoji(emoji: String)

    fun email(email: String)

    fun code(code: String)

    fun section(block: () -> Unit)

    fun text(text: String)
}
