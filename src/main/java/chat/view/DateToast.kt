/*
 * Shows text through AnimatedVisibility, which receives show as its first argument. DateToast turns its two
 * flag words into a changed mask and resolves a defaulted modifier to Modifier.Companion. It then
 * either skips or passes show, the modifier and a content lambda built by composableLambda to
 * AnimatedVisibility. A
 * restart scope replays DateToast with the resolved modifier and the original flag words.
 */
package chat.view

import androidx.compose.ui.Modifier




import app.ui.shape.RoundedBackgroundKt


import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow

import app.ui.theme.BezierTheme as AppTheme

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.internal.composableLambda

object DateToast {
    @JvmStatic
    fun DateToast(
        show: Boolean,
        text: String,
        modifier: Modifier?,
        composer: Composer,
        i: Int,
        i2: Int
    ) {
        val restartComposer = composer.startRestartGroup(1186907051)
        var changed: Int
        // i2 marks defaulted arguments. Bit 0 forces show's bits to 6, bit 1 forces text's to
        // 0x30, and bit 2 forces modifier's to 0x180 and later swaps in Modifier.Companion.
        // Otherwise each slot the caller left 0 is filled by comparison, for example 4 or 2 for
        // show.
        if ((i2 and 1) != 0) {
            changed = i or 6
        } else if ((i and 6) == 0) {
            changed = (if (restartComposer.changed(show)) 4 else 2) or i
        } else {
            changed = i
        }
        if ((i2 and 2) != 0) {
            changed = changed or 0x30
        } else if ((i and 0x30) == 0) {
            changed = changed or (if (restartComposer.changed(text)) 32 else 16)
        }
        val modifierDefault = i2 and 4
        if (modifierDefault != 0) {
            changed = changed or 0x180
        } else if ((i and 0x180) == 0) {
            changed = changed or (if (restartComposer.changed(modifier)) 256 else 128)
        }
        // Skipping needs bits 2, 16 and 128 set with bit 0 clear. For example, i = 0, i2 = 4 and
        // both comparisons false give 2 + 16 + 384 = 402, and 402 and 0x93 = 146, so
        // restartComposer.skipping decides.
        val mod: Modifier?
        if ((changed and 0x93) == 146 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
            // On skip, mod is the caller's modifier unchanged. Because the restart passes i2 as
            // is, a set bit 2 still swaps in Modifier.Companion on replay.
            mod = modifier
        } else {
            mod = if (modifierDefault != 0) Modifier.Companion else modifier
            if (isTraceInProgress()) {
                traceEventStart(
                    1186907051, changed, -1,
                    "com.example.app.android.presentation.common.chat.view.DateToast (DateToast.kt:21)"
                )
            }
            // The final flags keep show's bits 1–3 and move modifier's bits 7–9 down to 4–6. With
            // changed = 402 this gives 2, plus (402 shr 3) and 0x70 = 48, combined with 0x30c00.
            AnimatedVisibility(
                show,
                mod,
                EnterTransition.None,
                fadeOut(tween(500)),
                null,
                composableLambda(restartComposer, -2119960621, true, object : Function3<Any?, Any?, Any?, Any?> {
                    // Runs without a skip check each time it is invoked and reads text captured
                    // from the enclosing DateToast call.
                    fun Content(scope: AnimatedVisibilityScope, contentComposer: Composer, contentChanged: Int) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -2119960621, contentChanged, -1,
                                "com.example.app.android.presentation.common.chat.view.DateToast.<anonymous> (DateToast.kt:28)"
                            )
                        }
                        val companion = Modifier.Companion
                        val topPadding = companion.padding(top = 8f.dp)
                        val theme = AppTheme.INSTANCE
                        val stability = AppTheme.stability
                        // roundedBackground gets the top-padded modifier, the toastBackground
                        // color and 10f.dp. Its result goes to padding with 16 and 8.
                        val toastModifier = (
                            RoundedBackgroundKt.roundedBackground(
                                topPadding, theme.colors(contentComposer, stability).toastBackground(), 10f.dp, 0.0f, 0L, 12, null
                            )
                        ).padding(horizontal = 16f.dp, vertical = 8f.dp)
                        val fontSize = 12.sp
                        val color = theme.colors(contentComposer, stability).toastText()
                        val overflow = TextOverflow.Ellipsis
                        // text, toastModifier, the toastText color and size 12.sp fill their
                        // slots in Text, and TextOverflow.Ellipsis and 1 are passed alongside.
                        Text(
                            text, toastModifier, color, null, fontSize, null, null, null, 0L, null, null, 0L, overflow, false,
                            1, 0, null, null, contentComposer, 24576, 24960, 241640
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }

                    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                        Content(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
                        return Unit
                    }
                }) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>,
                restartComposer,
                (changed and 0xe) or 0x30c00 or ((changed shr 3) and 0x70),
                16
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            // Recomposes the toast with the original arguments.
            scope.updateScope(object : Function2<Composer, Int, Unit> {
                // Captures mod, the resolved modifier, together with the original i and i2.
                override fun invoke(p1: Composer, p2: Int): Unit = DateToastRestart(show, text, mod, i, i2, p1, p2)
            })
        }
    }

    private fun DateToastRestart(
        show: Boolean,
        text: String,
        modifier: Modifier?,
        i: Int,
        i2: Int,
        composer: Composer,
        i3: Int
    ): Unit {
        // Replays with i having bit 0 set, through updateChangedFlags, and with the same i2.
        DateToast(show, text, modifier, composer, updateChangedFlags(i or 1), i2)
        return Unit
    }
}
