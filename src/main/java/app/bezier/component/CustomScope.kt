/*
 * Collects the command content a key-value row shows after its key: add appends one composable,
 * and build hands the entries back in the order they were added.
 */
package app.bezier.component

import androidx.compose.runtime.Composable

interface CustomScope {
    fun add(content: @Composable () -> Unit)
}

internal class CustomEntity(val content: @Composable () -> Unit)

internal class CustomEntityImpl : CustomScope {
    private val entries = mutableListOf<CustomEntity>()

    override fun add(content: @Composable () -> Unit) {
        entries.add(CustomEntity(content))
    }

    fun build(): List<CustomEntity> = entries.toList()
}
