/*
 * Wraps a Compose progress indicator in an Android View so it can be placed in XML layouts or
 * built from code. Content reads the three state-backed properties, so setting progress, size or
 * color from view code redraws the indicator. When attributes are given, init reads size and color
 * from them before the first composition, keeping the current defaults when an attribute is
 * absent.
 */
package io.channel.bezier.component

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import app.bezier.component.ProgressBar as ProgressBarIndicator
import app.resources.ResourceStyleableIds
import app.ui.theme.BezierTheme
import java.util.NoSuchElementException

class ProgressBar(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Backed by Compose state, so each new value triggers recomposition of Content.
     */
    var progress by mutableStateOf(0)
    var size by mutableStateOf(ProgressBarSize.S)
    var color by mutableStateOf(ProgressBarColor.Green)

    init {
        attrs?.let {
            val typedArray: TypedArray =
                context.theme.obtainStyledAttributes(
                    attrs,
                    ResourceStyleableIds.progressBar, 0, 0
                )

            // If the attribute holds an int that matches no size, fromId yields null and
            // construction fails with NoSuchElementException instead of keeping the default.
            size = ProgressBarSize.fromId(
                typedArray.getInt(ResourceStyleableIds.progressBarSize, size.id)
            ) ?: throw NoSuchElementException("unsupported attribute")
            color = ProgressBarColor.fromId(
                typedArray.getInt(ResourceStyleableIds.progressBarColor, color.colorId)
            ) ?: throw NoSuchElementException("unsupported attribute")

            // Returns the TypedArray to the system once both values have been read.
            typedArray.recycle()
        }
    }

    @Composable
    override fun Content() {
        BezierTheme {
            ProgressBarIndicator(progress, Modifier.fillMaxWidth(), size, color)
        }
    }

}
