/*
 * Shows a full-width coachmark: a hand icon swings left and right above a centered, translated
 * bold caption, and a tap anywhere on it calls onClick. A remembered Animatable holds the icon's
 * horizontal offset in dp. A LaunchedEffect moves that value in an endless loop while the screen
 * stays composed, and the icon's offset modifier reads it on every frame.
 */
package chat.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.HandPush
import app.component.VerticalSpacer
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import kotlinx.coroutines.delay
import app.ui.theme.ThemeDefaults

/**
 * 在聊天面板上显示拖动手势的提示
 */
@Composable
fun ChatPanelsDragGestureCoachmarkScreen(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The offset starts at 30, so before the first swing the icon rests 30dp right of center.
    val arrowOffsetAnimation = remember { Animatable(30f) }

    // Because the key is Unit, the loop starts once and stops only when this composable leaves
    // composition, which cancels the coroutine.
    LaunchedEffect(Unit) {
        delay(300)
        while (true) {
            // Each cycle covers 60dp. The icon eases from +30 to -30 over 500ms and holds for
            // 900ms, then returns to +30 with the default animation spec.
            arrowOffsetAnimation.animateTo(-30f, animationSpec = tween(500, easing = LinearOutSlowInEasing))
            delay(900)
            arrowOffsetAnimation.animateTo(30f)
        }
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(BezierTheme.colors.background)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(horizontal = 30.dp)
        ) {
            Icon(
                painter = ThemeDefaults.HandPush.painter,
                contentDescription = null,
                modifier = Modifier
                    .size(60.dp)
                    .offset {
                        IntOffset(
                            arrowOffsetAnimation.value.dp.roundToPx(),
                            0
                        )
                    },
                tint = BezierTheme.colors.iconPrimary
            )

            VerticalSpacer(20.dp)
            Text(
                translate(Defaults.chat.panels.dragGestureCoachmark.description),
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            VerticalSpacer(24.dp)
        }
    }
}
