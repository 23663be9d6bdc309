/*
 * Draws a box that holds one button whose click does nothing. Content first decides whether it may
 * skip. Otherwise it builds the box node from a modifier, a measure policy, a key hash and a local
 * map, then composes the button inside it. invoke casts its two untyped arguments, calls Content
 * and returns Unit.
 */
package chat.view

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode


import app.bezier.component.ButtonColor
import button.ButtonKt
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonStyle

import kotlin.jvm.functions.Function0

import compose.runtime.a6_2
import compose.runtime.c0_2
import compose.runtime.m_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.compose.ui.unit.dp

internal object ChatWelcomeButtonContent : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit and has no other effect. The remembered click object calls it.
     */
    private fun onClick(): Unit = Unit

    fun Content(composer: Composer, i: Int) {
        // Skips only when the two low bits of i are exactly 2 and composer.i() is true. For
        // example, i = 6 may skip, while i = 7 or i = 4 always draws.
        if ((i and 3) == 2 && composer.i()) {
            composer.M()
            return
        }
        if (c0_2.m()) {
            c0_2.q(
                -1005503635, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$ChatWelcomeItemKt.lambda\$-1005503635.<anonymous> (ChatWelcomeItem.kt:103)"
            )
        }
        val modifier = PaddingKt.r(SizeKt.h(Modifier.Companion, 0.0f, 1, null), 0.0f, 10f.dp, 0.0f, 0.0f, 13, null)
        val measurePolicy = BoxKt.i(Alignment.TopStart, false)
        val compositeKeyHash = m_2.b(composer, 0).hashCode()
        val localMap = composer.q()
        val materializedModifier = ComposedModifierKt.e(composer, modifier)
        val uiNode = ComposeUiNode.Companion
        val constructor = uiNode.b()
        // m_2.d() runs only when composer.j() returns null, and the setup continues either way.
        if (composer.j() == null) {
            m_2.d()
        }
        composer.K()
        // composer.s(constructor) is called when composer.e() is true and composer.r() otherwise.
        // The five updater writes below follow in both cases.
        if (composer.e()) {
            composer.s(constructor)
        } else {
            composer.r()
        }
        val updater = a6_2.c(composer)
        a6_2.i(updater, measurePolicy, uiNode.d())
        a6_2.i(updater, localMap, uiNode.f())
        a6_2.e(updater, compositeKeyHash, uiNode.c())
        a6_2.g(updater, uiNode.a())
        a6_2.i(updater, materializedModifier, uiNode.e())
        val size = ButtonSize.L
        val style = ButtonStyle.Secondary
        val color = ButtonColor.Cobalt
        composer.W(1849434622)
        var cached = composer.F()
        // The no-op click handler is remembered once per composition.
        if (cached === Composer.a.a()) {
            cached = object : Function0<Unit> {
                override fun invoke(): Unit = onClick()
            }
            composer.t(cached)
        }
        val onClickAction = cached as Function0<Unit>
        composer.Q()
        // The button is called after the updater writes and before composer.v(). It gets size L,
        // the Secondary style, the Cobalt color, the remembered action and the text "Button".
        ButtonKt.Button(size, style, color, onClickAction, null, false, null, null, "Button", composer, 100666806, 240)
        composer.v()
        if (c0_2.m()) {
            c0_2.p()
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        Content(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
