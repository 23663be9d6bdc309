/*
 * Stateless scope singleton whose flex chains on a parent-data modifier that carries shrink and
 * grow for FlexBoxRow's measure policy.
 */
package app.component

import androidx.compose.ui.Modifier

object FlexBoxScopeImpl : FlexBoxScope {
    override fun Modifier.flex(shrink: Float, grow: Float): Modifier {
        return this.then(
            FlexBoxParentDataModifier(
                shrink = shrink,
                grow = grow
            )
        )
    }
}
