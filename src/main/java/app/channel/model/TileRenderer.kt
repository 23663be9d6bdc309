/*
 * Contract for a suspending step that turns one tile image into another.
 */
package app.channel.model

import image.ComposeActivity

interface TileRenderer {
    suspend fun renderTile(tileImage: ComposeActivity): ComposeActivity
}
