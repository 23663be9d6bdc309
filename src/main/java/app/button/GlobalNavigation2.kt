/*
 * Draws a full-width top bar: a row holding an optional back area with a count label, a weighted
 * slot for caller title content, and trailing action buttons, followed by an optional divider. The
 * caller's configure lambda is applied to a new NavigationActionCollector on every composition.
 * The collector's list of actions is then drawn in order at the end of the row, each as an icon,
 * gradient icon or text button according to its type. GlobalNavigationProperties decides whether
 * the back area and the divider appear.
 */
package app.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.text.SingleLineTextScope
import app.compose.text.SingleLineTextScopeInstance
import app.extensions.ifTrue
import app.util2.FormatUtils2
import app.ui.theme.BezierTheme
import app.ui.shape.roundedBackground

/**
 * 全局导航
 */
@Composable
fun renderNavigation(
    modifier: Modifier = Modifier,
    properties: GlobalNavigationProperties = GlobalNavigationProperties(),
    titleId: Int = 0,
    onBackClick: () -> Unit = {},
    content: (@Composable SingleLineTextScope.() -> Unit)? = null,
    configure: GlobalNavigationActionBuilder.() -> Unit = {},
) {
    // createCollector
    val collector = NavigationActionCollector().apply(configure)
    // The collector is not remembered, so the action list is rebuilt from configure on each
    // recomposition. Actions are drawn left to right in the order actions lists them.
    val actions = collector.actions
    // BackType.None removes the whole back area, including the count label. It also changes the
    // title slot's start padding below.
    val showBack = properties.backType != BackType.None
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .padding(start = 2.dp, end = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // render back button
            if (showBack) {
                // shared by the whole back area and the icon, so a press anywhere shows the icon's ripple
                val interactionSource = remember { MutableInteractionSource() }
                // The outer box has no indication of its own, so a tap anywhere in the 56.dp-tall
                // area calls onBackClick without drawing a second ripple.
                Box(
                    modifier = Modifier
                        .height(56.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { onBackClick.invoke() },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // A back type with no icon still keeps the clickable area and the count label;
                    // only the round icon button is skipped.
                    val icon = properties.backType.icon
                    if (icon != null) {
                        val color = BezierTheme.colors.icon
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier
                                .size(44.dp)
                                .roundedBackground(BezierTheme.colors.buttonBackground)
                                .clickable(
                                    interactionSource = interactionSource,
                                    indication = ripple(),
                                    onClick = { onBackClick.invoke() },
                                )
                                .padding(10.dp),
                            tint = color,
                        )
                    }
                    // formatted count shown beside the back icon
                    val titleText = FormatUtils2.formatBadgeCount(titleId, true, 99)
                    val titleColor = BezierTheme.colors.text
                    // The label shares the centered box with the icon and is pushed 34.dp from its
                    // start, so it overlaps the icon's right side. widthIn(min = 32.dp) keeps
                    // short counts from shrinking below that width.
                    Text(
                        text = titleText,
                        modifier = Modifier
                            .padding(start = 34.dp)
                            .widthIn(min = 32.dp),
                        color = titleColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                }
            }
            // weight(1f) gives this slot all width left after the back area and actions, which
            // pins the actions to the row's end. Start padding switches between 4.dp and 12.dp on
            // showBack.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = showBack.ifTrue(4.dp, 12.dp), end = 12.dp)
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.CenterStart,
            ) {
                // When content is null the weighted box still takes its space, so the actions stay
                // at the end.
                if (content != null) {
                    // Supplies a default bold 18.sp style in the theme text color to any Text
                    // inside content that does not set its own.
                    CompositionLocalProvider(
                        LocalTextStyle provides TextStyle(
                            color = BezierTheme.colors.text,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    ) {
                        // content runs with the shared SingleLineTextScopeInstance as its
                        // receiver.
                        SingleLineTextScopeInstance.content()
                    }
                }
            }
            // render actions
            actions.forEach { action ->
                when (action) {
                    is IconButtonInfo -> {
                        // graphicsLayer applies the alpha to the whole button, background
                        // included.
                        val alpha = action.enabled.ifTrue(0.99f, 0.4f)
                        val m1 = Modifier
                            .graphicsLayer(alpha = alpha)
                            .size(44.dp)
                            .roundedBackground(BezierTheme.colors.buttonBackground)
                        // A disabled icon button gets no clickable at all, so taps on it do
                        // nothing.
                        val m2 = if (action.enabled) {
                            m1.clickable { action.onClick() }
                        } else {
                            m1
                        }
                        Icon(
                            imageVector = action.icon,
                            contentDescription = null,
                            modifier = m2.padding(10.dp),
                            tint = action.tintColor()
                        )
                    }

                    is GradientIconButtonInfo -> {
                        // No tint is passed to this Icon. Its color comes from the brush pass in
                        // drawWithContent instead.
                        val tintBrush = action.tintBrush()
                        val alpha = action.enabled.ifTrue(1.0f, 0.4f)
                        // Modifier order matters here: the background is drawn inside the
                        // offscreen layer, the brush pass covers only the area inside the 10.dp
                        // padding, and alpha is innermost, so it fades the drawn icon rather than
                        // the background.
                        Icon(
                            imageVector = action.icon,
                            contentDescription = null,
                            modifier = Modifier
                                .size(44.dp)
                                // offscreen layer so the brush only paints over the icon's pixels
                                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                                .roundedBackground(BezierTheme.colors.buttonBackground)
                                .clickable(enabled = action.enabled) { action.onClick() }
                                .padding(10.dp)
                                .drawWithContent {
                                    drawContent()
                                    // SrcAtop keeps the alpha already drawn in the layer and
                                    // replaces its color with the brush, so the gradient takes the
                                    // icon's shape.
                                    drawRect(tintBrush, blendMode = BlendMode.SrcAtop)
                                }
                                .alpha(alpha),
                        )
                    }

                    is BadgedIconButtonInfo -> {
                        // Drawn like the plain icon button, with the badge dot over its top end.
                        val alpha = action.enabled.ifTrue(0.99f, 0.4f)
                        val m1 = Modifier
                            .graphicsLayer(alpha = alpha)
                            .size(44.dp)
                            .roundedBackground(BezierTheme.colors.buttonBackground)
                        val m2 = if (action.enabled) {
                            m1.clickable { action.onClick() }
                        } else {
                            m1
                        }
                        Box {
                            Icon(
                                imageVector = action.icon,
                                contentDescription = null,
                                modifier = m2.padding(10.dp),
                                tint = BezierTheme.colors.iconTint
                            )
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .padding(top = 8.dp, end = 8.dp)
                                    .size(8.dp)
                                    .roundedBackground(BezierTheme.colors.red),
                                contentAlignment = Alignment.Center,
                            ) {
                                action.badge()
                            }
                        }
                    }

                    is TextButtonInfo -> {
                        // Same enabled and disabled handling as the icon button, but the width
                        // follows the text plus 10.dp padding on each side while the height stays
                        // fixed at 44.dp.
                        val alpha = action.enabled.ifTrue(0.99f, 0.4f)
                        val m1 = Modifier
                            .graphicsLayer(alpha = alpha)
                            .height(44.dp)
                            .roundedBackground(BezierTheme.colors.buttonBackground)
                        val m2 = if (action.enabled) {
                            m1.clickable { action.onClick() }
                        } else {
                            m1
                        }
                        // action.text is a lambda, so the label is read again on each
                        // recomposition.
                        Text(
                            text = action.text.invoke(),
                            modifier = m2.padding(10.dp),
                            color = BezierTheme.colors.text,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
        // The divider sits under the row inside the full-width column and spans its width.
        if (properties.showDivider) {
            Divider(color = BezierTheme.colors.divider)
        }
    }
}
