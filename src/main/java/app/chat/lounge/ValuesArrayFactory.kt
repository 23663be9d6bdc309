/*
 * Supplies a fresh null-filled array with one slot per flow.
 */
package app.chat.lounge

import kotlinx.coroutines.flow.Flow

class ValuesArrayFactory(
    private val flows: Array<Flow<*>>
): () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
