/*
 * The tag chip: a rounded label on a tint of one of the ten tag colours. The Tag view draws one
 * chip for layouts, with the colour and text given to setColor and setText. TagStyle gives the
 * chip's height, radius, padding and text size (the M and L steps of the mondrian tag view). With
 * onClick the whole chip is clickable.
 */
package io.channel.bezier.component

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

class Tag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var chipColor by mutableStateOf(ChatTagColor.Normal)
    private var chipText by mutableStateOf("")

    fun setColor(color: ChatTagColor) {
        chipColor = color
    }

    fun setText(text: String) {
        chipText = text
    }

    @Composable
    override fun Content() {
        BezierTheme {
            TagChip(text = chipText, color = chipColor)
        }
    }

    enum class ChatTagColor {
        Normal, Red, Orange, Yellow, Olive, Green, Cobalt, Purple, Pink, Navy;

        /** The translation key of the colour's name, as the tag colour picker labels it. */
        val nameKey: String get() = "tagColor." + name.lowercase()

        /** The colour variant as the tag API names it: the colour's name in lower case. */
        val value: String get() = name.lowercase()

        companion object {
            /** The colour of a tag colour id (TagColor.id, in this order); Normal for any other id. */
            fun from(id: Int): ChatTagColor = entries.getOrNull(id) ?: Normal
        }

        val backgroundColor: Color
            @Composable
            @ReadOnlyComposable
            get() = with(BezierTheme.colors) {
                when (this@ChatTagColor) {
                    Normal -> chipBackground
                    Red -> redAlpha20
                    Orange -> orangeAlpha20
                    Yellow -> yellowAlpha20
                    Olive -> limeAlpha20
                    Green -> greenAlpha20
                    Cobalt -> blueAlpha20
                    Purple -> purpleAlpha20
                    Pink -> pinkAlpha20
                    Navy -> indigoAlpha20
                }
            }
    }

    enum class TagStyle(val height: Dp, val radius: Dp, val horizontalPadding: Dp, val fontSize: TextUnit) {
        M(24.dp, 6.dp, 4.dp, 15.sp),
        L(28.dp, 6.dp, 6.dp, 16.sp)
    }
}

@Composable
fun TagChip(
    text: String,
    color: Tag.ChatTagColor = Tag.ChatTagColor.Normal,
    modifier: Modifier = Modifier,
    style: Tag.TagStyle = Tag.TagStyle.L,
    onClick: (() -> Unit)? = null
) {
    Box(
        modifier = modifier
            .height(style.height)
            .background(color.backgroundColor, RoundedCornerShape(style.radius))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = style.horizontalPadding + 2.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = BezierTheme.colors.textPrimary,
            fontSize = style.fontSize,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
