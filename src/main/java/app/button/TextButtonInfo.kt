/*
 * Text button NavigationItem; its label string is resolved in composition.
 */
package app.button

import androidx.compose.runtime.Composable

data class TextButtonInfo(
    val text: @Composable () -> String,
    val enabled: Boolean,
    val onClick: () -> Unit
) : NavigationItem
