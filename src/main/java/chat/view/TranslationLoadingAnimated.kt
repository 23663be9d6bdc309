/*
 * Composes a row of a small progress indicator, an 8-unit gap and the translating text. The row's
 * modifier chain is built from shadow, background and padding. Content builds the chain, creates
 * the row node with rowMeasurePolicy, then composes the three children in order before
 * composer.endNode(). invoke casts its three arguments, the first to AnimatedVisibilityScope.
 */
package chat.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode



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
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materializeModifier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text

internal object TranslationLoadingAnimated : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Has no low-bit skip check, so every call runs the full body.
     */
    fun Content(scope: AnimatedVisibilityScope, composer: Composer, i: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                2081611292, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$TranslationLoadingIndicatorKt.lambda\$2081611292.<anonymous> (TranslationLoadingIndicator.kt:39)"
            )
        }
        val companion = Modifier.Companion
        val elevation = 4f.dp
        // Each step passes the previous result as its first argument. This result, built with
        // elevation 4 and androidx.compose.foundation.shape.RoundedCornerShape(8f.dp), feeds background, whose result feeds
        // padding.
        val modifier = companion.shadow(elevation, androidx.compose.foundation.shape.RoundedCornerShape(8f.dp))
        val theme = AppTheme.INSTANCE
        val stability = AppTheme.stability
        // The indicatorBackground color is read from theme.colors here. The indicator and the text
        // each read their own color with separate calls below.
        val backgroundModifier = modifier.background(theme.colors(composer, stability).indicatorBackground())
        val verticalPadding = 7f.dp
        val startPadding = 10f.dp
        // padding receives 10, 7, 12 and 7, in the order startPadding, verticalPadding,
        // 12f.dp, 7f.dp.
        val paddedModifier = backgroundModifier.padding(startPadding, verticalPadding, 12f.dp, 7f.dp)
        val alignment = Alignment.CenterVertically
        // The row's measure policy combines Arrangement.Start with the alignment from
        // Alignment.CenterVertically.
        val measurePolicy = rowMeasurePolicy(Arrangement.Start, alignment, composer, 48)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(paddedModifier)
        val uiNode = ComposeUiNode.Companion
        val constructor = uiNode.Constructor
        // Uses the same node setup as the boxes: invalidApplier() only when composer.applier is null, then
        // createNode(constructor) or useNode(), chosen by composer.inserting.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, uiNode.SetMeasurePolicy)
        updater.set(localMap, uiNode.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, uiNode.SetCompositeKeyHash)
        updater.reconcile(uiNode.ApplyOnDeactivatedNodeAssertion)
        updater.set(materializedModifier, uiNode.SetModifier)

        val widthModifier = companion.size(12f.dp)
        val progressStrokeWidth = 2f.dp
        // The indicator gets a modifier from size with 12f.dp, the indicatorProgress theme
        // color and stroke width 2f.dp.
        CircularProgressIndicator(widthModifier, theme.colors(composer, stability).indicatorProgress(), progressStrokeWidth, 0L, 0, composer, 390, 24)

        // The gap is fixed at 8f.dp between the indicator and the text.
        SpacerKt.HorizontalSpacer(8f.dp, null, composer, 6, 2)

        // The label uses the translation().translating() string, the indicatorText color, size
        // 14.sp and weight FontWeight.Bold, all passed to Text.
        val translatingText = StringResourceKt.stringResource(Strings.INSTANCE.translation().translating(), composer, 6)
        val textColor = theme.colors(composer, stability).indicatorText()
        val fontWeight = FontWeight.Bold

        Text(
            translatingText, null, textColor, 14.sp, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 199680, 0, 131026
        )
        // Comes after all three children, closing the span that began at composer.startReusableNode().
        composer.endNode()

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        Content(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }
}
