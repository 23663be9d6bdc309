/*
 * Models one dial entry as a closed set of variants: text with a sub-line, a single label, an
 * icon, or None. Click and long-click handlers live on the base class and receive the Dial itself,
 * so one handler can tell which entry fired.
 */
package com.dordavel.channel.desk.android.feature.dial

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Both actions default to null; only None relies on that default, since the other variants require
 * a non-null onClickAction.
 */
sealed class Dial(
    val onClickAction: ((Dial) -> Unit)? = null,
    val onLongClickAction: ((Dial) -> Unit)? = null,
) {
    class Text(
        val content: String,
        val subContent: String,
        onClickAction: (Dial) -> Unit,
        onLongClickAction: ((Dial) -> Unit)? = null,
    ) : Dial(onClickAction, onLongClickAction)

    class Label(
        val content: String,
        onClickAction: (Dial) -> Unit,
        onLongClickAction: ((Dial) -> Unit)? = null
    ) : Dial(onClickAction, onLongClickAction)

    class Icon(
        val imageVector: ImageVector,
        val tintColor: @Composable () -> Color = { imageVector.tintColor },
        val backgroundColor: @Composable () -> Color = { Color.Gray },
        onClickAction: (Dial) -> Unit,
        onLongClickAction: ((Dial) -> Unit)? = null,
    ) : Dial(
        onClickAction = onClickAction,
        onLongClickAction = onLongClickAction
    )

    /**
     * As a data object, None is a single shared instance with no actions.
     */
    data object None : Dial()
}
