/*
 * Percent-decodes text that sits below URL nodes in an IR tree and leaves other text as it is.
 * Block, parent and inline parent nodes pass the current transformer to their children, while a
 * URL node passes a new instance with isInsideUrl set, so decoding starts there. Text nodes are
 * changed in place and every node is returned as given.
 */
package io.channel.desk.android.domain.model.ir.visitor.transformer

import io.channel.desk.android.domain.model.ir.node.IrBlock
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.node.IrParent
import io.channel.desk.android.domain.model.ir.node.IrParentInline
import io.channel.desk.android.domain.model.ir.node.IrText
import io.channel.desk.android.domain.model.ir.node.IrUrl

import java.net.URLDecoder
import java.nio.charset.StandardCharsets

class UrlDecodingTransformer(private val isInsideUrl: Boolean = false) : IrTransformer {

    /**
     * Uses UTF-8, so "a%20b+c" becomes "a b c"; a malformed escape such as "%zz" makes the decoder
     * throw, and the input is then returned unchanged.
     */
    private fun decodeUrl(url: String): String {
        return try {
            val charset = StandardCharsets.UTF_8.name()
            URLDecoder.decode(url, charset)
        } catch (e: Exception) {
            url
        }
    }

    override fun visit(node: IrNode): IrNode {
        return node
    }

    override fun visitBlock(node: IrBlock): IrNode {
        node.transformChildren(this)
        return node
    }

    override fun visitParent(node: IrParent): IrNode {
        node.transformChildren(this)
        return super.visitParent(node)
    }

    override fun visitParentInline(node: IrParentInline): IrNode {
        node.transformChildren(this)
        return super.visitParentInline(node)
    }

    override fun visitText(node: IrText): IrNode {
        if (isInsideUrl) {
            node.text = decodeUrl(node.text)
        }
        return node
    }

    override fun visitUrl(node: IrUrl): IrNode {
        val urlDecodingTransformer = UrlDecodingTransformer(true)
        node.transformChildren(urlDecodingTransformer)
        return node
    }
}
