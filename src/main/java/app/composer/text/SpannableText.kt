/*
 * Composer text that starts from a message's IR: it reads as the IR's plain text and keeps the node
 * and the mentioned managers' id-to-name map, so an input that renders IR can draw it styled.
 */
package app.composer.text

import android.text.SpannableStringBuilder
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.visitor.plainText

class SpannableText(
    val node: IrNode,
    val map: Map<String, String>,
) : SpannableStringBuilder(node.plainText('-'))
