/*
 * Shows text through f1.i_2.h, which receives show as its first argument. DateToast turns its two
 * flag words into a changed mask and resolves a defaulted modifier to Modifier.Companion. It then
 * either skips or passes show, the modifier and a content lambda built by a3.p_2.e to f1.i_2.h. A
 * restart scope replays DateToast with the resolved modifier and the original flag words.
 */
package chat.view

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.ui.Modifier


import f1.j_2

import g1.l_2

import app.ui.shape.RoundedBackgroundKt

import p2.b8_2

import compose.runtime.c0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextOverflow
import compose.runtime.r3_2

import app.ui.theme.BezierTheme as AppTheme

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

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
        val restartComposer = composer.g(1186907051)
        var changed: Int
        // i2 marks defaulted arguments. Bit 0 forces show's bits to 6, bit 1 forces text's to
        // 0x30, and bit 2 forces modifier's to 0x180 and later swaps in Modifier.Companion.
        // Otherwise each slot the caller left 0 is filled by comparison, for example 4 or 2 for
        // show.
        if ((i2 and 1) != 0) {
            changed = i or 6
        } else if ((i and 6) == 0) {
            changed = (if (restartComposer.a(show)) 4 else 2) or i
        } else {
            changed = i
        }
        if ((i2 and 2) != 0) {
            changed = changed or 0x30
        } else if ((i and 0x30) == 0) {
            changed = changed or (if (restartComposer.V(text)) 32 else 16)
        }
        val modifierDefault = i2 and 4
        if (modifierDefault != 0) {
            changed = changed or 0x180
        } else if ((i and 0x180) == 0) {
            changed = changed or (if (restartComposer.V(modifier)) 256 else 128)
        }
        // Skipping needs bits 2, 16 and 128 set with bit 0 clear. For example, i = 0, i2 = 4 and
        // both comparisons false give 2 + 16 + 384 = 402, and 402 and 0x93 = 146, so
        // restartComposer.i() decides.
        val mod: Modifier?
        if ((changed and 0x93) == 146 && restartComposer.i()) {
            restartComposer.M()
            // On skip, mod is the caller's modifier unchanged. Because the restart passes i2 as
            // is, a set bit 2 still swaps in Modifier.Companion on replay.
            mod = modifier
        } else {
            mod = if (modifierDefault != 0) Modifier.Companion else modifier
            if (c0_2.m()) {
                c0_2.q(
                    1186907051, changed, -1,
                    "com.example.app.android.presentation.common.chat.view.DateToast (DateToast.kt:21)"
                )
            }
            // The final flags keep show's bits 1–3 and move modifier's bits 7–9 down to 4–6. With
            // changed = 402 this gives 2, plus (402 shr 3) and 0x70 = 48, combined with 0x30c00.
            f1.i_2.h(
                show,
                mod,
                f1.w_2.a.a(),
                f1.u_2.q(l_2.l(500, 0, null, 6, null), 0.0f, 2, null),
                null,
                a3.p_2.e(-2119960621, true, object : Function3<Any?, Any?, Any?, Any?> {
                    // Runs without a skip check each time it is invoked and reads text captured
                    // from the enclosing DateToast call.
                    fun Content(scope: j_2, contentComposer: Composer, contentChanged: Int) {
                        if (c0_2.m()) {
                            c0_2.q(
                                -2119960621, contentChanged, -1,
                                "com.example.app.android.presentation.common.chat.view.DateToast.<anonymous> (DateToast.kt:28)"
                            )
                        }
                        val companion = Modifier.Companion
                        val topPadding = PaddingKt.r(companion, 0.0f, 8f.dp, 0.0f, 0.0f, 13, null)
                        val theme = AppTheme.INSTANCE
                        val stability = AppTheme.stability
                        // roundedBackground gets the top-padded modifier, the toastBackground
                        // color and 10f.dp. Its result goes to PaddingKt.o with 16 and 8.
                        val toastModifier = PaddingKt.o(
                            RoundedBackgroundKt.roundedBackground(
                                topPadding, theme.colors(contentComposer, stability).toastBackground(), 10f.dp, 0.0f, 0L, 12, null
                            ),
                            16f.dp, 8f.dp
                        )
                        val fontSize = 12.sp
                        val color = theme.colors(contentComposer, stability).toastText()
                        val overflow = TextOverflow.Ellipsis
                        // text, toastModifier, the toastText color and size 12.sp fill their
                        // slots in b8_2.j, and TextOverflow.Ellipsis and 1 are passed alongside.
                        b8_2.j(
                            text, toastModifier, color, null, fontSize, null, null, null, 0L, null, null, 0L, overflow, false,
                            1, 0, null, null, contentComposer, 24576, 24960, 241640
                        )
                        if (c0_2.m()) {
                            c0_2.p()
                        }
                    }

                    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                        Content(p1 as j_2, p2 as Composer, (p3 as Number).toInt())
                        return Unit
                    }
                }, restartComposer, 54) as Function3<j_2, Composer, Int, Unit>,
                restartComposer,
                (changed and 0xe) or 0x30c00 or ((changed shr 3) and 0x70),
                16
            )
            if (c0_2.m()) {
                c0_2.p()
            }
        }
        val scope = restartComposer.l()
        if (scope != null) {
            // Recomposes the toast with the original arguments.
            scope.a(object : Function2<Composer, Int, Unit> {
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
        // Replays with i having bit 0 set, through r3_2.a, and with the same i2.
        DateToast(show, text, modifier, composer, r3_2.a(i or 1), i2)
        return Unit
    }
}
