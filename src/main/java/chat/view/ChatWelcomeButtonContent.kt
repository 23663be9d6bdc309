/*
 * Draws a box that holds one button whose click does nothing. Content first decides whether it may
 * skip. Otherwise it builds the box node from a modifier, a measure policy, a key hash and a local
 * map, then composes the button inside it. invoke casts its two untyped arguments, calls Content
 * and returns Unit.
 */
package chat.view

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode


import app.bezier.component.ButtonColor2 as ButtonColor
import button.ButtonKt
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonStyle

import kotlin.jvm.functions.Function0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materializeModifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

internal object ChatWelcomeButtonContent : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit and has no other effect. The remembered click object calls it.
     */
    private fun onClick(): Unit = Unit

    fun Content(composer: Composer, i: Int) {
        // Skips only when the two low bits of i are exactly 2 and composer.skipping is true. For
        // example, i = 6 may skip, while i = 7 or i = 4 always draws.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1005503635, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$ChatWelcomeItemKt.lambda\$-1005503635.<anonymous> (ChatWelcomeItem.kt:103)"
            )
        }
        val modifier = Modifier.fillMaxWidth().padding(top = 10f.dp)
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(modifier)
        val uiNode = ComposeUiNode.Companion
        val constructor = uiNode.Constructor
        // invalidApplier() runs only when composer.applier returns null, and the setup continues either way.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // composer.createNode(constructor) is called when composer.inserting is true and composer.useNode() otherwise.
        // The five updater writes below follow in both cases.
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
        val size = ButtonSize.L
        val style = ButtonStyle.Secondary
        val color = ButtonColor.Cobalt
        composer.startReplaceGroup(1849434622)
        var cached = composer.rememberedValue()
        // The no-op click handler is remembered once per composition.
        if (cached === Composer.Empty) {
            cached = object : Function0<Unit> {
                override fun invoke(): Unit = onClick()
            }
            composer.updateRememberedValue(cached)
        }
        val onClickAction = cached as Function0<Unit>
        composer.endReplaceGroup()
        // The button is called after the updater writes and before composer.endNode(). It gets size L,
        // the Secondary style, the Cobalt color, the remembered action and the text "Button".
        ButtonKt.Button(size, style, color, onClickAction, null, false, null, null, "Button", composer, 100666806, 240)
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        Content(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
