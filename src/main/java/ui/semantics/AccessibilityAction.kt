/*
 * Pairs an optional label with an optional Boolean-returning action and gives the pair value
 * semantics: two instances are equal when both their labels and their actions compare equal.
 */
package ui.semantics

class AccessibilityAction<T : Function<Boolean>>(
    val label: String?,
    val action: T?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessibilityAction<*>) return false

        if (label != other.label) return false
        // Actions are compared with the function object's own equals.
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccessibilityAction(label=$label, action=$action)"
    }
}
