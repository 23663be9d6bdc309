/*
 * Places the translation loading indicator in a box whose modifier comes from size with
 * 200f.dp. Content runs the skip check and builds the box node through the same sequence the
 * welcome button uses. It then calls TranslationLoadingIndicator with BoxScopeInstance.INSTANCE
 * and true. invoke casts and forwards its arguments.
 */
package chat.view

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode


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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

internal object TranslationLoadingBox : Function2<Any?, Any?, Any?> {
    fun Content(composer: Composer, i: Int) {
        // With i = 2 and composer.skipping true, nothing is emitted. Any i whose low bits are 0, 1 or 3
        // goes on to build the box.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1062493123, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$TranslationLoadingIndicatorKt.lambda\$-1062493123.<anonymous> (TranslationLoadingIndicator.kt:68)"
            )
        }
        val modifier = Modifier.size(200f.dp)
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(modifier)
        val uiNode = ComposeUiNode.Companion
        val constructor = uiNode.Constructor
        // invalidApplier() runs only when composer.applier is null, and the node setup proceeds regardless.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // When composer.inserting is true the node is made from uiNode.Constructor. Otherwise composer.useNode() runs,
        // and the updater still rewrites all five values.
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
        // Called after the five updater writes and before composer.endNode(), inside the same bracket as
        // the box setup.
        TranslationLoadingIndicatorKt.TranslationLoadingIndicator(BoxScopeInstance.INSTANCE, true, composer, 54)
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
