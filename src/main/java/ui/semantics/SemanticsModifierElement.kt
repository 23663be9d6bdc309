/*
 * Modifier element that attaches semantics properties to a layout node. create builds a
 * CoreSemanticsModifierNode from the merge flag and the properties lambda, and update copies both
 * into an existing node. Equality decides whether Compose calls update.
 */
package ui.semantics

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsModifierElement(
    private val mergeDescendants: Boolean,
    private val properties: SemanticsPropertyReceiver.() -> Unit,
) : ModifierNodeElement<CoreSemanticsModifierNode>(), SemanticsModifier {
    /**
     * Rebuilt on every read: the merge flag is set first, then the properties lambda runs on the
     * new configuration.
     */
    override val semanticsConfiguration: SemanticsConfiguration
        get() = SemanticsConfiguration().also {
            it.isMergingSemanticsOfDescendants = mergeDescendants
            it.properties()
        }

    override fun create(): CoreSemanticsModifierNode {
        return CoreSemanticsModifierNode(
            mergeDescendants = mergeDescendants,
            isClearingSemantics = false,
            properties = properties
        )
    }

    override fun update(node: CoreSemanticsModifierNode) {
        node.mergeDescendants = mergeDescendants
        node.properties = properties
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsModifierElement) return false

        if (mergeDescendants != other.mergeDescendants) return false
        // The lambda is compared by reference, so a new lambda instance makes the elements unequal
        // and causes update to run.
        if (properties !== other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mergeDescendants.hashCode()
        result = 31 * result + properties.hashCode()
        return result
    }
}
