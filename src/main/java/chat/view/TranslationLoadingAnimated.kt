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


import f1.j_2

import compose.runtime.a6_2
import compose.runtime.c0_2
import compose.runtime.m_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight

import app.component.SpacerKt

import strings.StringResourceKt
import app.ui.text.Strings

import app.ui.theme.BezierTheme as AppTheme

import kotlin.Unit
import kotlin.jvm.functions.Function3
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object TranslationLoadingAnimated : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Has no low-bit skip check, so every call runs the full body.
     */
    fun Content(scope: j_2, composer: Composer, i: Int) {
        if (c0_2.m()) {
            c0_2.q(
                2081611292, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$TranslationLoadingIndicatorKt.lambda\$2081611292.<anonymous> (TranslationLoadingIndicator.kt:39)"
            )
        }
        val companion = Modifier.Companion
        val elevation = 4f.dp
        // Each step passes the previous result as its first argument. This result, built with
        // elevation 4 and androidx.compose.foundation.shape.RoundedCornerShape(8f.dp), feeds BackgroundKt.d, whose result feeds
        // PaddingKt.q.
        val modifier = ShadowKt.b(companion, elevation, androidx.compose.foundation.shape.RoundedCornerShape(8f.dp), false, 0L, 0L, 28, null)
        val theme = AppTheme.INSTANCE
        val stability = AppTheme.stability
        // The indicatorBackground color is read from theme.colors here. The indicator and the text
        // each read their own color with separate calls below.
        val backgroundModifier = BackgroundKt.d(modifier, theme.colors(composer, stability).indicatorBackground(), null, 2, null)
        val verticalPadding = 7f.dp
        val startPadding = 10f.dp
        // PaddingKt.q receives 10, 7, 12 and 7, in the order startPadding, verticalPadding,
        // 12f.dp, 7f.dp.
        val paddedModifier = PaddingKt.q(backgroundModifier, startPadding, verticalPadding, 12f.dp, 7f.dp)
        val alignment = Alignment.CenterVertically
        // The row's measure policy combines Arrangement.INSTANCE.i() with the alignment from
        // Alignment.CenterVertically.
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

        val widthModifier = SizeKt.s(companion, 12f.dp)
        val progressStrokeWidth = 2f.dp
        // The indicator gets a modifier from SizeKt.s with 12f.dp, the indicatorProgress theme
        // color and stroke width 2f.dp.
        ProgressIndicatorKt.h(widthModifier, theme.colors(composer, stability).indicatorProgress(), progressStrokeWidth, 0L, 0, composer, 390, 24)

        // The gap is fixed at 8f.dp between the indicator and the text.
        SpacerKt.HorizontalSpacer(8f.dp, null, composer, 6, 2)

        // The label uses the translation().translating() string, the indicatorText color, size
        // 14.sp and weight FontWeight.Bold, all passed to TextKt.l.
        val translatingText = StringResourceKt.stringResource(Strings.INSTANCE.translation().translating(), composer, 6)
        val textColor = theme.colors(composer, stability).indicatorText()
        val fontWeight = FontWeight.Bold

        TextKt.l(
            translatingText, null, textColor, 14.sp, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 199680, 0, 131026
        )
        // Comes after all three children, closing the span that began at composer.K().
        composer.v()

        if (c0_2.m()) {
            c0_2.p()
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        Content(p1 as j_2, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }
}
