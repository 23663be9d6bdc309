/*
 * A message carried inside another answer (a support bot's step ...): its blocks, and the plain
 * text NestedMessageDeserializer makes of them.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Block

class NestedMessage(
    val blocks: List<Block>? = null,
) {
    var plainText: String? = null
}
