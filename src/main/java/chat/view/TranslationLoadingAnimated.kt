/*
 * Composes a row of a small progress indicator, an 8-unit gap and the translating text. The row's
 * modifier chain is built from ShadowKt, BackgroundKt and PaddingKt calls. Content builds the
 * chain, creates the row node with RowKt.b's measure policy, then composes the three children in
 * order before composer.v(). invoke casts its three arguments, the first to j_2.
 */
package chat.view

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.material.TextKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowKt
import androidx.compose.ui.node.ComposeUiNode

import b5.i_2
import b5.x_2

import f1.j_2

import compose.runtime.a6_2
import compose.runtime.c0_2
import compose.runtime.m_2
import compose.runtime.q_2

import app.component.SpacerKt

import strings.StringResourceKt
import app.ui.text.Strings

import theme.AppTheme

import kotlin.Unit
import kotlin.jvm.functions.Function3

internal object TranslationLoadingAnimated : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Has no low-bit skip check, so every call runs the full body.
     */
    fun Content(scope: j_2, composer: q_2, i: Int) {
        if (c0_2.m()) {
            c0_2.q(
                2081611292, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$TranslationLoadingIndicatorKt.lambda\$2081611292.<anonymous> (TranslationLoadingIndicator.kt:39)"
            )
        }
        val companion = Modifier.Companion
        val elevation = i_2.k(4f)
        // Each step passes the previous result as its first argument. This result, built with
        // elevation 4 and w1.h_2.d(i_2.k(8f)), feeds BackgroundKt.d, whose result feeds
        // PaddingKt.q.
        val modifier = ShadowKt.b(companion, elevation, w1.h_2.d(i_2.k(8f)), false, 0L, 0L, 28, null)
        val theme = AppTheme.INSTANCE
        val stability = AppTheme.stability
        // The indicatorBackground color is read from theme.colors here. The indicator and the text
        // each read their own color with separate calls below.
        val backgroundModifier = BackgroundKt.d(modifier, theme.colors(composer, stability).indicatorBackground(), null, 2, null)
        val verticalPadding = i_2.k(7f)
        val startPadding = i_2.k(10f)
        // PaddingKt.q receives 10, 7, 12 and 7, in the order startPadding, verticalPadding,
        // i_2.k(12f), i_2.k(7f).
        val paddedModifier = PaddingKt.q(backgroundModifier, startPadding, verticalPadding, i_2.k(12f), i_2.k(7f))
        val alignment = h3.e_2.a.i()
        // The row's measure policy combines Arrangement.INSTANCE.i() with the alignment from
        // h3.e_2.a.i().
        val measurePolicy = RowKt.b(Arrangement.INSTANCE.i(), alignment, composer, 48)
        val compositeKeyHash = m_2.b(composer, 0).hashCode()
        val localMap = composer.q()
        val materializedModifier = ComposedModifierKt.e(composer, paddedModifier)
        val uiNode = ComposeUiNode.Companion
        val constructor = uiNode.b()
        // Uses the same node setup as the boxes: m_2.d() only when composer.j() is null, then
        // s(constructor) or r(), chosen by composer.e().
        if (composer.j() == null) {
            m_2.d()
        }
        composer.K()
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

        val widthModifier = SizeKt.s(companion, i_2.k(12f))
        val progressStrokeWidth = i_2.k(2f)
        // The indicator gets a modifier from SizeKt.s with i_2.k(12f), the indicatorProgress theme
        // color and stroke width i_2.k(2f).
        ProgressIndicatorKt.h(widthModifier, theme.colors(composer, stability).indicatorProgress(), progressStrokeWidth, 0L, 0, composer, 390, 24)

        // The gap is fixed at i_2.k(8f) between the indicator and the text.
        SpacerKt.HorizontalSpacer(i_2.k(8f), null, composer, 6, 2)

        // The label uses the translation().translating() string, the indicatorText color, size
        // x_2.f(14) and weight r4.c0_2.d.a(), all passed to TextKt.l.
        val translatingText = StringResourceKt.stringResource(Strings.INSTANCE.translation().translating(), composer, 6)
        val textColor = theme.colors(composer, stability).indicatorText()
        val fontWeight = r4.c0_2.d.a()

        TextKt.l(
            translatingText, null, textColor, x_2.f(14), null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 199680, 0, 131026
        )
        // Comes after all three children, closing the span that began at composer.K().
        composer.v()

        if (c0_2.m()) {
            c0_2.p()
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        Content(p1 as j_2, p2 as q_2, (p3 as Number).toInt())
        return Unit
    }
}
