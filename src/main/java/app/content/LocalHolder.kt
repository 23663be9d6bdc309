/*
 * Supplies a local key whose default factory yields null. The handler is read only for attached
 * nodes.
 */
package app.content

import locals.LocalConsumerNode
import locals.LocalKey
import locals.localKeyOf

private val lazyDefault: LocalKey<TransferableContentHandler?> = localKeyOf {
    createDefault()
}

private fun createDefault(): TransferableContentHandler? {
    return null
}


fun LocalConsumerNode.resolveTransferable(): TransferableContentHandler? {
    if(node.isAttached){
        return  currentValueOf(lazyDefault)
    }
    // A detached node gets null without reading the local.
    return null
}
