/*
 * Models the two kinds of Team ALF button: a single custom button with no id, and tool buttons
 * that each carry an id and compare equal by it.
 */
package app.velvifen

sealed interface VelviFenButton {
    val buttonId: String?
    val type: String
    object Custom : VelviFenButton {
        override val buttonId: String? = null
        override val type: String = "custom"
        override fun equals(other: Any?): Boolean = other is Custom
        override fun hashCode(): Int = -898438540
        override fun toString(): String = "Custom"
    }
    data class Tool(override val buttonId: String) : VelviFenButton {
        override val type: String = "tool"
    }
}
