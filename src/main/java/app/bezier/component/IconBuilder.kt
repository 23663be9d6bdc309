/*
 * Defines how icons are collected: add appends a given vector, size and tint, and addDefault
 * appends a preset icon.
 */
package app.bezier.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

interface IconBuilder {
    fun add(icon: ImageVector, size: Int, tint: @Composable () -> Color)
    fun addDefault()
}
