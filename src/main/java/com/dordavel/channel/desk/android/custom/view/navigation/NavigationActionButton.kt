/*
 * A navigation action button whose content is drawn by Compose, fed by a set of state flows.
 * configure, setColorId and setEnabled each write one flow. The composition collects every flow
 * and redraws actionButtonLayout whenever any value changes. The action getter exposes the
 * configured ActionType so that CHNavigation can find this button by action.
 */
package com.dordavel.channel.desk.android.custom.view.navigation

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewNavigationActionButtonBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import androidx.compose.foundation.layout.Box as ContentContainer
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.shape.pillBackground

class NavigationActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ViewNavigationActionButtonBinding>(context, attrs, defStyleAttr) {
    /**
     * This is a plain field, not a flow, so setting it does not trigger a recomposition. The
     * layout receives whatever value it holds when the content is composed.
     */
    private var clickListener: (() -> Unit)? = null
    private val actionState = MutableStateFlow(ActionType.None)
    private val textState = MutableStateFlow<String?>(null)
    private val colorState = MutableStateFlow<ButtonColorState?>(null)
    private val enabledState = MutableStateFlow(true)

    val action: ActionType
        get() = actionState.value

    init {
        binding.composeView.setContent {
            val actionValue by actionState.collectAsState()
            val textValue by textState.collectAsState()
            val color by colorState.collectAsState()
            val enabledValue by enabledState.collectAsState()

            NavigationActionButtonLayout(
                actionValue,
                textValue,
                color,
                enabledValue,
                clickListener
            )
        }
    }


    fun configure(actionType: ActionType, text: String?) {
        actionState.value = actionType
        textState.value = text
    }

    fun setColorId(@ColorRes colorId: Int) {
        // A colorId of 0 means no color resource, and it is stored as null.
        colorState.value = if (colorId == 0) null else ButtonColorState.Solid(colorId)
    }

    /**
     * The override mirrors the View's enabled flag into the Compose state, which lets
     * CHNavigation's Disabled state reach the drawn button.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        enabledState.value = enabled
    }

    /**
     * This overload takes a no-argument lambda and is handed to the Compose layout. It is separate
     * from View's own click listener.
     */
    fun setOnClickListener(listener: () -> Unit) {
        clickListener = listener
    }
}

/**
 * The button's colour: a colour resource, or a gradient between two ARGB colours.
 */
sealed interface ButtonColorState {
    data class Solid(@ColorRes val color: Int) : ButtonColorState
    data class Gradient(val startColor: Int, val endColor: Int) : ButtonColorState
}

/*
 * Draws a pill-shaped navigation button that shows either one line of text or an icon, coloured by
 * an optional solid or gradient colour state. NavigationActionButtonLayout builds one background,
 * alpha and click modifier and shares it between the text path and the icon path. The icon path
 * adds a cached draw step: buildBackgroundDrawing makes the gradient brush, and
 * drawBackgroundWithContent paints it over the icon. Every click passes through onClickIfEnabled,
 * so a disabled button still takes taps but never runs onClick.
 */
@Composable
private fun NavigationActionButtonLayout(
    type: ActionType,
    text: String?,
    colorState: ButtonColorState?,
    enabled: Boolean,
    onClick: (() -> Unit)? = null,
) {
    val colors = BezierTheme.colors
    // Starts as the theme primary colour and is reassigned only on the icon path when the state is
    // Solid.
    var color = colors.primary

    // Any alpha below 1 makes the layer composite offscreen, so the SrcAtop gradient drawn later
    // blends only with the icon's own pixels; 0.99 keeps that effect while staying visually
    // opaque, and 0.4 dims the disabled button.
    val bgModifier = Modifier
        .graphicsLayer(alpha = if (enabled) 0.99F else 0.4F)
        .pillBackground(colors.surface)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            // The ripple is only shown while the button is enabled
            indication = if (enabled) ripple() else null,
            onClick = { onClickIfEnabled(enabled, onClick) }
        )
        .padding(10.dp)

    if (text != null) {
        ContentContainer {
            // A null state gives primary and Solid gives its resource colour; Gradient gives
            // Unspecified, so the text colour comes from the brush in the style chosen below.
            val textColor = when (colorState) {
                null -> color
                is ButtonColorState.Solid -> colorResource(colorState.color)
                else -> Color.Unspecified
            }
            val textStyle = if (colorState is ButtonColorState.Gradient) {
                // The gradient runs from startColor to endColor along Brush.linearGradient's
                // default diagonal, from the top-left to the bottom-right of the text bounds.
                TextStyle(
                    brush = Brush.linearGradient(
                        listOf(
                            Color(colorState.startColor),
                            Color(colorState.endColor)
                        ))
                )
            } else {
                LocalTextStyle.current
            }
            // The height is applied before bgModifier, so the 10dp padding sits inside the 44dp
            // height and does not add to it.
            Text(
                text = text,
                modifier = Modifier
                    .height(44.dp)
                    .then(bgModifier),
                color = textColor,
                fontSize = 16.sp,
                maxLines = 1,
                style = textStyle
            )
        }
    } else {
        val painter = painterResource(type.icon)
        // A Gradient state leaves the tint at primary; the gradient is then painted over it in the
        // draw step.
        if(colorState is ButtonColorState.Solid) {
            color = colorResource(colorState.color)
        }
        Icon(
            painter,
            null,
            modifier = Modifier
                .size(44.dp)
                .then(bgModifier)
                .drawWithCache {
                    // drawWithCache rebuilds the brush only when the size or the state it reads
                    // changes, not on every frame.
                    buildBackgroundDrawing(colorState, this)
                },
            tint = color
        )
    }
}

private fun onClickIfEnabled(
    enabled: Boolean,
    onClick: (() -> Unit)?
) {
    if (enabled) {
        onClick?.invoke()
    }
}

/**
 * The brush stays null unless the state is Gradient, and the returned DrawResult runs on every
 * draw.
 */
private fun buildBackgroundDrawing(
    colorState: ButtonColorState?,
    scope: CacheDrawScope
): DrawResult {
    var brush: Brush? = null
    if(colorState is ButtonColorState.Gradient) {
        brush = Brush.linearGradient(
            listOf(
                Color(colorState.startColor),
                Color(colorState.endColor)
            ))
    }
    return scope.onDrawWithContent {
        drawBackgroundWithContent(brush, this)
    }
}

private fun drawBackgroundWithContent(
    brush: Brush?,
    scope: ContentDrawScope
) {
    // The content must be drawn first: SrcAtop then paints the gradient only where icon pixels
    // already exist, which recolours the icon shape instead of filling the whole 44dp box.
    scope.drawContent()
    brush?.let {
        scope.drawRect(it, blendMode = BlendMode.SrcAtop)
    }
}
