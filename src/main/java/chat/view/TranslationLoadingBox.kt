/*
 * Places the translation loading indicator in a box whose modifier comes from SizeKt.s with
 * 200f.dp. Content runs the skip check and builds the box node through the same sequence the
 * welcome button uses. It then calls TranslationLoadingIndicator with BoxScopeInstance.INSTANCE
 * and true. invoke casts and forwards its arguments.
 */
package chat.view

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode


import compose.runtime.a6_2
import compose.runtime.c0_2
import compose.runtime.m_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

import kotlin.Unit
import kotlin.jvm.functions.Function2
import androidx.compose.ui.unit.dp

internal object TranslationLoadingBox : Function2<Any?, Any?, Any?> {
    fun Content(composer: Composer, i: Int) {
        // With i = 2 and composer.i() true, nothing is emitted. Any i whose low bits are 0, 1 or 3
        // goes on to build the box.
        if ((i and 3) == 2 && composer.i()) {
            composer.M()
            return
        }
        if (c0_2.m()) {
            c0_2.q(
                -1062493123, i, -1,
                "com.example.app.android.presentation.common.chat.view.ComposableSingletons\$TranslationLoadingIndicatorKt.lambda\$-1062493123.<anonymous> (TranslationLoadingIndicator.kt:68)"
            )
        }
        val modifier = SizeKt.s(Modifier.Companion, 200f.dp)
        val measurePolicy = BoxKt.i(Alignment.TopStart, false)
        val compositeKeyHash = m_2.b(composer, 0).hashCode()
        val localMap = composer.q()
        val materializedModifier = ComposedModifierKt.e(composer, modifier)
        val uiNode = ComposeUiNode.Companion
        val constructor = uiNode.b()
        // m_2.d() runs only when composer.j() is null, and the node setup proceeds regardless.
        if (composer.j() == null) {
            m_2.d()
        }
        composer.K()
        // When composer.e() is true the node is made from uiNode.b(). Otherwise composer.r() runs,
        // and the updater still rewrites all five values.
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
        // Called after the five updater writes and before composer.v(), inside the same bracket as
        // the box setup.
        TranslationLoadingIndicatorKt.TranslationLoadingIndicator(BoxScopeInstance.INSTANCE, true, composer, 54)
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
