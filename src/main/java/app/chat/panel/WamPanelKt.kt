/*
 * Shows a card panel that hosts a caller-owned web view inside Compose. The card has a header
 * label and a body. When the panel is flagged visible and request data exists, the body also gets
 * a faded bottom overlay with a button that launches a fuller view. WamPanel wraps the given
 * WamWebView in a FrameLayout through AndroidView and passes it to WamPanelContent as content.
 * WamPanelContent draws the card and picks between a preview placeholder and the real content,
 * layering DimmedShadow over the bottom of that content.
 */
package app.chat.panel

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.SectionGroup
import app.bezier.component.SectionGroupType
import app.bezier.component.Button2 as button
import app.bezier.component.SectionLabel as sectionLabel
import app.extensions.noRippleClickable
import app.extensions.toPx
import app.navigation.WamLauncherFactory
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import chat.command.WamDataRequestBody2
import com.dordavel.channel.desk.android.feature.common.app_command.WamWebView
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The 56dp gradient strip and the centred button both call the same onClick, so a tap anywhere
 * along the faded bottom edge acts like pressing the button.
 */
@Composable
private fun DimmedShadow(onClick: () -> Unit, modifier: Modifier = Modifier, ) {
    Box(
        modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // startY is 56dp converted to pixels, which matches the strip's own 56dp height, so the
        // fade covers the whole strip from opaque surface colour to transparent.
        Box(
            Modifier
                .fillMaxWidth()
                .background(
                    // The gradient starts at the bottom edge (startY) and runs up to the top (endY).
                    Brush.verticalGradient(
                        listOf(BezierTheme.colors.surfaceNormal, BezierTheme.colors.surfaceTransparent),
                        startY = 56f.toPx(),
                        endY = 0f,
                    ),
                    RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 16.dp, bottomStart = 16.dp),
                )
                .height(56.dp)
                .noRippleClickable { onClick() }
        )
        // Box layers its children, so the button sits inside the strip, 16dp above the bottom,
        // rather than below it.
        button(
            size = ButtonSize.S,
            type = ButtonType2.Primary,
            color = ButtonColor2.MonochromeLight,
            onClick = { onClick() },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp),
            text = Defaults.wamPanel.dimmedShadow.buttonLabel.translate(),
        )
    }
}

/**
 * height is used only by the preview placeholder here; otherwise the content lambda sizes itself.
 */
@Composable
private fun WamPanelContent(
    icon: Painter? = null,
    displayName: String,
    height: Dp,
    visible: Boolean,
    wamArgs: WamDataRequestBody2?,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Read at composition scope so the launch callback below captures the current context.
    val context = LocalContext.current
    SectionGroup(
        modifier,
        type = SectionGroupType.Card,
        header = {
            sectionLabel(
                text = displayName,
                icon = icon,
            )
        },
        content = {
            if (LocalInspectionMode.current) {
                // Placeholder shown in previews instead of the web view.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(height)
                        .background(BezierTheme.colors.surfacePlaceholder),
                )
            } else {
                Box(Modifier, contentAlignment = Alignment.TopStart) {
                    content()
                    // The overlay appears only when visible is true and wamArgs is non-null; with
                    // null args there is nothing to launch.
                    if (visible && wamArgs != null) {
                        // Keyed on context and wamArgs, so recompositions reuse the same lambda
                        // until either changes; serialisation happens on each tap, not during
                        // composition.
                        val onClick = remember(context, wamArgs) {
                            {
                                // Each tap builds a new launcher and passes it the request body
                                // encoded as a JSON string by the default Json instance.
                                WamLauncherFactory.create(context)
                                    .launch(Json.Default.encodeToString(wamArgs))
                            }
                        }
                        DimmedShadow(onClick, Modifier.align(Alignment.BottomCenter))
                    }
                }
            }
        }
    )
}

/**
 * The caller owns wamWebView, and it outlives this composable. The factory is remembered per web
 * view instance, and it moves that view into a fresh FrameLayout whenever AndroidView creates its
 * view.
 */
@Composable
fun WamPanel(
    icon: Painter? = null,
    displayName: String,
    wamWebView: WamWebView,
    wamArgs: WamDataRequestBody2?,
    height: Dp,
    visible: Boolean,
    modifier: Modifier = Modifier,
) {
    WamPanelContent(
        icon = icon,
        displayName = displayName,
        height = height,
        visible = visible,
        wamArgs = wamArgs,
        modifier = modifier,
        content = {
            AndroidView(
                factory = remember(wamWebView) {
                    { context: Context ->
                        // webView를 외부에서 유지하고, container로 webView를 감싸 AndroidView로 보여준다.
                        FrameLayout(context).also { layout ->
                            val viewGroup = wamWebView.parent as? ViewGroup
                            // A View can have only one parent, and adding one that is still
                            // attached elsewhere throws, so the view is first detached from any
                            // earlier container, such as one left from a previous composition.
                            viewGroup?.removeView(wamWebView)
                            // MATCH_PARENT makes the web view fill the container, which
                            // AndroidView sizes to full width and the given height.
                            layout.addView(
                                wamWebView,
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                )
                            )
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height),
            )
        })
}
